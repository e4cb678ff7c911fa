/*
 * Builds a wallet screen with four tabs backed by a ViewPager that the XTabLayout mirrors.
 * initView reads the cached member from SPUtil and hands it to the first three tab fragments,
 * while the fourth is created without it. A page listener records in index which detail screen the
 * toolbar's menu text should open, and hides that text on the last two tabs. Clicking the text
 * passes index in a Bundle to the matching detail activity.
 */
package com.ralmetec.hongdou.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.TabVpAdapter;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.menu.fragment.GradeFragment;
import com.ralmetec.hongdou.ui.menu.fragment.HongDouFragment;
import com.ralmetec.hongdou.ui.menu.fragment.LivenessFragment;
import com.ralmetec.hongdou.ui.menu.fragment.StarLevelFragment;
import com.ralmetec.hongdou.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

//红豆属性
public class HongDouPropertyActivity extends BaseActivity {


    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.xtabs)
    XTabLayout xtabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    private ArrayList<String> stringList;
    /**
     * Stays null when SPUtil has no stored member, and in that case the fragments are given null.
     */
    private UserInfoDateBean.MemberBean user;
    /**
     * A value of 1 opens the red-bean detail and 2 opens the liveness detail. It starts at 1
     * because the first page is already showing when the screen opens.
     */
    private int index = 1;


    @Override
    protected int getlayoutId() {
        return R.layout.activity_hong_dou_property;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("个人钱包");
        tvMenuInclude.setVisibility(View.VISIBLE);
        tvMenuInclude.setText("明细");
        tvMenuInclude.setTextColor(getResources().getColor(R.color.color_FF2951));

        UserInfoDateBean.MemberBean spUser = SPUtil.getUser(this);
        if (spUser != null)
            user = spUser;
        stringList = new ArrayList<>();
        stringList.add("红豆");
        stringList.add("活跃度");
        stringList.add("等级");
        stringList.add("星级");

        List<Fragment> fragmentList = new ArrayList<>();

        new HongDouFragment();
        fragmentList.add(HongDouFragment.getInstance(user));
        new LivenessFragment();
        fragmentList.add(LivenessFragment.getInstance(user));
        new GradeFragment();
        fragmentList.add(GradeFragment.getInstance(user));
        fragmentList.add(new StarLevelFragment());
        // A limit of 4 with four pages keeps every tab fragment alive, so switching tabs does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(4);

        // Titles and fragments are passed as two lists in the same tab order.
        viewpager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, fragmentList));
        xtabs.setupWithViewPager(viewpager);
    }

    @Override
    protected void initEvent() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    index = 1;
                    tvMenuInclude.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    index = 2;
                    tvMenuInclude.setVisibility(View.VISIBLE);
                } else {
                    tvMenuInclude.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.tv_menu_include)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Any index other than 1 or 2 makes the tap do nothing.
        if (index == 1) {
            bundle.putInt("index", index);
            toActivity(HongdouDetailActivity.class, bundle);
        } else if (index == 2) {
            bundle.putInt("index", index);
            toActivity(LivenessDetailActivity.class, bundle);
        }
    }
}
