package com.ralmetec.hongdou.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that inflates on Android 5.0/5.1, whose WebView fails with the app's own (non-WebView) configuration. */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    private static Context fixedContext(Context context) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk == 21 || sdk == 22) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
