/*
 * The message screen reached from the Mine tab is tested for its notice list, pull-to-refresh and
 * load-more, the notice detail page, and its links to the like, comment and fan lists. Refresh and
 * load-more are started in code, and each waits for the layout to return to `RefreshState.None`,
 * so a request that never finishes times the wait out. The detail check compares the full URL the
 * WebView loaded, including the token and the notice title as `oid`.
 */
package com.ralmetec.hongdou.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fan.FansActivity;
import com.ralmetec.hongdou.ui.userinfo.CommentActivity;
import com.ralmetec.hongdou.ui.userinfo.CommentZanActivity;
import com.ralmetec.hongdou.ui.userinfo.MessageDetailActivity;
import com.ralmetec.hongdou.ui.userinfo.UserMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

/** The message screen lists the notices, opens a notice's page and the like / comment / fan lists. */
public class MessagesTest extends UserAppTest {

    @Test
    public void messagesListNoticesAndOpenTheirPages() {
        MainActivity main = mine(ME);
        tap(mineView(main).findViewById(R.id.img_msg));
        UserMessageActivity msg = next(main, UserMessageActivity.class);
        // The list must hold three notices, with row 0 and row 2 checked by title.
        RecyclerView r = rows(msg, R.id.recycler, 3);
        assertEquals("双十二活动公告", ((TextView) cell(r, 0, R.id.tv_item_title)).getText().toString());
        assertEquals("2026-12-10 08:00:00", ((TextView) cell(r, 0, R.id.tv_time)).getText().toString());
        assertEquals("红豆平台上线公告", ((TextView) cell(r, 2, R.id.tv_item_title)).getText().toString());
        SmartRefreshLayout refresh = msg.findViewById(R.id.smart_refresh);
        refresh.autoRefresh();
        // `None` is the layout's idle state, reached again once the refresh has finished.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitUntil(() -> refresh.getState() == RefreshState.None);

        tap(cell(r, 0, R.id.relative_layout));
        MessageDetailActivity detail = next(msg, MessageDetailActivity.class);
        // The title sits in the URL as given, and the token comes from Constants.TOKEN.
        assertEquals("https://203.0.113.10/QT/NoticeF/GetNewsDetail?token=" + Constants.TOKEN + "&oid=双十二活动公告&AppRq=1",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());

        // Each link is checked only by the intent its tap requests.
        tap(msg.findViewById(R.id.tv_zan));
        intent(msg, CommentZanActivity.class);
        tap(msg.findViewById(R.id.tv_comment));
        intent(msg, CommentActivity.class);
        tap(msg.findViewById(R.id.tv_fannum));
        intent(msg, FansActivity.class);
    }
}
