/*
 * Runs the phone-and-password login screen. initView wires the views and refills both fields from
 * SpUtil when a phone was saved, and initData creates the BusinessImpl model and asks it for an
 * image code. The login button signs the typed values with a random number and Constants.KEY, then
 * hands them to the model, which answers through GetLoginSuccess. A successful answer stores the
 * session, applies the remember-me checkbox, resets several stored counters and routes by the
 * "islogin" flag.
 */
package com.ralmetec.hongdou.ui.loginbusiness;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.taolei.common.utils.SpUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.GuideActivity;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.loginbusiness.bean.LoginDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetLoginListener;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.ralmetec.hongdou.ui.loginbusiness.model.BusinessModel;
import com.ralmetec.hongdou.ui.loginbusiness.model.impl.BusinessImpl;
import com.ralmetec.hongdou.utils.CheckUtil;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.MD5Utils;
import com.ralmetec.hongdou.utils.Utils;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        GetTuCodeListener, GetLoginListener {


    private TextView tvVersion;
    private EditText etPhone, etPsd;
    private CheckBox checkBox;
    private TextView tvLogin;
    private BusinessModel model;
    private String phone, psd;
    /**
     * isFirstLogin overwrites this from the "islogin" preference before reading it, so the initial
     * true never affects routing.
     */
    private boolean loggedInBefore = true;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        findViewById(R.id.tv_register).setOnClickListener(this);
        etPhone = findViewById(R.id.et_phone);
        etPsd = findViewById(R.id.et_psd);
        tvVersion = findViewById(R.id.tv_version_name);
        checkBox = findViewById(R.id.cb_save_psd);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        tvLogin = findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        findViewById(R.id.textView2).setOnClickListener(this);
        findViewById(R.id.textView4).setOnClickListener(this);
        // The watchers are attached before the saved values are restored below. The setText calls
        // therefore also run onTextChanged and enable tvLogin when both restored values are
        // non-empty, which needs tvLogin to be found first.
        etPhone.addTextChangedListener(textWatcher);
        etPsd.addTextChangedListener(textWatcher);

        String phone = SpUtil.getInstance().getStringValue("phone");
        String psd = SpUtil.getInstance().getStringValue("psd");
        // The box is checked whenever a phone was saved, and not from a stored flag; the password
        // is restored even when it is empty.
        if (!TextUtils.isEmpty(phone)) {
            checkBox.setChecked(true);
            etPhone.setText(phone);
            etPsd.setText(psd);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    protected void initEvent() {
        tvVersion.setText(Utils.getVersionName());
    }

    @Override
    protected void initData() {
        model = new BusinessImpl();
        model.handlerCode(this, this);
    }

    /**
     * Shared by both fields. Whichever field changes, it rereads both, so login stays disabled
     * until phone and password each hold text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String etPhoneString = etPhone.getText().toString();
            String etPsdString = etPsd.getText().toString();
            tvLogin.setEnabled(!TextUtils.isEmpty(etPhoneString) && !TextUtils.isEmpty(etPsdString));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                toActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:
                toLogin();
                break;
            case R.id.img_tu_code:
                model.handlerCode(this, this);
                break;
            // Both protocol links open ProtocolDetailActivity and differ only in the "title"
            // extra, which that screen shows and also loads as the page oid.
            case R.id.textView2:
                Intent intent = new Intent(LoginActivity.this, ProtocolDetailActivity.class);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;

            case R.id.textView4:
                Intent intent1 = new Intent(LoginActivity.this, ProtocolDetailActivity.class);
                intent1.putExtra("title", "隐私协议");
                startActivity(intent1);
                break;
            case R.id.tv_forget_pwd:
                toActivity(FindPsdActivity.class);
                break;
        }
    }

    private void toLogin() {
        phone = etPhone.getText().toString();
        psd = etPsd.getText().toString();
        // num is one of 1 to 10 because Math.random() lies in [0, 1). For example, 0.37 gives 3.7
        // + 1 = 4.7, cast down to 4, and 0.999 gives 10.99, cast to 10. The same num is also sent
        // as a string beside the hash.
        int num = (int) (Math.random() * 10 + 1);
        //psd_EnCode=md5(UserName+PWD+Num+secretKey)
        String encode = MD5Utils.encode(phone + psd + num + Constants.KEY);

        // The hash is built first, but the request goes out only when CheckUtil.checkEditText
        // accepts both fields.
        if (CheckUtil.checkEditText(this, etPhone, etPsd)) {
            model.handlerLogin(this, phone, psd, encode, "" + num, this);
        }
    }

    @Override
    public void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> evcResponse) {
        evcResponse.isSuccess();
    }


    @Override
    public void GetLoginSuccess(EvcResponse<LoginDateBean> evcResponse) {
        // Data must be present as well as the success flag, because every value stored below is
        // read from it.
        if (evcResponse.isSuccess() && evcResponse.Data != null) {
            SpUtil.getInstance().setStringValue("token", evcResponse.Data.getToken());
            SpUtil.getInstance().setStringValue("MemberOID", evcResponse.Data.getMemberOID());
            SpUtil.getInstance().setStringValue("MemberName", evcResponse.Data.getMemberName());
            Constants.TOKEN = evcResponse.Data.getToken();
            // Keeps this login's phone and password for the next visit only while the box is
            // checked; unchecking removes both.
            if (checkBox.isChecked()) {
                SpUtil.getInstance().setStringValue("phone", phone);
                SpUtil.getInstance().setStringValue("psd", psd);
                SpUtil.getInstance().setBooleanValue("checked", true);
            } else {
                SpUtil.getInstance().removeValue("phone", "psd");
            }

            // These keys are cleared on every successful login, and WECHATREAD and GRAD3 are reset
            // to false and 0, before routing.
            SpUtil.getInstance().removeValue("progress");
            SpUtil.getInstance().removeValue("datetime");
            SpUtil.getInstance().removeValue("ISLOOK_AD");
            SpUtil.getInstance().removeValue("ALLTASK_NUM");
            SpUtil.getInstance().removeValue("ADVIDEO_NUM");
            SpUtil.getInstance().removeValue("WATCHNEWS");
            SpUtil.getInstance().removeValue("WATCHVIDEO");

            SpUtil.getInstance().setBooleanValue("WECHATREAD", false);
            SpUtil.getInstance().setIntVlaue("GRAD3", 0);
            //判断是否是第一次登录
            isFirstLogin();
        } else {
            CommonUtil.showToast(evcResponse.ErrorMsg);
        }
        CommonUtil.showToast(evcResponse.ErrorMsg);
    }

    /**
     * When "islogin" reads false, it is set to true and the guide opens, so later logins go
     * straight to MainActivity. Both paths finish this screen.
     */
    private void isFirstLogin() {
        loggedInBefore = SpUtil.getInstance().getBooleanValue("islogin");
        if (!loggedInBefore) {
            SpUtil.getInstance().setBooleanValue("islogin", true);
            //跳转向导页
            toActivityFinish(GuideActivity.class);
        } else {
            //不是第一次登录，跳转主页
            toActivityFinish(MainActivity.class);
        }
    }

}
