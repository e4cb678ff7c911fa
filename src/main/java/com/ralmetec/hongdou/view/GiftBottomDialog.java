/*
 * Bottom dialog that lets the user pick one of four fixed amounts and send it as a reward for one
 * video. onCreate loads the layout, moves the window to the bottom at full width, wires the four
 * amount views to select and the send view to send, and preselects 1. The field amount is shared
 * between select and send. The server's reply decides the result: -10 hands off to OverdueUtil, 0
 * closes the dialog, and every other reply only shows the server's msg.
 */
package com.ralmetec.hongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DeviceUtils;
import com.ralmetec.hongdou.utils.OverdueUtil;

/**
 * Gift dialog of a video: pick an amount of 红豆 and send it to the video's author
 * (POST api/video/reward, videoid + amount).
 */
public class GiftBottomDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private final int videoId;
    /**
     * Defaults to 1, and onCreate calls select(1), so the views and the field agree from the
     * start.
     */
    private int amount = 1;

    public GiftBottomDialog(Activity activity, int videoId) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift);
        setCanceledOnTouchOutside(true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        // Offsets the window down by the full screen height with x 0, pushing it to the bottom
        // edge.
        params.y = metrics.heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the window.
        onWindowAttributesChanged(params);
        findViewById(R.id.tv_gift_1).setOnClickListener(this);
        findViewById(R.id.tv_gift_5).setOnClickListener(this);
        findViewById(R.id.tv_gift_10).setOnClickListener(this);
        findViewById(R.id.tv_gift_50).setOnClickListener(this);
        findViewById(R.id.tv_gift_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        select(1);
    }

    @Override
    public void onClick(View v) {
        // Any other id leaves amount and the selection unchanged.
        switch (v.getId()) {
            case R.id.tv_gift_1:
                select(1);
                break;
            case R.id.tv_gift_5:
                select(5);
                break;
            case R.id.tv_gift_10:
                select(10);
                break;
            case R.id.tv_gift_50:
                select(50);
                break;
        }
    }

    /**
     * Keeps exactly one of the four views selected and the label in step with amount; select(10)
     * selects only tv_gift_10 and writes 10 into the label.
     */
    private void select(int amount) {
        this.amount = amount;
        findViewById(R.id.tv_gift_1).setSelected(amount == 1);
        findViewById(R.id.tv_gift_5).setSelected(amount == 5);
        findViewById(R.id.tv_gift_10).setSelected(amount == 10);
        findViewById(R.id.tv_gift_50).setSelected(amount == 50);
        ((TextView) findViewById(R.id.tv_gift_amount)).setText("打赏 " + amount + " 红豆");
    }

    private void send() {
        // videoId and amount are read when send runs, so the latest selection is sent. This
        // callback is built without an activity, unlike those in VideoImpl.
        OkGo.<LzyResponse<EmptyBean>>post("https://203.0.113.10/api/video/reward")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("videoid", videoId)
                .params("amount", amount)
                .execute(new JsonCallback<LzyResponse<EmptyBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EmptyBean>> response) {
                        LzyResponse<EmptyBean> body = response.body();
                        // -10 means the session has expired. OverdueUtil shows msg and logs out
                        // itself, so returning here avoids a second toast.
                        if (body.code == -10) {
                            OverdueUtil.overdueMessage(activity, body.msg);
                            return;
                        }
                        // Only code 0 closes the dialog; other codes leave it open for another
                        // try, and msg is shown either way.
                        if (body.code == 0) {
                            dismiss();
                        }
                        CommonUtil.showToast(body.msg);
                    }
                });
    }
}
