/*
 * Builds the task page: initView finds the tab strip and pager and routes five text entries to
 * this fragment's onClick, then initData fills the pager. initData must run after initView,
 * because it uses the xtabs and viewpager fields that initView sets. Each tap opens one task
 * activity through toActivity. The two tabs are child fragments of this one.
 */
package com.ralmetec.hongdou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.TabVpAdapter;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.ui.task.activity.CompletenessActivity;
import com.ralmetec.hongdou.ui.task.activity.HDClassActivity;
import com.ralmetec.hongdou.ui.task.activity.RuleActivity;
import com.ralmetec.hongdou.ui.task.activity.ScrollStoreActivity;
import com.ralmetec.hongdou.ui.task.activity.TribeActivity;
import com.ralmetec.hongdou.ui.task.fragment.EndFragment;
import com.ralmetec.hongdou.ui.task.fragment.IngFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务: the entries to the task screens and two tabs, 进行中 (IngFragment) and 已结束 (EndFragment).
 */
public class TaskFragment extends BaseFragment implements View.OnClickListener {

    private XTabLayout xtabs;
    private ViewPager viewpager;

    @Override
    protected int getLayout() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(View view) {
        xtabs = view.findViewById(R.id.xtabs_task);
        viewpager = view.findViewById(R.id.vp_task);
        // These five entries share this fragment as their listener, and onClick tells them apart
        // by view id.
        view.findViewById(R.id.tv_scroll_store).setOnClickListener(this);
        view.findViewById(R.id.tv_tribe).setOnClickListener(this);
        view.findViewById(R.id.tv_completeness).setOnClickListener(this);
        view.findViewById(R.id.tv_hd_class).setOnClickListener(this);
        view.findViewById(R.id.tv_rule).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已结束");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IngFragment());
        fragments.add(new EndFragment());
        // getChildFragmentManager ties the tab fragments to this fragment rather than to the
        // activity. The adapter is set before setupWithViewPager, so the strip has pages to follow
        // when it is linked.
        viewpager.setAdapter(new TabVpAdapter(getChildFragmentManager(), titles, fragments));
        xtabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: each of the five ids registered in initView opens
        // its own activity, and any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_scroll_store:
                toActivity(ScrollStoreActivity.class);
                break;
            case R.id.tv_tribe:
                toActivity(TribeActivity.class);
                break;
            case R.id.tv_completeness:
                toActivity(CompletenessActivity.class);
                break;
            case R.id.tv_hd_class:
                toActivity(HDClassActivity.class);
                break;
            case R.id.tv_rule:
                toActivity(RuleActivity.class);
                break;
            default:
                break;
        }
    }
}
