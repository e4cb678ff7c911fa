/*
 * Shows a member's grade name and recommend count. getInstance stores the member in the fragment
 * arguments under "user", and initData reads it back from there and writes the two values into the
 * bound text views.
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

public class GradeFragment extends BaseFragment {

    @BindView(R.id.tv_mine_liveness)
    TextView tvMineLiveness;
    @BindView(R.id.tv_tui_num)
    TextView tvTuiNum;

    /**
     * The member travels in the arguments bundle, which the system keeps when it recreates the
     * fragment, so this factory is the way to create the fragment.
     */
    public static Fragment getInstance(UserInfoDateBean.MemberBean memberBean) {
        GradeFragment gradeFragment = new GradeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", memberBean);
        gradeFragment.setArguments(bundle);
        return gradeFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_grade;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Reads the arguments rather than the bundle parameter; nothing is shown when there are no
        // arguments or no member, and each view is skipped while it is unbound.
        Bundle arguments = getArguments();
        if (arguments != null) {
            UserInfoDateBean.MemberBean memberBean = (UserInfoDateBean.MemberBean) arguments.getSerializable("user");
            if (memberBean != null) {
                if (tvMineLiveness != null) {
                    tvMineLiveness.setText(memberBean.getGrade2Name());
                }
                if (tvTuiNum != null) {
                    // Appending "" turns the count into text for the view.
                    tvTuiNum.setText(  memberBean.getRecommandNumber() +"");
                }
            }
        }
    }

}
