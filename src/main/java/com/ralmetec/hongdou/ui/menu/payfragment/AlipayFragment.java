/*
 * Shows and saves the user's Alipay account. On setup it prefills the nickname and account fields
 * from the BankInfoDateBean it was created with. The save button validates both fields before
 * posting them through PropertyImpl, and the server's message is shown as a toast whether or not
 * the save succeeded.
 */
package com.ralmetec.hongdou.ui.menu.payfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.listener.EditAliPayListener;
import com.ralmetec.hongdou.ui.menu.model.bean.BankInfoDateBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;
import com.ralmetec.hongdou.utils.CheckUtil;
import com.ralmetec.hongdou.utils.CommonUtil;

public class AlipayFragment extends BaseFragment implements EditAliPayListener {


    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.relative_ni_name)
    RelativeLayout relativeNiName;
    @BindView(R.id.et_ali_id)
    EditText etAliId;
    @BindView(R.id.ti_bt_select)
    Button tiBtSelect;

    /**
     * Stores the bean in the arguments under "dateBean", the key initData reads back; a null bean
     * is allowed and simply leaves both fields unfilled.
     */
    public static Fragment getInstance(BankInfoDateBean bankInfo) {
        AlipayFragment alipayFragment = new AlipayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean", bankInfo);
        alipayFragment.setArguments(bundle);
        return alipayFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ali_pay;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was made through getInstance, and
        // getMember() is dereferenced without a check once the bean is present.
        BankInfoDateBean dateBean = (BankInfoDateBean) getArguments().getSerializable("dateBean");
        if (dateBean != null) {
            // Each field is filled only when the stored value is non-empty, so an unset value
            // leaves the field as the layout defines it.
            if (!TextUtils.isEmpty(dateBean.getMember().getAlipayName())) {
                etNickname.setText(dateBean.getMember().getAlipayName());
            }
            if (!TextUtils.isEmpty(dateBean.getMember().getAlipay())) {
                etAliId.setText(dateBean.getMember().getAlipay());
            }
        }


    }

    @OnClick(R.id.ti_bt_select)
    public void onViewClicked() {

        String nickName, zfb;
        nickName = etNickname.getText().toString();
        zfb = etAliId.getText().toString();

        // Both texts are read before validation; zfb goes first because handlerAliEditStatus takes
        // the account before the nickname.
        if (CheckUtil.checkEditText(getActivity(), etNickname, etAliId)) {
            new PropertyImpl().handlerAliEditStatus(getActivity(), zfb, nickName, this);
        }

    }

    @Override
    public void EditAliPaySuccess(EvcResponse<EmptyBean> response) {
        // Toasts ErrorMsg without checking isSuccess, so this one path reports both success and
        // failure messages.
        CommonUtil.showToast(response.ErrorMsg);
    }
}
