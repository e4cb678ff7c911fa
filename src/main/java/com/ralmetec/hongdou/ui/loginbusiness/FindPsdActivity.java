/*
 * Runs password recovery in three steps. initData loads a picture captcha and keeps its EnCode in
 * encode, and tapping the image reloads it. Tapping tvCode posts the phone, the typed captcha and
 * encode to ask for an SMS code. Tapping tv_find_psd posts the full form. A successful SMS request
 * starts a countdown on tvCode, which onDestroy cancels. Answers arrive through GetTuCodeSuccess
 * and the inline JsonCallbacks, which toast ErrorMsg when isSuccess is false.
 */
package com.ralmetec.hongdou.ui.loginbusiness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.bean.PhoneCodeDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.ralmetec.hongdou.ui.loginbusiness.model.BusinessModel;
import com.ralmetec.hongdou.ui.loginbusiness.model.impl.BusinessImpl;
import com.ralmetec.hongdou.utils.CheckUtil;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.CountDownTimerUtils;

/** 找回密码: a registered phone gets an SMS code (after the picture captcha) and sets a new login password. */
public class FindPsdActivity extends BaseActivity implements View.OnClickListener, GetTuCodeListener {

    private EditText editPhone, etTuCode, etCode, etPwd1, etPwd2;
    private ImageView imgTuCode;
    private TextView tvCode;
    /**
     * EnCode of the captcha on screen. It is null until the first successful GetTuCodeSuccess and
     * is replaced on each successful reload, so the SMS request sends the EnCode of the most
     * recently loaded image.
     */
    private String encode;
    private BusinessModel model;
    /**
     * Set only once an SMS code has been sent; otherwise it stays null, which onDestroy checks.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_find_psd;
    }

    @Override
    protected void initView() {
        editPhone = findViewById(R.id.edit_phone);
        etTuCode = findViewById(R.id.et_tu_code);
        imgTuCode = findViewById(R.id.img_tu_code);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPwd1 = findViewById(R.id.et_pwd_1);
        etPwd2 = findViewById(R.id.et_pwd_2);
        imgTuCode.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_find_psd).setOnClickListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The model is created here, before any tap can reach onClick, which also uses it to
        // reload the captcha.
        model = new BusinessImpl();
        model.handlerCode(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_tu_code:
                model.handlerCode(this, this);
                break;
            case R.id.tv_code:
                getPhoneCode();
                break;
            case R.id.tv_find_psd:
                findPsd();
                break;
        }
    }

    @Override
    public void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> evcResponse) {
        // On success, the new image goes into imgTuCode and its EnCode replaces encode. On
        // failure, the old image and encode stay as they were.
        if (evcResponse.isSuccess()) {
            Glide.with(this).load(evcResponse.Data.getImageUrl()).into(imgTuCode);
            encode = evcResponse.Data.getEnCode();
        } else {
            CommonUtil.showToast(evcResponse.ErrorMsg);
        }
    }

    /**
     * Unlike findPsd, this request does not run the fields through CheckUtil first. When the
     * server refuses, its ErrorMsg is toasted.
     */
    private void getPhoneCode() {
        OkGo.<EvcResponse<PhoneCodeDateBean>>post("https://203.0.113.10/QT/DefaultF/FindPwdCode")
                .headers("AppRq", "1")
                .params("Tel", editPhone.getText().toString())
                .params("VerifyCode", etTuCode.getText().toString())
                .params("EnCode", encode)
                .execute(new JsonCallback<EvcResponse<PhoneCodeDateBean>>(this) {
                    @Override
                    public void onSuccess(Response<EvcResponse<PhoneCodeDateBean>> response) {
                        if (response.body().isSuccess()) {
                            // Each accepted request makes a new timer on tvCode, and the field
                            // keeps the latest one for onDestroy.
                            mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                        } else {
                            CommonUtil.showToast(response.body().ErrorMsg);
                        }
                    }
                });
    }

    private void findPsd() {
        // Nothing is sent unless CheckUtil.checkEditText accepts all five fields.
        if (CheckUtil.checkEditText(this, editPhone, etTuCode, etCode, etPwd1, etPwd2)) {
            OkGo.<EvcResponse<EmptyDateBean>>post("https://203.0.113.10/QT/DefaultF/FindPwd")
                    .headers("AppRq", "1")
                    .params("Tel", editPhone.getText().toString())
                    .params("VerifyCode", etTuCode.getText().toString())
                    .params("PhoneCode", etCode.getText().toString())
                    .params("LoginPwd", etPwd1.getText().toString())
                    .params("ConfirmPwd", etPwd2.getText().toString())
                    .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(this) {
                        @Override
                        public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                            // On success the screen closes. In both cases the server's ErrorMsg is
                            // toasted.
                            if (response.body().isSuccess()) {
                                finish();
                            }
                            CommonUtil.showToast(response.body().ErrorMsg);
                        }
                    });
        }
    }

    /**
     * Stops the countdown, if one was started, when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancle();
        }
    }
}
