/*
 * Lets the user view and edit the bank card used for payments. On data setup it requests the bank
 * list asynchronously, then prefills the holder name, bank name, sub-branch and card number from
 * the BankInfoDateBean argument. Tapping the bank row opens SelectBnakDialog over the fetched
 * list, and the chosen name is written back into the bank-name text. The save button validates the
 * three edit fields plus the chosen bank name before posting through the shared PropertyModel, and
 * server messages from both requests appear as toasts.
 */
package com.ralmetec.hongdou.ui.menu.payfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.menu.listener.GetBankListListener;
import com.ralmetec.hongdou.ui.menu.listener.GetSaveEditBankStatusListener;
import com.ralmetec.hongdou.ui.menu.model.PropertyModel;
import com.ralmetec.hongdou.ui.menu.model.bean.BankInfoDateBean;
import com.ralmetec.hongdou.ui.menu.model.bean.BankListDateBean;
import com.ralmetec.hongdou.ui.menu.model.impl.PropertyImpl;
import com.ralmetec.hongdou.utils.CheckUtil;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.view.SelectBnakDialog;

import java.util.List;

public class BandFragment extends BaseFragment implements SelectBnakDialog.SelectListener, GetBankListListener, GetSaveEditBankStatusListener {
    private String TAG = "BandFragment====";
    @BindView(R.id.et_nickname)
    EditText nickName;
    @BindView(R.id.tv_bank_name)
    TextView bankName;
    @BindView(R.id.et_z_bank)
    EditText etZBank;
    @BindView(R.id.et_bank_id)
    EditText etBankId;

    /**
     * Stays null until GetBankListSuccess delivers a successful response; the dialog opened from
     * the bank row receives whatever value this holds at that moment, null included.
     */
    private List<BankListDateBean.ListBean> list;

    /**
     * Assigned only in initData, which saveBankCard depends on having run first.
     */
    private PropertyModel model;


    public static Fragment getInstance(BankInfoDateBean bankInfo) {
        BandFragment bandFragment = new BandFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean", bankInfo);
        bandFragment.setArguments(bundle);
        return bandFragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_band;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        model = new PropertyImpl();
        // Started before prefilling; the result returns later, on its own, to GetBankListSuccess.
        model.handlerBankList(getActivity(), this);


        BankInfoDateBean dateBean = (BankInfoDateBean) getArguments().getSerializable("dateBean");
        if (dateBean != null) {
            // Each field is set only when the stored value is non-empty, and getMember() is
            // dereferenced without a null check.
            if (!TextUtils.isEmpty(dateBean.getMember().getCardName())) {
                nickName.setText(dateBean.getMember().getCardName());
            }
            if (!TextUtils.isEmpty(dateBean.getMember().getBankName())) {
                bankName.setText(dateBean.getMember().getBankName());
            }
            if (!TextUtils.isEmpty(dateBean.getMember().getSubBranchBank())) {
                etZBank.setText(dateBean.getMember().getSubBranchBank());
            }
            if (!TextUtils.isEmpty(dateBean.getMember().getCardNumber())) {
                etBankId.setText(dateBean.getMember().getCardNumber());
            }
        }
    }


    @OnClick({R.id.relative_bank_name, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_bank_name:
                SelectBnakDialog dialog = new SelectBnakDialog(getActivity(), list);
                dialog.setOnListener(this);
                dialog.show();

                break;

            case R.id.btn_save:
                saveBankCard();
                break;
        }
    }

    private void saveBankCard() {
        String nickname, bankname, bankid, zbank;
        nickname = nickName.getText().toString();
        bankname = bankName.getText().toString();
        bankid = etBankId.getText().toString();
        zbank = etZBank.getText().toString();
        // checkEditText covers only the three EditTexts; the bank name is a TextView filled by the
        // dialog or the prefill, so it is checked separately, and an empty one ends the save with
        // no message.
        if (CheckUtil.checkEditText(getActivity(), nickName, etZBank, etBankId)) {
            if (TextUtils.isEmpty(bankname)) {
                return;
            }
            // Values are reordered into the model's positional order: bank name, sub-branch, card
            // number, holder name.
            model.handlerBankEditStatus(getActivity(), bankname, zbank, bankid, nickname, this);
        }
    }

    @Override
    public void resultActivity(String name) {
        bankName.setText(name);
    }

    @Override
    public void GetBankListSuccess(EvcResponse<BankListDateBean> response) {

        // On failure the previous list is kept (null if none has arrived yet) and the server's
        // message is toasted instead.
        if (response.isSuccess()) {
            list = response.getData().getList();
        } else {
            CommonUtil.showToast(response.ErrorMsg);
        }


    }

    @Override
    public void GetSaveEditBankSuccess(EvcResponse<EmptyBean> response) {
        // Toasts ErrorMsg whether or not the save succeeded.
        CommonUtil.showToast(response.ErrorMsg);
    }


}
