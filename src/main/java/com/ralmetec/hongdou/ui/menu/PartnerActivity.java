/*
 * Shows a server page in a LollipopFixedWebView. initEvent configures the WebSettings, installs
 * both clients and loads a URL that carries Constants.TOKEN. BaseWebViewClient keeps every
 * navigation inside this view, and once a page finishes it turns automatic image loading on. The
 * settings field is shared between initEvent and that client, so client callbacks depend on
 * initEvent having run first.
 */
package com.ralmetec.hongdou.ui.menu;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.view.LollipopFixedWebView;

public class PartnerActivity extends BaseActivity {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    private WebSettings settings;
    private BaseWebViewClient mBaseWebViewClient;
    private BaseWebChromeClient mBaseWebChromeClient;

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("合伙人");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // On KitKat and above, images load with the page. Below it they stay off until
        // onPageFinished enables them, so text appears first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // Forces software rendering for this one view instead of a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBaseWebViewClient = new BaseWebViewClient();
        webView.setWebViewClient(mBaseWebViewClient);
        mBaseWebChromeClient = new BaseWebChromeClient();
        webView.setWebChromeClient(mBaseWebChromeClient);
        // The token is read once, when initEvent runs. A token changed afterwards only takes
        // effect when the screen is created again.
        final String url = "https://203.0.113.10/QT/NoticeF/GetNewsDetail?token=" + Constants.TOKEN + "&oid=合伙人&AppRq=1";
        webView.loadUrl(url);
    }



    @Override
    protected int getlayoutId() {
        return R.layout.activity_partner;
    }


    private class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This completes the pre-KitKat branch: images load only after the first page has
            // finished, and the flag then stays on.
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
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            request.isForMainFrame();
        }
    }

    private class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }
}
