/*
 * Edits the member's nickname and avatar. initData prefills both from the stored member, and the
 * save button sends the trimmed nickname through NoticeModel.handlerUpdateNick. Tapping the avatar
 * opens an image picker; the picked image is copied to a cache file and passed to
 * handlerUpLoadimg. Each answer arrives in its own listener method, which updates the screen or
 * reports the error.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.userinfo.bean.UpLoadImageDateBean;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpLoadImageListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpdateNickListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.ui.userinfo.model.impl.NoticeImpl;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Edits the member's nickname (posted as a String event for the Mine tab) and avatar (a picked
 * image is uploaded and becomes the avatar).
 */
public class UserInfoActivity extends BaseActivity implements GetUpdateNickListener, GetUpLoadImageListener {

    /**
     * Request code that lets onActivityResult tell the picker's result apart from others.
     */
    private static final int PICK_IMAGE = 1;

    private ImageView ivHead;
    private EditText etNickname;
    private NoticeModel model = new NoticeImpl();
    /**
     * The nickname last sent; GetUpdateNickSuccess posts this value, not the field's current text.
     */
    private String nickName;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.tl_toolbar_include);
        setToolBar(toolbar);
        ((TextView) findViewById(R.id.tv_title_include)).setText("个人信息");
        ivHead = findViewById(R.id.iv_head);
        etNickname = findViewById(R.id.et_nickname);
    }

    @Override
    protected void initEvent() {
        ivHead.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            nickName = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                CommonUtil.showToast("请输入昵称");
                return;
            }
            model.handlerUpdateNick(this, nickName, this);
        });
    }

    @Override
    protected void initData() {
        UserInfoDateBean.MemberBean member = SPUtil.getUser(this);
        // Without a stored member, both fields stay as the layout defines them.
        if (member == null) {
            return;
        }
        etNickname.setText(member.getNiName());
        String head = member.getHeadIcon();
        if (head != null) {
            // A value containing "http" is loaded as is; otherwise it is appended to a fixed base.
            // Load errors show app_logo.
            Glide.with(this).load(head.indexOf("http") != -1 ? head : "https://203.0.113.1/PluginView/Qt/phone/1/" + head)
                    .error(R.mipmap.app_logo).into(ivHead);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result with no content URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Every pick overwrites the same head.png in the cache directory, so only the latest image
        // is kept there.
        File file = new File(getCacheDir(), "head.png");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB blocks until read returns no more bytes; try-with-resources closes
            // both streams even when the copy fails.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // If reading or writing fails, no upload is made.
            CommonUtil.showToast("图片读取失败");
            return;
        }
        model.handlerUpLoadimg(this, file, this);
    }

    @Override
    public void GetUpLoadImageSuccess(UpLoadImageDateBean body) {
        if (body.isIsSuccess()) {
            // The avatar shown is the URL the server returns, not the local file.
            Glide.with(this).load(body.getData().getUrl()).error(R.mipmap.app_logo).into(ivHead);
            CommonUtil.showToast("头像已更新");
        } else if (body.getErrorCode() == -10) {
            OverdueUtil.overdueMessage(this, body.getErrorMsg());
        } else {
            CommonUtil.showToast(body.getErrorMsg());
        }
    }

    @Override
    public void GetUpdateNickSuccess(EvcResponse<EmptyDateBean> body) {
        if (body.IsSuccess) {
            // The nickname is posted as a plain String event, and unlike the signature screen,
            // this one stays open after saving.
            EventBus.getDefault().post(nickName);
            CommonUtil.showToast("修改成功");
        } else if (body.getErrorCode() == -10) {
            OverdueUtil.overdueMessage(this, body.getErrorMsg());
        } else {
            CommonUtil.showToast(body.getErrorMsg());
        }
    }
}
