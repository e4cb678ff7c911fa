/*
 * Drives the Mine tab of MainActivity and checks the app's views against server.state: the posted
 * and liked video grids, paging and refresh of the posted grid, the screens that edit nickname,
 * avatar and signature, and the level screen. Each test opens the tab with mine(...), reaches a
 * fragment or screen through taps, then reads server.state under its lock to confirm what the
 * server recorded. played returns the bundle a grid cell hands VideoPlay2Activity, so its type,
 * position and data list can be compared with the server's videos.
 */
package com.ralmetec.hongdou.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.minefragment.VideoCollectFragment;
import com.ralmetec.hongdou.ui.minefragment.VideoListFragment;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.ui.userinfo.StartGradeActivity;
import com.ralmetec.hongdou.ui.userinfo.UpdateSignActivity;
import com.ralmetec.hongdou.ui.userinfo.UserInfoActivity;
import com.ralmetec.hongdou.ui.video.VideoPlay2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import stubserver.Member;

/** My posted and liked videos, editing nickname, avatar and signature, the level page. */
public class MineTest extends UserAppTest {

    /**
     * Taps the cell at adapter position row, then reads the "bundle" extra of the Intent that
     * started VideoPlay2Activity. The row must already be laid out, or
     * findViewHolderForAdapterPosition returns null and the tap throws.
     */
    private static Bundle played(MainActivity main, RecyclerView grid, int row) {
        tap(grid.findViewHolderForAdapterPosition(row).itemView);
        return intent(main, VideoPlay2Activity.class).getBundleExtra("bundle");
    }

    @Test
    public void postedVideosShowTheirStateDeleteAfterConfirmingAndPlay() {
        MainActivity main = mine(ME);
        // The posted grid of ME must show exactly two rows before cells are read: video 13 at
        // position 0 and video 6 at position 1.
        RecyclerView grid = rows(fragment(main, VideoListFragment.class).getView(), R.id.recycler, 2);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已通过", text(cell, R.id.tv_status));
        // The like count is the server's Likes of video 13 passed through String.valueOf, so any
        // other formatting in the cell fails this check.
        assertEquals(String.valueOf(server.state.social.video(13).Likes), text(cell, R.id.tv_like_num));
        // Type 1 marks the posted grid, position is the tapped row, and data carries the grid's
        // whole list, so index 1 of it is video 6.
        Bundle b = played(main, grid, 1);
        assertEquals(1, b.getInt("type"));
        assertEquals(1, b.getInt("position"));
        assertEquals(6, b.<MineVideoListDateBean>getParcelableArrayList("data").get(1).getId());

        // Delete asks first: only the dialog's positive button sends the delete, after which the
        // grid reloads to a single row.
        tap(cell.findViewById(R.id.img_delete));
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rows(fragment(main, VideoListFragment.class).getView(), R.id.recycler, 1);
        // server.state is read under its lock because the server writes to it from request
        // handling; a null video(13) shows the delete reached the server.
        synchronized (server.state) {
            assertNull(server.state.social.video(13));
        }
    }

    /** A video of page 2 plays from the list the grid shows; a refresh shows page 1 again. */
    @Test
    public void postedVideosPageOnAndRefresh() {
        Member m;
        // memberWithVideos must run with the lock held. Its 22 videos, ids 300 to 321, give a full
        // first page of 20 and a second page of 2.
        synchronized (server.state) {
            m = memberWithVideos("13900000251", 300, 22);
        }
        MainActivity main = mine(m.ID);
        View page = fragment(main, VideoListFragment.class).getView();
        rows(page, R.id.recycler, 20);
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        refresh.autoLoadMore();
        // The assertion expects the list newest first: with ids 300 to 321, position 21 holds id
        // 300. The data handed over is the whole 22-row list, not page 2 alone.
        Bundle b = played(main, rows(page, R.id.recycler, 22), 21);
        assertEquals(21, b.getInt("position"));
        assertEquals(300, b.<MineVideoListDateBean>getParcelableArrayList("data").get(21).getId());
        // A refresh only starts once the load-more has settled, so the state must be back to None;
        // autoRefresh then reloads page 1, and the grid drops back to 20 rows instead of growing.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        rows(page, R.id.recycler, 20);
    }

