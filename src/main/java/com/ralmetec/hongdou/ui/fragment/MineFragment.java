/*
 * Profile tab screen that shows the member's name, signature, avatar, id, grade, verification and
 * role badges and fan, focus and friend counts, plus two video tabs and a side drawer of account
 * actions. initView registers this fragment on EventBus and wires the drawer menu. initData builds
 * the tabs and creates the UserModel, which reports results to GetUserInfoSuccess and
 * GetUserStatSuccess. Info is fetched again on every onResume, on pull-to-refresh and on some
 * EventBus messages, and the last member received gates the invite-code entry. Logout posts a
 * request, clears stored session keys and restarts at the login screen.
 */
package com.ralmetec.hongdou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.liji.circleimageview.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.taolei.common.utils.SpUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.TabVpAdapter;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.manager.DBManager;
import com.ralmetec.hongdou.ui.fan.FansActivity;
import com.ralmetec.hongdou.ui.fan.FocusListActivity;
import com.ralmetec.hongdou.ui.fan.FriendListActivity;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserInfoListener;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserStatListener;
import com.ralmetec.hongdou.ui.fragment.model.UserModel;
import com.ralmetec.hongdou.ui.fragment.model.bean.UpSignBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserStatDateBean;
import com.ralmetec.hongdou.ui.fragment.model.impl.UserImpl;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.ralmetec.hongdou.ui.loginbusiness.ProtocolDetailActivity;
import com.ralmetec.hongdou.ui.menu.AboutHdActivity;
import com.ralmetec.hongdou.ui.menu.DealTypeActivity;
import com.ralmetec.hongdou.ui.menu.HongDouPropertyActivity;
import com.ralmetec.hongdou.ui.menu.IdentityAuthenticationActivity;
import com.ralmetec.hongdou.ui.menu.InviteCodeActivity;
import com.ralmetec.hongdou.ui.menu.MasonryActivity;
import com.ralmetec.hongdou.ui.menu.PartnerActivity;
import com.ralmetec.hongdou.ui.menu.ServiceActivity;
import com.ralmetec.hongdou.ui.menu.UserManagerActivity;
import com.ralmetec.hongdou.ui.minefragment.VideoCollectFragment;
import com.ralmetec.hongdou.ui.minefragment.VideoListFragment;
import com.ralmetec.hongdou.ui.userinfo.StartGradeActivity;
import com.ralmetec.hongdou.ui.userinfo.UpdateSignActivity;
import com.ralmetec.hongdou.ui.userinfo.UserInfoActivity;
import com.ralmetec.hongdou.ui.userinfo.UserMessageActivity;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DataClearManager;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.utils.SPUtil;
import com.ralmetec.hongdou.view.LoginOutDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements GetUserStatListener, GetUserInfoListener {
    @BindView(R.id.img_head)
    CircleImageView head;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_user_id)
    TextView userId;
    @BindView(R.id.img_rz)
    ImageView imgRz;
    @BindView(R.id.img_user_info)
    ImageView userInfo;
    @BindView(R.id.tv_user_fans)
    TextView fans;
    @BindView(R.id.tv_user_focus)
    TextView focus;
    @BindView(R.id.tv_user_friends)
    TextView friends;
    @BindView(R.id.navigation)
    NavigationView navigationView;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.drawable)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.xtabs)
    XTabLayout xtabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.swipe_Refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_grade)
    TextView tvGradeLv;
    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;
    @BindView(R.id.fan_num_linear)
    LinearLayout fanNumLinear;
    @BindView(R.id.focus_num_linear)
    LinearLayout focusNumLinear;

    /**
     * Assigned in initData; onResume and the refresh paths dereference it, so they rely on
     * initData having run first.
     */
    private UserModel model;
    /**
     * Set only while the logout confirmation exists; cleared after its confirm action runs.
     */
    private LoginOutDialog mExitDialog;

    /**
     * Last member from a successful info response; stays null until then, and the invite-code
     * entry treats null as not verified.
     */
    private UserInfoDateBean.MemberBean member;
    private String TAG = "MineFragment=====";

    private ArrayList<String> stringList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Passing null stops the menu from tinting its icons, so they keep their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Entries are matched on group id, not item id, so each drawer entry must be in
                // its own group in the menu resource.
                switch (menuItem.getGroupId()) {
                    case R.id.nav_item1://用户管理
                        toActivity(UserManagerActivity.class);
                        break;
                    case R.id.nav_item2://我的红豆
                        toActivity(HongDouPropertyActivity.class);
                        break;
                    case R.id.nav_item3://交易类型
                        toActivity(DealTypeActivity.class);
                        break;
                    case R.id.nav_item4:
                        toActivity(MasonryActivity.class);
                        break;
                    case R.id.nav_item5://邀请码
                        // Needs a verified member from the latest info response; before any
                        // response arrives, member is null and the toast is shown instead.
                        if (member != null && member.isIsRZ()) {
                            toActivity(InviteCodeActivity.class);
                        } else {
                            CommonUtil.showToast("未认证");
                        }

                        break;
                    case R.id.nav_item6://合作伙伴
                        toActivity(PartnerActivity.class);

                        break;
                    case R.id.nav_item7:
                        toActivity(ServiceActivity.class);

                        break;
                    case R.id.nav_item8: //关于红豆
                        toActivity(AboutHdActivity.class);
                        break;
                    case R.id.nav_item9: //隐私协议
                        startProtocoDetail("隐私协议");
                        break;
                    case R.id.nav_item10: //用户协议
                        startProtocoDetail("用户协议");

                        break;
                    case R.id.nav_item11: //清除缓存
                        DataClearManager.clearAllCache(getContext());
                        break;
                    case R.id.nav_item12: //退出登录
                        outLogin();
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Only the title extra is passed, so the two protocol entries differ solely by this string.
     */
    private void startProtocoDetail(String title) {
        Intent intent = new Intent(getActivity(), ProtocolDetailActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void outLogin() {
        // The listener passed to the dialog runs the logout, so nothing is sent unless the user
        // confirms.
        mExitDialog = new LoginOutDialog(getActivity(), "确定退出当前账号？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearData();
                mExitDialog = null;
            }
        });
        mExitDialog.show();
    }

    private void clearData() {
        // Local state is cleared only when the server reports success; on failure or a false
        // IsSuccess, the user stays logged in and every stored key is kept.
        OkGo.<EvcResponse<EmptyDateBean>>post("https://203.0.113.1/QT/MemberF/Loginout")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        if (response.body().IsSuccess) {
                            // Per-day and task-progress keys are removed or reset, so the next
                            // account starts from defaults.
                            SpUtil.getInstance().removeValue("datetime");

                            SpUtil.getInstance().removeValue("ISLOOK_AD");
                            SpUtil.getInstance().removeValue("ALLTASK_NUM");

                            SpUtil.getInstance().removeValue("ADVIDEO_NUM");

                            SpUtil.getInstance().removeValue("WATCHNEWS");

                            SpUtil.getInstance().removeValue("WATCHVIDEO");

                            SpUtil.getInstance().setBooleanValue("WECHATREAD", false);

                            SpUtil.getInstance().setBooleanValue("ISAWARD", false);

                            SpUtil.getInstance().setIntVlaue("GRAD3", 0);
                            // Removes the stored session and credential keys in one call;
                            // DBManager then drops the two named stored lists.
                            SpUtil.getInstance().removeValue("token", "MemberOID", "MemberName",
                                    "phone", "psd", "checked", "config", "ISRZ", "progress",
                                    "hongdetail", "livenessdetail", "ISLOOK_VIDEO");
                            DBManager.removeList("HD", "HYD");
                            SpUtil.getInstance().removeValue("progress");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK discards every existing activity,
                            // so Back cannot return to logged-in screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void initData(Bundle bundle) {
        // Titles and fragments are matched by position in the adapter, so the two lists must stay
        // in the same order.
        stringList = new ArrayList<>();
        stringList.add("发布");
        stringList.add("收藏");
        List<Fragment> fragments = new ArrayList<>();
        new VideoListFragment();
        fragments.add(VideoListFragment.getInstance("oii"));
        fragments.add(new VideoCollectFragment());

        // The child fragment manager makes the two video fragments belong to this fragment rather
        // than to the activity.
        viewpager.setAdapter(new TabVpAdapter(getChildFragmentManager(), stringList, fragments));
        xtabs.setupWithViewPager(viewpager);

        model = new UserImpl();
        // The two requests are independent; each result arrives later through the matching
        // listener method on this fragment.
        model.handlerUserInfo(getActivity(), this);
        model.handlerUserStat(getActivity(), this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reFresh();
            }
        });
    }

    /**
     * Runs the same two requests as initData.
     */
    private void reFresh() {
        model.handlerUserInfo(getActivity(), this);
        model.handlerUserStat(getActivity(), this);

        // The spinner is stopped as soon as the requests are sent, not when their results come
        // back.
        swipeRefreshLayout.setRefreshing(false);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Only profile info is fetched on resume; the counts change only on refresh, on the "2"
        // event or on a MessageEvent.
        model.handlerUserInfo(getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.img_user_info, R.id.tv_sign, R.id.img_rz, R.id.user_name, R.id.img_msg, R.id.img_menu,
            R.id.user_grade, R.id.fan_num_linear, R.id.focus_num_linear, R.id.friend_num_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_user_info://用户信息
                toActivity(UserInfoActivity.class);
                break;
            case R.id.img_msg://消息
                toActivity(UserMessageActivity.class);

                break;
            case R.id.img_menu://显示抽屉
                // DrawerLayout needs a drawer view with right gravity here; it throws if the
                // layout has none on that edge.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.img_rz://认证跳转
                toActivity(IdentityAuthenticationActivity.class);

                break;
            case R.id.tv_sign://用户签名
                toActivity(UpdateSignActivity.class);
                break;
            case R.id.user_name://用户等级
                toActivity(StartGradeActivity.class);
                break;
            case R.id.focus_num_linear:
                toActivity(FocusListActivity.class);
                break;
            case R.id.fan_num_linear:
                toActivity(FansActivity.class);
                break;
            case R.id.friend_num_linear:
                toActivity(FriendListActivity.class);
                break;

        }
    }

    /**
     * Receives every String posted on the default bus; each non-empty one replaces the shown name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(String s) {
        if (!TextUtils.isEmpty(s)) {
            userName.setText(s);
        }

    }

    /**
     * An empty new signature keeps the current text, and a non-empty one is shown in full, without
     * the 14-character cut used for the info response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSign(UpSignBean bean) {
        if (!TextUtils.isEmpty(bean.getNewSign())) {
            tvSign.setText(bean.getNewSign());
        }

    }

    /**
     * "authSuccess" fetches profile info again, which refreshes the verification views; "2"
     * fetches the counts again; any other content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAuthentication(SendMessagesEvent event) {
        if (event.getSendContent().equals("authSuccess")) {
            model.handlerUserInfo(getActivity(), this);
        } else if (event.getSendContent().equals("2")) {
            model.handlerUserStat(getActivity(), this);
        }
    }

    /**
     * @param event EventBus 发布的消息，显示到关注数上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeText(MessageEvent event) {
        // Overwrites the focus count with the message text until the next stat response sets it
        // again.
        focus.setText(event.getMessage());
    }

    @Override
    public void GetUserStatSuccess(LzyResponse<UserStatDateBean> response) {
        // Code 0 reads only the first element of info; -10 hands the server message to
        // OverdueUtil; any other code leaves the views as they are.
        if (response.code == 0) {
            fans.setText(response.info.get(0).getFans_count() + "");
            focus.setText(response.info.get(0).getFocus_count() + "");
            friends.setText(response.info.get(0).getFriends_count() + "");
            // The same first element is saved, so stored counts match what is on screen.
            SPUtil.setUserNum(getActivity(), response.info.get(0));
        } else if (response.code == -10) {
            OverdueUtil.overdueMessage(getActivity(), response.msg);
        }
    }

    @Override
    public void GetUserInfoSuccess(EvcResponse<UserInfoDateBean> response) {
        // Needs both success and a member; otherwise only ErrorCode -10 is acted on.
        if (response.isSuccess() && response.getData().getMember() != null) {
            member = response.getData().getMember();

            // A null or empty nickname leaves the current name text unchanged.
            if (member.getNiName() != null && !member.getNiName().equals("")) {
                userName.setText(member.getNiName());
            }
            tvGradeLv.setText(member.getGrade2Name());

            if (!TextUtils.isEmpty(member.getNote()) && !member.getNote().equals("")) {
                // Notes longer than 14 characters are cut: a 20-character note shows its first 14
                // characters followed by "...", while a note of exactly 14 shows whole.
                if (member.getNote().length() > 14) {
                    tvSign.setText(member.getNote().substring(0,14) + "...");
                } else {
                    tvSign.setText(member.getNote());

                }
            }
            // An avatar value containing "http" is loaded as a full URL; anything else is appended
            // to a fixed base path. Either way, a failed load falls back to the app logo.
            if (member.getHeadIcon().indexOf("http") != -1) {
                if (head != null) {
                    Glide.with(getContext()).load(member.getHeadIcon()).error(R.mipmap.app_logo).into(head);
                }
            } else {
                if (head != null) {
                    Glide.with(getContext()).load("https://203.0.113.1/PluginView/Qt/phone/1/" + member.getHeadIcon()).error(R.mipmap.app_logo).into(head);
                }
            }
            userId.setText("红豆ID:" + member.getReferrCode());
            // Grades 2 to 5 each select a badge; any other grade leaves the current badge image.
            if (member.getGrade() == 2) {
                ivGrade.setImageResource(R.mipmap.icon_stage);
            } else if (member.getGrade() == 3) {
                ivGrade.setImageResource(R.mipmap.icon_head_gold);

            } else if (member.getGrade() == 4) {
                ivGrade.setImageResource(R.mipmap.icon_head_platinum);

            } else if (member.getGrade() == 5) {
                ivGrade.setImageResource(R.mipmap.icon_head_ambassador);

            }
            // Only the verified case changes these views; an unverified response does not reset
            // them.
            if (member.isIsRZ()) {
                imgRz.setVisibility(View.GONE);
                tvUserStatus.setText("已认证");
                tvUserStatus.setBackgroundResource(R.drawable.shape_bg_ff2951);
                tvUserStatus.setTextColor(getResources().getColor(R.color.color_F7F6FA));
            }
            // Three role strings each pick a role badge; any other role leaves the current image.
            if (member.getRole().equals("Partner")) {
                ivRole.setImageResource(R.mipmap.icon_user_elchee);

            }
            if (member.getRole().equals("HHR")) {
                ivRole.setImageResource(R.mipmap.icon_user_partner);
            }
            if (member.getRole().equals("Report")) {
                ivRole.setImageResource(R.mipmap.icon_user_originator);
            }
            // Saves the whole member after the views are filled, so stored data matches the latest
            // successful response.
            SPUtil.setUser(getActivity(), response.getData().getMember());

        } else {
            if (response.ErrorCode == -10) {
                OverdueUtil.overdueMessage(getActivity(), response.ErrorMsg);

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // isRegistered is checked first, so unregister runs only if initView registered this
        // fragment.
        super.onDestroy();
        // 注销EventBus事件注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 通过 EventBus 传递的消息实体类
     */
    public static class MessageEvent {
        /**
         * Mutable through setMessage; changeText reads it only once, when the event is delivered.
         */
        private String message;

        public MessageEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
