/*
 * Opens the protocol screen with a title extra. It checks the shown title and the URL the WebView
 * was asked to load, which carries that title as its oid along with AppRq=1.
 */
package com.ralmetec.hongdou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralmetec.hongdou.ui.loginbusiness.ProtocolDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProtocolTest extends AppTest {

    @Test
    public void showsTheProtocolPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolDetailActivity.class).putExtra("title", "隐私协议");
        ProtocolDetailActivity activity = start(ProtocolDetailActivity.class, intent);
        assertEquals("隐私协议", text(activity, R.id.tv_title_include));
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the last URL passed to the WebView. The Chinese title appears
        // unencoded in the expected string.
        assertEquals("https://203.0.113.10/QT/DefaultF/GetNewsDetail?oid=隐私协议&AppRq=1", shadowOf(webView).getLastLoadedUrl());
    }
}
