/*
 * Shows two wallet balances of a member. getInstance stores the member in the arguments under
 * "user"; initData reads it back, walks the member's wallet list, and writes the balance of the
 * wallet keyed "HD" into tvProperty and that of the wallet keyed "SDHD" into tvLock.
 */
package com.ralmetec.hongdou.ui.menu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;

public class HongDouFragment extends BaseFragment {

    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_lock)
    TextView tvLock;

    private String TAG = "HongDouFragment";

    /**
     * The member goes into the arguments bundle under the same "user" key that initData reads.
     */
    public static Fragment getInstance(UserInfoDateBean.MemberBean memberBean) {
        HongDouFragment hongDouFragment = new HongDouFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", memberBean);
        hongDouFragment.setArguments(bundle);
        return hongDouFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_hd_property;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            UserInfoDateBean.MemberBean memberBean = (UserInfoDateBean.MemberBean) arguments.getSerializable("user");
            // Every wallet is checked and other keys are ignored; a view keeps its layout text
            // when no wallet matches, and if a key appears more than once the last match wins.
            for(int i = 0; i < memberBean.getWalletList().size(); i++){
                if(memberBean.getWalletList().get(i).getMapKey().equals("HD")){
                    // Each view is written only while it is bound.
                    if(tvProperty != null){
                        tvProperty.setText(memberBean.getWalletList().get(i).getBalance()+"");
                    }
                }else if(memberBean.getWalletList().get(i).getMapKey().equals("SDHD")){
                    if (tvLock != null){
                        tvLock.setText(memberBean.getWalletList().get(i).getBalance()+"");
                    }
                }
            }
        }
    }

}
