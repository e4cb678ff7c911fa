/*
 * Shows the user's tribe page: three performance totals, the recommender's masked name, a team
 * count, and two tabs of authenticated and unauthenticated members. initView sets up the tab pager
 * and creates the model that initData uses to request team info. GetTeamInfoSuccess then fills the
 * text views from the response.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.TabVpAdapter;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.bean.TeamInfoBean;
import com.ralmetec.hongdou.ui.task.fragment.AuthenticationFragment;
import com.ralmetec.hongdou.ui.task.fragment.AuthenticationNoFragment;
import com.ralmetec.hongdou.ui.task.listener.GetTeamInfoListener;
import com.ralmetec.hongdou.ui.task.model.TaskListImpl;
import com.ralmetec.hongdou.ui.task.model.TaskListModel;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

public class TribeActivity extends BaseActivity implements GetTeamInfoListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_tribe_liveness)
    TextView tvTribeLiveness;
    @BindView(R.id.tv_alliance_liveness)
    TextView tvAllianceLiveness;
    @BindView(R.id.tv_hero_liveness)
    TextView tvHeroLiveness;
    @BindView(R.id.tv_king)
    TextView tvKing;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.xtabs)
    XTabLayout xtabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    private TaskListModel model;
    private ArrayList<String> stringList;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_tribe;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("我的部落");

        // Tab titles pair with fragments by index, so the order of this list must match the
        // fragments list below.
        stringList = new ArrayList<>();
        stringList.add("已认证");
        stringList.add("未认证");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AuthenticationFragment());
        fragments.add(new AuthenticationNoFragment());
        TabVpAdapter vpAdapter = new TabVpAdapter(getSupportFragmentManager(), stringList, fragments);
        viewpager.setAdapter(vpAdapter);
        xtabs.setupWithViewPager(viewpager);
        // initData uses this model, so it has to be created here, before that request is made.
        model = new TaskListImpl();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        model.handlerTeamInfo(this, this);
    }

    @Override
    public void GetTeamInfoSuccess(EvcResponse<TeamInfoBean> response) {
        if (response.IsSuccess) {
            TeamInfoBean teamInfoBean = response.getData();
            // A successful response with no data leaves every view showing its layout default.
            if (teamInfoBean != null) {
                tvTribeLiveness.setText(teamInfoBean.getTotalPerformance() + "");
                tvAllianceLiveness.setText(teamInfoBean.getMinPerformance() + "");
                tvHeroLiveness.setText(teamInfoBean.getMaxPerformance() + "");
                String mobile = teamInfoBean.getRecommendName();
                // "root" is shown unchanged. Any other name keeps its first three characters and
                // everything from index 7 on, so "12345678901" becomes "123****8901". The name
                // must have at least seven characters.
                if (mobile.equals("root")) {
                    tvKing.setText(teamInfoBean.getRecommendName());
                } else {
                    // Mask the middle digits of the phone number
                    String phone = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                    tvKing.setText(phone);
                }

                tvNext.setText(teamInfoBean.getTeamCount() + "");
            }
        }else {
            // Only error code -10 reaches OverdueUtil; other failures leave the page unchanged.
            if (response.getErrorCode() == -10) {
                OverdueUtil.overdueMessage(this,response.getErrorMsg());
            }
        }
    }
}
