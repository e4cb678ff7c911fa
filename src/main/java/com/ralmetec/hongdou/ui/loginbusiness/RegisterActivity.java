/*
 * Runs the registration screen. initData asks the model for an image code, whose image and EnCode
 * arrive in GetTuCodeSuccess. Tapping tv_code posts the phone, the typed image code and that
 * EnCode with OkGo to request an SMS code, and success starts a 60-second countdown on tvCode.
 * tv_register validates the fields and calls BusinessImpl.handlerRegister, whose answer in
 * GetRegisterSuccess closes the screen on success. A shared TextWatcher keeps the register button
 * disabled until the required fields have text.
 */
package com.ralmetec.hongdou.ui.loginbusiness;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.loginbusiness.bean.PhoneCodeDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.bean.RegisterUserBean;
import com.ralmetec.hongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetRegisterListener;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.ralmetec.hongdou.ui.loginbusiness.model.BusinessModel;
import com.ralmetec.hongdou.ui.loginbusiness.model.impl.BusinessImpl;
import com.ralmetec.hongdou.utils.CheckUtil;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.CountDownTimerUtils;

public class RegisterActivity extends BaseActivity implements GetTuCodeListener,
        GetRegisterListener {


    @BindView(R.id.img_tu_code)
    ImageView imgTuCode;
    @BindView(R.id.et_tu_code)
    EditText etTuCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd_1)
    EditText etPwd1;
    @BindView(R.id.et_pwd_2)
    EditText etPwd2;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_money_psd)
    EditText etMoneyPsd;
    @BindView(R.id.et_money_psd2)
    EditText etMoneyPsd2;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    /**
     * EnCode from the latest successful image-code response. It stays null until one arrives and
     * is replaced each time the image is refreshed.
     */
    private String encode;
    private BusinessModel model;
    private String phone, tuCode;
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        editPhone.addTextChangedListener(textWatcher);
        etTuCode.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPwd1.addTextChangedListener(textWatcher);
        etPwd2.addTextChangedListener(textWatcher);
        // The invite code is watched too, but the watcher does not require it, so typing there
        // only re-evaluates the other fields.
        etInviteCode.addTextChangedListener(textWatcher);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        model = new BusinessImpl();
        model.handlerCode(this, this);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phoneString = editPhone.getText().toString();
            String tuString = etTuCode.getText().toString();
            String code = etCode.getText().toString();
            String psd1 = etPwd1.getText().toString();
            String psd2 = etPwd2.getText().toString();
            String inviteCode = etInviteCode.getText().toString();

            // Phone, image code, SMS code and both passwords must be non-empty. The invite code
            // stays optional, matching goRegister's CheckUtil call.
            tvRegister.setEnabled(!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(tuString)
                    && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(psd1) && !TextUtils.isEmpty(psd2));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void getPhoneCode() {

        phone = editPhone.getText().toString();
        tuCode = etTuCode.getText().toString();

        // Sends the AppRq header and pairs the typed image code with the EnCode stored alongside
        // the image currently shown.
        OkGo.<EvcResponse<PhoneCodeDateBean>>post("https://203.0.113.10/QT/DefaultF/RegisterCode")
                .headers("AppRq", "1")
                .params("Tel", phone)
                .params("VerifyCode", tuCode)
                .params("EnCode", encode)
                .execute(new JsonCallback<EvcResponse<PhoneCodeDateBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<PhoneCodeDateBean>> response) {
                        if (response.body().isSuccess()) {
                            // 60000 ms in 1000 ms steps gives 60 ticks on tvCode. The timer is
                            // kept in a field so onDestroy can cancel it, and each success
                            // replaces the reference.
                            mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                        } else {
                            CommonUtil.showToast(response.body().ErrorMsg);
                        }
                    }

                });

    }

    @Override
    public void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> evcResponse) {
        if (evcResponse.isSuccess()) {
            // Glide loads only while the view is bound, but EnCode is stored either way for the
            // next SMS request.
            if (imgTuCode != null) {
                Glide.with(this).load(evcResponse.Data.getImageUrl()).into(imgTuCode);
            }
            encode = evcResponse.Data.getEnCode();
        } else {
            CommonUtil.showToast(evcResponse.ErrorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            // Cancelling stops tick callbacks from touching tvCode after the activity is gone.
            mCountDownTimerUtils.cancle();
        }
    }

    @OnClick({R.id.img_tu_code, R.id.tv_code, R.id.tv_go_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tu_code:
                model.handlerCode(this, this);
                break;
            case R.id.tv_code:
                getPhoneCode();
                break;
            case R.id.tv_go_login:
                // Just finishes, returning to whichever screen started registration.
                finish();
                break;
            case R.id.tv_register:
                goRegister();
                break;
        }
    }

    private void goRegister() {
        String phone = editPhone.getText().toString();
        String tuCode = etTuCode.getText().toString();
        String code = etCode.getText().toString();
        String psd1 = etPwd1.getText().toString();
        String psd2 = etPwd2.getText().toString();
        String inviteCode = etInviteCode.getText().toString();
        if (CheckUtil.checkEditText(this, editPhone, etTuCode, etCode, etPwd1, etPwd2)) {
            // A separate BusinessImpl is created here instead of reusing model, and the result
            // returns through GetRegisterSuccess. Both passwords are passed as typed; this method
            // does not compare them.
            new BusinessImpl().handlerRegister(phone, tuCode, code, psd1, psd2, inviteCode, this);
        }
    }

    @Override
    public void GetRegisterSuccess(EvcResponse<RegisterUserBean> evcResponse) {
        // Success closes the screen; the message is shown in either case.
        if (evcResponse.isSuccess()) {
            finish();
        }
        CommonUtil.showToast("" + evcResponse.ErrorMsg);
    }


}
