/*
 * A bottom dialog that shares a webpage to WeChat friends or WeChat Moments through ShareSDK.
 * onCreate inflates the layout, places the window full-width toward the screen bottom, and wires
 * the two share buttons to onClick and the cancel button to dismiss. Each share builds
 * webpage-type parameters from the stored url and title and attaches a listener that shows a toast
 * on success, failure or cancel. It then calls share, and the dialog stays open after sharing
 * starts.
 */
package com.ralmetec.hongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.utils.CommonUtil;

import java.util.HashMap;

public class ShareShopBottomDialog extends Dialog implements View.OnClickListener {
    /**
     * The activity supplies the display metrics that setViewLocation uses.
     */
    private Activity activity;
    public SelectListener listener;
    /**
     * The default "" means the share carries no link; the one-argument constructor also leaves the
     * title empty.
     */
    private String Url = "";
    private String title = "";

    public ShareShopBottomDialog(Activity activity) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
    }

    /**
     * url is the link to share and title the share title. Passing "" for url shares without a link.
     */
    public ShareShopBottomDialog(Activity activity, String url, String title) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
        // The url must not be null, because shareWechat calls Url.equals on it.
        Url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                Log.e("wechat", "微信分享");
                // The platform name alone decides the target: Wechat.NAME shares to a friend chat
                // and WechatMoments.NAME to Moments.
                shareWechat(Wechat.NAME);
                break;

            case R.id.tv_share_chat:
                Log.e("wechat", "朋友圈分享");
                shareWechat(WechatMoments.NAME);
                break;

        }
    }

    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_shop);
        // This runs after setContentView so that the window and its attributes are set up before
        // they are changed.
        setViewLocation();
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_chat).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 微信分享
     */

    private void shareWechat(String platformType) {
        // The platform is looked up by name on each share and not cached between clicks.
        Platform wechat = ShareSDK.getPlatform(platformType);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText("红豆商城");
        shareParams.setTitle(title);
        // The link is set only when Url is non-empty; otherwise the params carry just text, title
        // and type.
        if (!Url.equals("")){
            shareParams.setUrl(Url);
        }
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setScence(1);
        // A new listener is set on every share, so only the latest share's callbacks show toasts.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                CommonUtil.showToast("分享成功！");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CommonUtil.showToast("分享失败！");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                CommonUtil.showToast("取消分享！");
            }
        });
        wechat.share(shareParams);
    }

    public interface SelectListener {

        void resultActivity(String str);
    }

    /**
     * Takes the full display height as the window's y offset to push the dialog toward the bottom
     * edge, with width matching the screen and height wrapping the content.
     */
    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height =   metrics.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;//设置x坐标
        params.y = height;//设置y坐标
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited attributes take effect only through this call.
        onWindowAttributesChanged(params);
    }
}
