/*
 * Lets a signed-in user change either the login password or the trade password, chosen by the
 * integer "type" in the launching intent's bundle. The type sets the title, the path used to
 * request a verification code and the endpoint that saves the new password. Clicking the code view
 * posts a request with the stored token and, on success, starts a 60-second countdown on that
 * view. The save button checks the three inputs and hands them to UserImpl, which reports back
 * through GetUpDateLoginPsdSuccess. Any running timer is cancelled in onPause and onDestroy.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.fragment.listener.GetUpdateLoginPsdListener;
import com.ralmetec.hongdou.ui.fragment.model.UserModel;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.fragment.model.impl.UserImpl;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.ralmetec.hongdou.ui.loginbusiness.bean.PhoneCodeDateBean;
import com.ralmetec.hongdou.utils.CheckUtil;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.CountDownTimerUtils;
import com.ralmetec.hongdou.utils.SPUtil;

/**
 * 修改登录密码、交易密码
 */
public class UpdateLoginPsdActivity extends BaseActivity implements GetUpdateLoginPsdListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_login_psd)
    EditText etLoginPsd;
    @BindView(R.id.et_login_psd_ok)
    EditText etLoginPsdOk;
    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * Value 1 selects the login-password flow; any other value, including the 2 sent by
     * UserManagerActivity, selects the trade-password flow.
     */
    private int type; //传递过来的参数

    /**
     * Null until a code request succeeds; a new instance replaces it on every successful request.
     */
    private CountDownTimerUtils mCountDownTimerUtils;//计时器

    private String phone;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_update_login_psd;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        // Requires the launch intent to carry a bundle under the key "bundle"; without it this
        // call fails before the title is set.
        type = getIntent().getBundleExtra("bundle").getInt("type");
        if (type == 1) {
            tvTitleInclude.setText("修改登录密码");

        } else {
            tvTitleInclude.setText("修改交易密码");
        }
    }

    @Override
    protected void initEvent() {
        // Fills in the stored phone number; if no user is saved, the view keeps its layout text.
        UserInfoDateBean.MemberBean member = SPUtil.getUser(this);
        if (member != null) {
            tvPhone.setText(member.getTel());
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_code, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (type == 1) {
                    // Both paths are appended to the same base address as the save endpoints.
                    getPhoneCode("/MemberF/SendEditPwdCode");
                } else {
                    getPhoneCode("/MemberF/SendEditSecPwdCode");
                }

                break;
            case R.id.btn_save:
                uodateLoginPsd();
                break;
        }
    }

    /**
     * 改密发送验证码
     */
    private void getPhoneCode(String url) {
        // The request carries only the token and AppRq headers; the phone number shown on screen
        // is not sent.
        OkGo.<EvcResponse<PhoneCodeDateBean>>post("https://203.0.113.10/QT" + url)
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<PhoneCodeDateBean>>(this) {
                    @Override
                    public void onSuccess(Response<EvcResponse<PhoneCodeDateBean>> response) {
                        // The countdown starts only when the server reports success and tvCode is
                        // still bound; 60000 ms with 1000 ms ticks gives 60 updates.
                        if (response.body().isSuccess()) {
                            if (tvCode != null) {
                                mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
                                mCountDownTimerUtils.start();
                            }

                        }
                        // ErrorMsg is shown for both outcomes, so the success message also comes
                        // from this field.
                        CommonUtil.showToast(response.body().ErrorMsg);
                    }
                });

    }


    /**
     * 修改登录密码、交易密码
     */
    private void uodateLoginPsd() {
        // The texts are read before validation, but a request is made only when checkEditText
        // accepts all three fields.
        String phoneCode = etPhoneCode.getText().toString();
        String pwd = etLoginPsd.getText().toString();
        String pwdOk = etLoginPsdOk.getText().toString();
        if (CheckUtil.checkEditText(this, etPhoneCode, etLoginPsd, etLoginPsdOk)) {
            UserModel userModel = new UserImpl();
            if (type == 1) {
                //登录密码
                userModel.handlerUpdateLoginPsd(this, pwd, pwdOk, phoneCode, "https://203.0.113.10/QT/MemberF/EditMemberLoginPwd", this);
            } else {
                //交易密码
                userModel.handlerUpdateLoginPsd(this, pwd, pwdOk, phoneCode, "https://203.0.113.10/QT/MemberF/EditMemberSecondPwd", this);
            }

        }

    }

    @Override
    public void GetUpDateLoginPsdSuccess(EvcResponse<EmptyDateBean> evcResponse) {
        // On success the screen goes to LoginActivity through toActivityFinish; on failure the
        // user stays here with the inputs intact.
        if (evcResponse.isSuccess()) {
            CommonUtil.showToast("修改成功！");
            toActivityFinish(LoginActivity.class);
        } else {
            CommonUtil.showToast("修改失败！");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a screen where no code was ever requested.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the pause-time cancel so no timer is left running once the activity is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancle();
        }
    }
}
