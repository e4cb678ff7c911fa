/*
 * Tests the upload button, which leads either to payment or to upload choices depending on the
 * member's grade3, and the update dialog MainActivity shows when the server reports a newer
 * version. mainWithMember waits until the app's stored user has the expected grade3, because the
 * button decides on that value. Several steps click while holding the server.state lock, so the
 * stub server cannot answer until the lock is released. This lets the test fix the order of
 * events, such as a tap before the pay types arrive, or an order paid before the app's request is
 * answered.
 */
package com.ralmetec.hongdou.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.PayForActivity;
import com.ralmetec.hongdou.utils.SPUtil;
import com.ralmetec.hongdou.view.OpenPayBottomDialog;
import com.ralmetec.hongdou.view.UpVideoTypeBottomDialog;
import com.taolei.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import stubserver.CoreRoutes;
import stubserver.Member;

/** The upload button (paywall or upload choices) and the version update at start. */
public class UploadTest extends CoreAppTest {

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * SPUtil.getUser is filled after MainActivity fetches the member; waiting for the expected
     * grade3 makes sure the button acts on that data and not on an older value.
     */
    private static MainActivity mainWithMember(int grade3) {
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> SPUtil.getUser(main) != null && SPUtil.getUser(main).getGrade3() == grade3);
        return main;
    }

    @Test
    public void uploadAsksUnpaidMembersToPayAndOffersPaidOnesTheUploadChoices() {
        Member m = login(1);
        MainActivity main = mainWithMember(0);
        // A member with grade3 0 is sent to PayForActivity instead of getting the upload choices.
        click(main, R.id.img_up_video);
        assertEquals(PayForActivity.class, started(main));

        PayForActivity pay = open(PayForActivity.class);
        assertEquals(m.NiName, text(pay, R.id.tv_pay_user_name));
        assertEquals(m.Grade2Name, text(pay, R.id.tv_pay_lv));
        // While the lock is held the pay types cannot load, so this tap on iv_go_pay must do
        // nothing.
        synchronized (server.state) { // a tap on pay before the pay types have come does nothing
            click(pay, R.id.iv_pay_open);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_go_pay));
        }
        OpenPayBottomDialog dialog = (OpenPayBottomDialog) ShadowDialog.getLatestDialog();
        // The amount shows only once the pay types have arrived, after the lock is released.
        waitUntil(() -> "68.00元".equals(text(dialog, R.id.tv_money)));
        ListView types = dialog.findViewById(R.id.list_pay_type);
        assertEquals(2, types.getAdapter().getCount());
        // With no payment made, the click ends in a cancel toast and leaves one unpaid order on
        // the server; grade3 stays 0 both there and in the stored GRAD3.
        dialog.findViewById(R.id.iv_go_pay).performClick();
        waitForToast("已取消支付");
        synchronized (server.state) {
            assertEquals(1, server.state.unpaidOrders().size());
            assertEquals(0, m.Grade3);
        }
        assertEquals(0, SpUtil.getInstance().getIntValue("GRAD3"));
        assertFalse(pay.isFinishing());

        // Row 1 is picked and the dialog closed; when it is shown again, row 0 is checked, so the
        // earlier pick is not kept.
        shadowOf(types).performItemClick(1);
        dialog.dismiss();
        click(pay, R.id.iv_pay_open); // shown again, the pay type sent is the one checked: the first
        waitUntil(() -> ((RadioButton) types.getChildAt(0).findViewById(R.id.rb_type)).isChecked());
        // The order is paid on the server while the lock is held, so the app's pay request can
        // only be answered after payment; idleFor(600) runs the app side while that answer waits.
        synchronized (server.state) { // the order is paid meanwhile, and the answer comes late
            assertTrue(server.state.pay(server.state.unpaidOrders().get(0)));
            dialog.findViewById(R.id.iv_go_pay).performClick();
            idleFor(600);
        }
        waitForToast("已开通视频上传");

        // Member 2 is logged in with grade3 1, so the same button shows the upload choices
        // instead.
        login(2);
        MainActivity paid = mainWithMember(1);
        click(paid, R.id.img_up_video);
        UpVideoTypeBottomDialog choices = (UpVideoTypeBottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        assertEquals("拍摄视频", text(choices, R.id.tv_video_record));
        assertEquals("取消", text(choices, R.id.tv_video_cancel));
        // Choosing a local video starts an ACTION_PICK intent and closes the choices dialog.
        choices.findViewById(R.id.tv_video_local).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(paid).getNextStartedActivity().getAction());
        assertFalse(choices.isShowing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndDownloadsIt() {
        // The storage permissions are granted before MainActivity starts, since the download below
        // runs right after the OK click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CoreRoutes.Version v;
        synchronized (server.state) {
            // The stub server's version record is given a higher VersionDate and a new name before
            // login, so MainActivity sees an update when it checks.
            v = CoreRoutes.data(server.state).version;
            v.VersionDate = 24;
            v.Version = "1.2.4";
        }
        login(1);
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> ReflectionHelpers.getField(main, "mUpdateDialog") != null);
        AlertDialog update = ReflectionHelpers.getField(main, "mUpdateDialog");
        assertTrue(update.isShowing());
        // The update dialog cannot be cancelled, so it stays until the user acts on it.
        assertFalse(shadowOf((Dialog) update).isCancelable());
        assertEquals("V1.2.4", text(update, R.id.tv_version_name));
        assertEquals(v.UpdateSummary, text(update, R.id.tv_update_msg));

        // OK shows the progress area and queues exactly one DownloadManager request, whose id
        // MainActivity keeps in mId.
        update.findViewById(R.id.tv_ok).performClick();
        assertEquals(View.VISIBLE, update.findViewById(R.id.relative_progress).getVisibility());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(ReflectionHelpers.getField(main, "mId"));
        assertEquals(Uri.parse(v.AndroidUrl), shadowOf(request).getUri());
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hongdou.apk");
        // The download goes to hongdou.apk in the app's external Downloads directory.
        assertEquals(Uri.fromFile(apk), shadowOf(request).getDestination());

        // After the completion broadcast is handled, no file exists at DownLoad/hongdou.apk under
        // the app's external files directory.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idleFor(100);
        assertFalse(new File(main.getExternalFilesDir(null), "DownLoad/hongdou.apk").exists());
    }
}
