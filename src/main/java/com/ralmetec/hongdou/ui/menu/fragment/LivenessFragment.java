/*
 * Shows a member's liveness figures, taken from the wallet keyed "HYD" together with the member's
 * team performance value. getInstance stores the member under "user" in the arguments, and
 * initData reads it back and fills three text views.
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

public class LivenessFragment extends BaseFragment {
    @BindView(R.id.tv_mine_liveness)
    TextView tvMineLiveness;
    @BindView(R.id.tv_base_liveness)
    TextView tvBaseLiveness;
    @BindView(R.id.tv_addition_liveness)
    TextView tvAdditionLiveness;

    /**
     * Same pattern as the other member fragments: the member is passed only through the "user"
     * argument.
     */
    public static Fragment getInstance(UserInfoDateBean.MemberBean memberBean) {
        LivenessFragment livenessFragment = new LivenessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", memberBean);
        livenessFragment.setArguments(bundle);
        return livenessFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_liveness;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            UserInfoDateBean.MemberBean memberBean = (UserInfoDateBean.MemberBean) arguments.getSerializable("user");
            // Only the "HYD" wallet is used; if it is absent all three views keep their layout
            // text, and if several wallets match, the last one is shown.
            for (int i = 0; i < memberBean.getWalletList().size(); i++) {
                if (memberBean.getWalletList().get(i).getMapKey().equals("HYD")) {
                    if (tvMineLiveness != null) {
                        // This builds text, not a sum: values printed as 5 and 3 show "5+3", while
                        // the two views below show 5 and 3 on their own.
                        tvMineLiveness.setText( memberBean.getWalletList().get(i).getBalance()+"+"+memberBean.getTeamPerformance());
                    }
                    if (tvBaseLiveness != null) {
                        tvBaseLiveness.setText(memberBean.getWalletList().get(i).getBalance()+"");
                    }
                    if (tvAdditionLiveness != null) {
                        tvAdditionLiveness.setText(memberBean.getTeamPerformance() + "");
                    }
                }
            }

        }
    }

}
