/*
 * Bottom sheet offering three choices. onCreate inflates the layout, places the window at the
 * bottom at full width and routes all three buttons to onClick. onClick starts the chosen system
 * intent and then always dismisses.
 */
package com.ralmetec.hongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralmetec.hongdou.R;

/** Bottom dialog choosing how to upload a video: record one, pick a local one, or cancel. */
public class UpVideoTypeBottomDialog extends Dialog implements View.OnClickListener {
    private Activity activity;

    public UpVideoTypeBottomDialog(Activity activity) {
        // The msg_bottom_dialog style is applied here at construction, before setViewLocation
        // adjusts the window in onCreate.
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_video_type);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_video_record).setOnClickListener(this);
        findViewById(R.id.tv_video_local).setOnClickListener(this);
        findViewById(R.id.tv_video_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel has no case, so a tap on it reaches dismiss alone.
        switch (v.getId()) {
            case R.id.tv_video_record:
                // The capture is started with startActivity, not for a result, so the recorded
                // video is not delivered back through this dialog.
                activity.startActivity(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
                break;
            case R.id.tv_video_local:
                activity.startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
                break;
        }
        dismiss();
    }

    /**
     * y is set to the screen height in pixels, for example 1920 on a 1080x1920 display, which
     * places the window as low as the screen allows. MATCH_PARENT width spans the screen, and
     * onWindowAttributesChanged applies the changed params.
     */
    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = metrics.heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }
}
