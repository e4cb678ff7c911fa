/*
 * A WebView whose constructor swaps in a different context on API levels 21 and 22 and uses the
 * given one everywhere else.
 */
package com.ralmetec.hongdou.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that inflates on Android 5.0/5.1, whose WebView fails with the app's own (non-WebView) configuration. */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    /**
     * On API 21 and 22 this returns a context built from a fresh, default Configuration. On every
     * other level the given context passes through unchanged.
     */
    private static Context fixedContext(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
