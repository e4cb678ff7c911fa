/*
 * Builds another member's profile screen entirely from the Intent's Bundle, then lets the viewer
 * toggle following. initData copies uid and status into fields, fills the header, loads the avatar
 * and sets up two tab fragments keyed by uid; follow() later uses the same bundle, uid and status.
 * A successful toggle flips status locally, refreshes the button and broadcasts two EventBus
 * events so other screens can update.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.TabVpAdapter;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.base.SendDoubleMessage;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.FocusStatusDateBean;
import com.ralmetec.hongdou.ui.userinfo.fragment.CollectCenterFragment;
import com.ralmetec.hongdou.ui.userinfo.fragment.ReleaseCenterFragment;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DeviceUtils;
import com.taolei.common.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Another user's profile from the "bundle" its caller fills (avatar, niname, id, sign, fanNum,
 * focusNum, friends, status "1" = followed, oid, uid, position): follow / unfollow, and two tabs,
 * the user's videos (作品) and the videos the user liked (喜欢).
 */
public class OtherUserInfoActivity extends BaseActivity {

    /**
     * Kept so that follow() can read "oid" and "position" from it after initData has stored it.
     */
    private Bundle bundle;
    private TextView tvFollow;
    /**
     * Follow state as text: only "1" counts as followed, and any other value, or null, shows the
     * plain follow label.
     */
    private String status;
    private int uid;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_other_user_info;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.tl_toolbar_include);
        setToolBar(toolbar);
        tvFollow = findViewById(R.id.tv_follow);
    }

    @Override
    protected void initEvent() {
        tvFollow.setOnClickListener(v -> follow());
    }

    @Override
    protected void initData() {
        // The bundle must be present, because every line below reads from it without a null check.
        bundle = getIntent().getBundleExtra("bundle");
        uid = bundle.getInt("uid");
        status = bundle.getString("status");
        ((TextView) findViewById(R.id.tv_title_include)).setText(bundle.getString("niname"));
        ((TextView) findViewById(R.id.tv_name)).setText(bundle.getString("niname"));
        ((TextView) findViewById(R.id.tv_id)).setText("ID:" + bundle.getString("id"));
        ((TextView) findViewById(R.id.tv_sign)).setText(bundle.getString("sign"));
        ((TextView) findViewById(R.id.tv_fan_num)).setText(bundle.getString("fanNum"));
        ((TextView) findViewById(R.id.tv_focus_num)).setText(bundle.getString("focusNum"));
        ((TextView) findViewById(R.id.tv_friend_num)).setText(bundle.getString("friends"));
        String avatar = bundle.getString("avatar");
        ImageView head = findViewById(R.id.iv_head);
        if (avatar != null) {
            // A value containing "http" anywhere is used as is; any other value is appended to a
            // fixed image base. A null avatar skips loading and keeps the layout's image, and a
            // failed load shows app_logo.
            Glide.with(this).load(avatar.indexOf("http") != -1 ? avatar : "https://203.0.113.1/PluginView/Qt/phone/1/" + avatar)
                    .error(R.mipmap.app_logo).into(head);
        }
        // showStatus reads status, so it must run after status is taken from the bundle.
        showStatus();

        ArrayList<String> titles = new ArrayList<>();
        titles.add("作品");
        titles.add("喜欢");
        List<Fragment> fragments = new ArrayList<>();
        // Both tabs get the same uid. Titles and fragments are matched by index, so 作品 shows
        // ReleaseCenterFragment and 喜欢 shows CollectCenterFragment.
        fragments.add(ReleaseCenterFragment.getInstance(uid));
        fragments.add(CollectCenterFragment.getInstance(uid));
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    private void showStatus() {
        tvFollow.setText("1".equals(status) ? "已关注" : "关注");
    }

    /** api/user/SetAttent toggles the follow; following yourself is refused as HomeFragment does. */
    private void follow() {
        // Compares the stored MemberOID with the bundle's oid; if they are equal, the viewer has
        // opened their own profile.
        if (SpUtil.getInstance().getStringValue("MemberOID").equals(bundle.getString("oid"))) {
            CommonUtil.showToast("不能关注自己~");
            return;
        }
        // The same call, sending only touid, is made for both follow and unfollow. On success the
        // local status is inverted rather than read from the answer.
        OkGo.<LzyResponse<FocusStatusDateBean>>post("https://203.0.113.10/api/user/SetAttent")
                .headers("token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(this))
                .params("touid", uid)
                .execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                        LzyResponse<FocusStatusDateBean> body = response.body();
                        if (body.code == 0) {
                            // Inverts the state: "1" becomes "0", and anything else, including
                            // null, becomes "1".
                            status = "1".equals(status) ? "0" : "1";
                            showStatus();
                            EventBus.getDefault().post(new SendMessagesEvent("2"));
                            // If the caller put a list position in the bundle, a second event
                            // carries that position and the new status.
                            if (bundle.containsKey("position")) {
                                EventBus.getDefault().post(new SendDoubleMessage(bundle.getInt("position"), status));
                            }
                        }
                        // The server's message is shown for both success and failure.
                        CommonUtil.showToast(body.msg);
                    }
                });
    }
}
