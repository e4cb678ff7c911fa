/*
 * Shows a protocol page in a WebView. The "title" extra becomes the toolbar text and is also the
 * oid value of the page loaded in initData. initData configures the settings, attaches the nested
 * page and chrome clients, and then loads. The clients drive the shared ProgressBar and, below
 * KitKat, turn image loading on after the page finishes. onDestroy drops the ProgressBar
 * reference, which both clients check before use.
 */
package com.ralmetec.hongdou.ui.loginbusiness;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.view.LollipopFixedWebView;

public class ProtocolDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    private WebSettings settings;

    private BaseWebViewClient mBaseWebViewClient;
    private BaseWebChromeClient mBaseWebChromeClient;
    private String title;
    private String TAG="ProtocolDetailActivity====";

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
    }

    @Override
    protected void initEvent() {

        title = getIntent().getStringExtra("title");
        // An empty title only skips the toolbar text; initData still loads the page with an empty
        // oid.
        if(title.equals("")) {
            return;
        }
        tvTitleInclude.setText(title);

    }

    @Override
    protected void initData() {

        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//允许使用js
        settings.setUseWideViewPort(true);
        //不放大webview，页面自适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        // From KitKat on, images load with the page. Below it they are held back until
        // onPageFinished switches them on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        // Draws this WebView in a software layer instead of with hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mBaseWebViewClient = new BaseWebViewClient();
        webView.setWebViewClient(mBaseWebViewClient);
        mBaseWebChromeClient = new BaseWebChromeClient();
        webView.setWebChromeClient(mBaseWebChromeClient);

        String url = "https://203.0.113.10/QT/DefaultF/GetNewsDetail?oid=" + title + "&AppRq=1";
        Log.e(TAG,url);
        webView.loadUrl(url);

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_protocol_detail;
    }

    private class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this same WebView, and returning true marks the navigation as
            // handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                // Starts at 20 so the bar shows some progress before the chrome client reports
                // real values.
                mProgressBar.setProgress(20);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);
            // This is true only for the first finished page below KitKat; after it, the setting
            // stays on.
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {

            }
        }

    }

    private class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 100 is skipped because onPageFinished hides the bar anyway. Smaller values are shown
            // as they arrive.
            if (newProgress == 100)
                return;
            if (mProgressBar != null)
                mProgressBar.setProgress(newProgress);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the field nulled, the clients' null checks skip any progress callbacks that arrive
        // after destruction.
        if (mProgressBar != null)
            mProgressBar = null;
    }
}
