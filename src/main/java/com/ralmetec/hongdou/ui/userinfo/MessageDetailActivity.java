/*
 * Shows one notice's page in a WebView. initEvent and initData both use the webView field set in
 * initView, so initView has to run first. initData also relies on initEvent having run, so that
 * the script and storage settings are in place for the first load.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.view.LollipopFixedWebView;

/**
 * One notice (or class) item: its page, named by the String extra "oid".
 */
public class MessageDetailActivity extends BaseActivity {

    private LollipopFixedWebView webView;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.tl_toolbar_include);
        setToolBar(toolbar);
        ((TextView) findViewById(R.id.tv_title_include)).setText("详情");
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void initEvent() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links clicked in the page load into this same WebView; returning true tells WebView the
        // app has handled the URL, so no browser opens.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which string concatenation turns into the text "null" in the
        // query.
        String oid = getIntent().getStringExtra("oid");
        webView.loadUrl("https://203.0.113.10/QT/NoticeF/GetNewsDetail?token=" + Constants.TOKEN + "&oid=" + oid + "&AppRq=1");
    }
}
