// Stands in for com.just.agentweb.AgentWeb (not served by any registry).
// A small replacement: the builder chain the app calls
//   AgentWeb.with(activity).setAgentWebParent(parent[, index], params)
//       .closeIndicator() | .useDefaultIndicator(color, heightDp)
//       [.setSecurityType(..).setMainFrameErrorView(layout, clickId).setOpenOtherPageWays(..).interceptUnkownUrl()]
//       .createAgentWeb().ready().go(url)
// puts a real android.webkit.WebView (with an optional thin progress bar on top) into the parent and
// loads the url; handleKeyEvent(BACK) goes back in the WebView's history. The other settings are kept, unused.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    /** How strictly the page is sandboxed; STRICT_CHECK keeps the page away from local files. */
    public enum SecurityType {
        STRICT_CHECK
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private final WebView webView;

    private AgentWeb(AgentBuilder b) {
        Activity activity = b.activity;
        FrameLayout container = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (b.securityType == SecurityType.STRICT_CHECK) {
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
        }
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final ProgressBar bar;
        if (b.indicator) {
            bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int heightPx = (int) (b.indicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(heightPx, 1), Gravity.TOP));
            bar.setVisibility(View.GONE);
        } else {
            bar = null;
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(new DefaultWebClient());

        if (b.index < 0) {
            b.parent.addView(container, b.params);
        } else {
            b.parent.addView(container, b.index, b.params);
        }
    }

    /** Goes back in the page history on BACK; true when it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Every step of the chain; the chain only collects settings until createAgentWeb(). */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams params;
        private boolean indicator = true;
        /**
         * Stored but never applied: the bar keeps the theme's colour, unlike AgentWeb, which
         * paints its indicator in the colour given.
         */
        private int indicatorColor = -1;
        private int indicatorHeightDp = 2;
        private SecurityType securityType;
        /**
         * Not used: a failed main-frame load shows WebView's own error page, unlike AgentWeb,
         * which shows this layout and reloads when the view errorClickId names is clicked.
         */
        private int errorLayout = -1;
        private int errorClickId = -1;
        /**
         * Neither is read: links go to DefaultWebClient, which overrides nothing, unlike AgentWeb,
         * where these decide how links that other apps must open and unknown schemes are handled.
         */
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return setAgentWebParent(parent, -1, params);
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public AgentBuilder closeIndicator() {
            indicator = false;
            return this;
        }

        /** color -1 keeps the theme's colour; height in dp. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicator = true;
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** The created AgentWeb before a page is loaded. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
