/*
 * Four asynchronous steps run in order. initData loads the pay types as RadioButtons. The submit
 * posts the name, ID number and chosen value. The returned PostForm is paid through Alipay on a
 * worker thread. mHandler then brings the result back to the UI thread to start a fresh member
 * read. payType and valueType carry state between these steps. ErrorCode -10 on a server answer
 * goes to OverdueUtil.overdueMessage.
 */
package com.ralmetec.hongdou.ui.menu;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserInfoListener;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.fragment.model.impl.UserImpl;
import com.ralmetec.hongdou.ui.menu.listener.GetPayTypeListener;
import com.ralmetec.hongdou.ui.menu.listener.GetRealRZListener;
import com.ralmetec.hongdou.ui.menu.model.PropertyModel;
import com.ralmetec.hongdou.ui.menu.model.bean.PayTypeBean;
import com.ralmetec.hongdou.ui.menu.model.bean.RealRZDateBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;
import com.ralmetec.hongdou.utils.CheckUtil;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.utils.PayResult;
import com.ralmetec.hongdou.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 实名认证: real name, ID number and a pay type; the submit answers an Alipay order. After the payment the
 * member is read again from the server, which alone decides whether the verification is paid.
 */
public class IdentityAuthenticationActivity extends BaseActivity implements GetPayTypeListener, GetRealRZListener,
        GetUserInfoListener, View.OnClickListener {

    private EditText etRealName, etIdCard;
    private RadioGroup rgPayType;
    /**
     * Filled by GetPayTypeSuccess; each button's id is its index in this list.
     */
    private List<PayTypeBean.TypeBean> payType;
    /**
     * Value of the checked pay type. It stays null until a button is checked, and onClick refuses
     * to submit while it is null.
     */
    private String valueType;
    private PropertyModel model = new PropertyImpl();

    @Override
    protected int getlayoutId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    protected void initView() {
        setToolBar(findViewById(R.id.tl_toolbar_include));
        ((TextView) findViewById(R.id.tv_title_include)).setText("实名认证");
        etRealName = findViewById(R.id.et_real_name);
        etIdCard = findViewById(R.id.et_id_card);
        rgPayType = findViewById(R.id.rg_pay_type);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the index set as the button's id. With three types, checking the
                // second sets valueType to payType.get(1).getValue().
                valueType = payType.get(checkedId).getValue();
            }
        });
    }

    @Override
    protected void initData() {
        model.handlerPayType(this, this);
    }

    @Override
    public void GetPayTypeSuccess(EvcResponse<PayTypeBean> response) {
        if (response.isSuccess()) {
            payType = response.getData().getPayType();
            // One button per type, in server order. setId(i) must equal the list index, because
            // the change listener looks the type up by id.
            for (int i = 0; i < payType.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setId(i);
                radioButton.setText(payType.get(i).getText());
                rgPayType.addView(radioButton);
                // check(i) fires the change listener, so a preselected type sets valueType without
                // a tap. If several types are flagged, the last one wins.
                if (payType.get(i).isSelected()) {
                    rgPayType.check(i);
                }
            }
        } else if (response.getErrorCode() == -10) {
            OverdueUtil.overdueMessage(this, response.getErrorMsg());
        } else {
            CommonUtil.showToast(response.getErrorMsg());
        }
    }

    @Override
    public void onClick(View v) {//提交认证
        // Both text fields must pass CheckUtil, and a pay type must be chosen, before anything is
        // sent.
        if (CheckUtil.checkEditText(this, etRealName, etIdCard)) {
            if (valueType == null) {
                CommonUtil.showToast("请选择支付方式");
                return;
            }
            model.handlerRealSuccess(this, etRealName.getText().toString(), etIdCard.getText().toString(), valueType, this);
        }
    }

    @Override
    public void GetRealRZSuccess(EvcResponse<RealRZDateBean> response) {
        if (response.isSuccess()) {
            aliPay(response.getData().getPostForm());
        } else if (response.getErrorCode() == -10) {
            OverdueUtil.overdueMessage(this, response.getErrorMsg());
        } else {
            CommonUtil.showToast(response.getErrorMsg());
        }
    }

    private void aliPay(final String postForm) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, so it runs here off the UI thread. Its
                // result map is posted to mHandler rather than used on this thread.
                PayTask alipay = new PayTask(IdentityAuthenticationActivity.this);
                Map<String, String> result = alipay.payV2(postForm, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(runnable).start();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created along with the activity, so handleMessage runs on the main thread, where the toasts
     * and the member request are started.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The map is wrapped in PayResult to read resultStatus. Only 9000 leads on to the
            // member read; 6001 and every other status end in a toast.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 判断resultStatus 为9000则代表支付成功，再由服务器告知是否已认证
            if ("9000".equals(payResult.getResultStatus())) {
                new UserImpl().handlerUserInfo(IdentityAuthenticationActivity.this, IdentityAuthenticationActivity.this);
            } else if ("6001".equals(payResult.getResultStatus())) {
                CommonUtil.showToast("已取消支付");
            } else {
                CommonUtil.showToast("支付失败，请重试");
            }
        }
    };

    @Override
    public void GetUserInfoSuccess(EvcResponse<UserInfoDateBean> response) {
        // Paying alone does not finish the screen: it closes only when the fresh member has IsRZ
        // true, after the member is saved with SPUtil and authSuccess is posted on EventBus. Any
        // failed or unverified answer, including -10, only toasts 认证未完成 and leaves the screen
        // open.
        if (response.isSuccess() && response.getData().getMember().isIsRZ()) {
            SPUtil.setUser(this, response.getData().getMember());
            EventBus.getDefault().post(new SendMessagesEvent("authSuccess"));
            CommonUtil.showToast("认证成功");
            finish();
        } else {
            CommonUtil.showToast("认证未完成");
        }
    }
}
