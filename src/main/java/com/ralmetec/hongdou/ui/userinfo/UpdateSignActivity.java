/*
 * Lets the member change their signature. initData prefills the field with the stored member's
 * note, the save button trims the text and sends it through NoticeModel.handlerUpdateSign, and
 * GetUpdateSignSuccess handles the answer. The text sent is kept in the sign field so the success
 * callback posts exactly that value.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.UpSignBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpdateSignListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.ui.userinfo.model.impl.NoticeImpl;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the member's signature; a saved signature is posted as UpSignBean for the Mine tab.
 */
public class UpdateSignActivity extends BaseActivity implements GetUpdateSignListener {

    private EditText etSign;
    private NoticeModel model = new NoticeImpl();
    /**
     * The last text sent to the server, read again in GetUpdateSignSuccess.
     */
    private String sign;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_update_sign;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.tl_toolbar_include);
        setToolBar(toolbar);
        ((TextView) findViewById(R.id.tv_title_include)).setText("个性签名");
        etSign = findViewById(R.id.et_sign);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Input that is blank after trimming, such as "   ", is refused before any request is
            // made.
            sign = etSign.getText().toString().trim();
            if (TextUtils.isEmpty(sign)) {
                CommonUtil.showToast("请输入个性签名");
                return;
            }
            model.handlerUpdateSign(this, sign, this);
        });
    }

    @Override
    protected void initData() {
        UserInfoDateBean.MemberBean member = SPUtil.getUser(this);
        // If there is no stored member, or the note is null, the field stays empty.
        if (member != null && member.getNote() != null) {
            etSign.setText(member.getNote());
        }
    }

    @Override
    public void GetUpdateSignSuccess(EvcResponse<EmptyDateBean> body) {
        // On success the activity posts the event and closes. Error code -10 goes to
        // OverdueUtil.overdueMessage. Other errors only show the message and keep the screen open
        // for another try.
        if (body.IsSuccess) {
            EventBus.getDefault().post(new UpSignBean(sign));
            CommonUtil.showToast("修改成功");
            finish();
        } else if (body.getErrorCode() == -10) {
            OverdueUtil.overdueMessage(this, body.getErrorMsg());
        } else {
            CommonUtil.showToast(body.getErrorMsg());
        }
    }
}
