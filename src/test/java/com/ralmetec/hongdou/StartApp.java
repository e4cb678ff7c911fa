/*
 * Walks the app from its launch intent. For each hop, run builds the activity, runs its looper for
 * about four seconds and prints the visible texts. It then follows the activity that screen
 * started, for at most five screens. If the robolectric.graphicsMode property is NATIVE, the last
 * screen is drawn into a bitmap and saved as a PNG under target/screenshots.
 */
package com.ralmetec.hongdou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (README): the backend stand-in is started by AppTest, the hongdou.server setting points at it, and
 * the app runs from its launcher activity, following the screens it opens; it prints each screen and its texts and
 * saves a PNG of the last one where native graphics load.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Stops after five hops or when a screen starts nothing, so a chain of screens cannot run
        // forever.
        for (int hop = 0; launch != null && hop < 5; hop++) {
            // The activity class is loaded by the component's name, so each hop must come from an
            // explicit intent.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, launch).setup().get();
            for (int i = 0; i < 40; i++) {   // let the screen load (and its timers run) for 4 s
                // Each round moves the looper clock 100 ms and sleeps 20 ms of real time so
                // network answers can arrive. Forty rounds make four seconds of looper time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            System.out.println("screen: " + cls.getSimpleName());
            printTexts(activity.getWindow().getDecorView(), "  ");
            // The screen this one started becomes the next hop. A null result ends the loop.
            launch = shadowOf(activity).getNextStartedActivity();
        }
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which the xhdpi 360x640 dp
            // qualifiers make about 720x1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View view, String indent) {
        // The return comes before the recursion, so a hidden or gone view is skipped together with
        // all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Non-empty text prints as it is. An empty TextView with a hint prints the hint in
        // brackets instead.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + "[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the printout is a flat list of texts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
