/*
 * Shows the stored member's avatar, nickname and level name, and offers payment through a bottom
 * dialog. The dialog is built once and opened by both the open icon and the submit button. Each
 * time the screen resumes it reads the integer GRAD3 from SpUtil and closes itself if the value is
 * non-zero, so coming back after that value has been set dismisses the screen.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.taolei.common.utils.SpUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.utils.SPUtil;
import com.ralmetec.hongdou.view.OpenPayBottomDialog;

/**
 * @description 支付界面
 */

public class PayForActivity extends BaseActivity {
    @BindView(R.id.iv_pay_back)
    ImageView ivPayBack;
    @BindView(R.id.iv_pay_user_head)
    CircleImageView ivPayUserHead;
    @BindView(R.id.tv_pay_user_name)
    TextView tvPayUserName;
    @BindView(R.id.tv_pay_lv)
    TextView tvPayLv;
    @BindView(R.id.iv_pay_open)
    ImageView ivPayOpen;
    @BindView(R.id.tv_pay_submit)
    TextView tvPaySubmit;

    private String TAG="PayForActivity";

    private OpenPayBottomDialog payDialog;



    @Override
    protected void initView() {
        // Created once here and reused for every show, so both buttons open the same dialog
        // instance.
        payDialog=new OpenPayBottomDialog(this);

    }

    @Override
    protected void initEvent() {
        UserInfoDateBean.MemberBean member = SPUtil.getUser(this);
        // With no stored member, the three views keep their layout defaults; if the avatar fails
        // to load, Glide shows the app logo.
        if (member!=null) {
            Glide.with(this).load(member.getHeadIcon()).error(R.mipmap.app_logo).into(ivPayUserHead);
            tvPayUserName.setText(member.getNiName());
            tvPayLv.setText(member.getGrade2Name());
        }

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_pay_for;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        int grade3 = SpUtil.getInstance().getIntValue("GRAD3");
        // Checked in onResume rather than once at creation, so returning from the payment flow
        // with a non-zero GRAD3 closes this screen.
        if (grade3!=0){
            finish();
        }
    }

    @OnClick({R.id.iv_pay_back, R.id.iv_pay_open, R.id.tv_pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pay_back:
                PayForActivity.this.finish();
                break;
            case R.id.iv_pay_open:
                payDialog.show();
                break;
            case R.id.tv_pay_submit:
                payDialog.show();
                break;
        }
    }
}
