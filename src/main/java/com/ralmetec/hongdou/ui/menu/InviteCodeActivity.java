/*
 * Shows the member's referral code, link and QR image. initView binds the three views, initData
 * asks PropertyImpl.handlerQRCode for the data, and GetQRCodeSuccess fills the views from the
 * answer. initView has to have run before the answer arrives, because the callback writes straight
 * into the bound views.
 */
package com.ralmetec.hongdou.ui.menu;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.listener.GetQRCodeListener;
import com.ralmetec.hongdou.ui.menu.model.bean.QRCodeDateBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

//邀请码: the member's invite code, link and QR image
public class InviteCodeActivity extends BaseActivity implements GetQRCodeListener {

    private TextView tvInviteCode, tvInviteLink;
    private ImageView ivQrCode;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView() {
        setToolBar(findViewById(R.id.tl_toolbar_include));
        ((TextView) findViewById(R.id.tv_title_include)).setText("邀请码");
        tvInviteCode = findViewById(R.id.tv_invite_code);
        tvInviteLink = findViewById(R.id.tv_invite_link);
        ivQrCode = findViewById(R.id.iv_qr_code);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The activity is passed as the first argument and also as the GetQRCodeListener that
        // receives the answer.
        new PropertyImpl().handlerQRCode(this, "https://203.0.113.10/QT/MemberF/GetReferralQRCode", this);
    }

    @Override
    public void GetQRCodeSuccess(EvcResponse<QRCodeDateBean> response) {
        // There are three outcomes. Success fills the code and link, and Glide loads the QR URL
        // into ivQrCode. Error code -10 goes to OverdueUtil.overdueMessage. Any other failure only
        // shows the server's message as a toast.
        if (response.isSuccess()) {
            tvInviteCode.setText(response.getData().getReferrCode());
            tvInviteLink.setText(response.getData().getReferralLink());
            Glide.with(this).load(response.getData().getQRCodeUrl()).into(ivQrCode);
        } else if (response.getErrorCode() == -10) {
            OverdueUtil.overdueMessage(this, response.getErrorMsg());
        } else {
            CommonUtil.showToast(response.getErrorMsg());
        }
    }
}
