/*
 * Shows the signed-in user's phone number and role, and opens the password-change and
 * identity-verification screens. The saved user is loaded in initEvent. An "authSuccess" event
 * posted on EventBus marks that cached user as verified and updates the label, so the screen
 * registers in initView and unregisters in onDestroy. The password rows pass a type of 1 or 2 in a
 * bundle to UpdateLoginPsdActivity.
 */
package com.ralmetec.hongdou.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserManagerActivity extends BaseActivity {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_yz)
    TextView tvYz;

    /**
     * Loaded once from SPUtil and null when nothing is saved, a case the click handler checks.
     */
    private UserInfoDateBean.MemberBean user; //用户信息

    @Override
    protected int getlayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    protected void initView() {

        // Registers first so that events posted while the screen is open reach isAuthentication.
        EventBus.getDefault().register(this);
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("账号管理");
    }

    @Override
    protected void initEvent() {

        user = SPUtil.getUser(this);
        if (user != null) {
            tvPhone.setText(user.getTel());
            tvYz.setText(user.getRoleName());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAuthentication(SendMessagesEvent sendMessagesEvent) {
        // Runs on the main thread so tvYz can be set directly; any other event content is ignored.
        if (sendMessagesEvent.getSendContent().equals("authSuccess")) {
            tvYz.setText("已认证");
            // Updating the cached flag makes later taps on the verification row do nothing.
            user.setIsRZ(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_update_login_psd, R.id.tv_update_deal_psd, R.id.rl_Authentication})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_update_login_psd:
                //修改登录密码
                bundle.putInt("type", 1);
                toActivity(UpdateLoginPsdActivity.class, bundle);
                break;
            case R.id.tv_update_deal_psd:
                //修改交易密码
                bundle.putInt("type", 2);
                toActivity(UpdateLoginPsdActivity.class, bundle);
                break;
            case R.id.rl_Authentication:
                //未认证时进入身份认证
                if (user == null || !user.isIsRZ()) {
                    toActivity(IdentityAuthenticationActivity.class);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it, EventBus would keep the destroyed
        // activity reachable.
        EventBus.getDefault().unregister(this);
    }
}