    @Test
    public void likedVideosShowInTheSecondTabAndPlay() {
        // ME likes video 2 and then video 4, and the liked grid is expected to show video 4 first.
        synchronized (server.state) {
            server.state.social.toggleLike(ME, server.state.social.video(2));
            server.state.social.toggleLike(ME, server.state.social.video(4));
        }
        MainActivity main = mine(ME);
        ((ViewPager) mineView(main).findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView grid = rows(fragment(main, VideoCollectFragment.class).getView(), R.id.recycler, 2);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // Liked cells hide the delete icon entirely (GONE), unlike posted cells.
        assertEquals(View.GONE, cell.findViewById(R.id.img_delete).getVisibility());
        Bundle b = played(main, grid, 0);
        // Type 2 marks the liked grid, and its data list starts with video 4.
        assertEquals(2, b.getInt("type"));
        assertEquals(4, b.<MineVideoListDateBean>getParcelableArrayList("data").get(0).getId());
    }

    @Test
    public void newNicknameAndAvatarReachTheMineTab() throws Exception {
        MainActivity main = mine(ME);
        tap(mineView(main).findViewById(R.id.img_user_info));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The toast confirms the server accepted the nickname before the Mine tab's user_name is
        // checked.
        type(info, R.id.et_nickname, "小新新");
        tap(info.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        assertEquals("小新新", text(mineView(main), R.id.user_name));

        // The file holds a PNG signature and then arbitrary bytes. The same bytes are later
        // compared with what the server stored.
        File png = new File(info.getCacheDir(), "picked.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(png.toPath(), bytes);
        tap(info.findViewById(R.id.iv_head));
        // The avatar tap starts an ACTION_PICK activity for result, and receiveResult hands back
        // the file's Uri as the picked image.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitForToast("头像已更新");
        synchronized (server.state) {
            Member me = server.state.members.get(ME);
            assertEquals("小新新", me.NiName);
            // HeadIcon is an upload URL. The part after its last '/' keys the "user.uploads" map,
            // whose bytes must equal those written to the file.
            assertTrue(me.HeadIcon.startsWith("https://203.0.113.10/upload/"));
            Map<String, byte[]> uploads = server.state.bag("user.uploads", HashMap::new);
            assertArrayEquals(bytes, uploads.get(me.HeadIcon.substring(me.HeadIcon.lastIndexOf('/') + 1)));
        }
    }

    @Test
    public void newSignatureReachesTheMineTab() {
        MainActivity main = mine(ME);
        tap(mineView(main).findViewById(R.id.tv_sign));
        UpdateSignActivity sign = next(main, UpdateSignActivity.class);
        type(sign, R.id.et_sign, "今天也要加油");
        tap(sign.findViewById(R.id.tv_save));
        // The signature appears on the Mine tab only after the save round trip, and
        // UpdateSignActivity must have finished itself.
        waitUntil(() -> "今天也要加油".equals(text(mineView(main), R.id.tv_sign)));
        assertTrue(sign.isFinishing());
        synchronized (server.state) {
            assertEquals("今天也要加油", server.state.members.get(ME).Note);
        }
    }

    @Test
    public void levelShowsTheStarLevelPage() {
        MainActivity main = mine(ME);
        // Tapping the user name opens StartGradeActivity.
        tap(mineView(main).findViewById(R.id.user_name));
        StartGradeActivity grade = next(main, StartGradeActivity.class);
        assertEquals("星级", text(grade, R.id.tv_title_include));
        // Inflating fragment_start_level gives the texts the level page should show, and each must
        // appear somewhere under the activity's content view. contains is used, so a text repeated
        // in the layout only has to appear once.
        View page = LayoutInflater.from(grade).inflate(R.layout.fragment_start_level, null);
        List<String> shown = texts(grade.findViewById(android.R.id.content), new ArrayList<>());
        for (String s : texts(page, new ArrayList<>())) assertTrue(s, shown.contains(s));
    }

    /**
     * Walks the tree depth first and adds the text of every TextView, subclasses included, to out.
     * It returns out so the call can be used inline.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
