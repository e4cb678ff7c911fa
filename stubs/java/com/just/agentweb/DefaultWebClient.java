// Stands in for com.just.agentweb.DefaultWebClient (AgentWeb is not served by any registry).
// A small replacement: the WebViewClient AgentWeb installs, so that pages open in the WebView itself.
package com.just.agentweb;

import android.webkit.WebViewClient;

/**
 * Overrides nothing; unlike AgentWeb's client, it hands no link to another app.
 */
public class DefaultWebClient extends WebViewClient {

    /** How links to other apps (non-web schemes) are treated. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
