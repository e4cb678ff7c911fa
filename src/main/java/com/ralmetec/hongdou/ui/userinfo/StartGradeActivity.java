/*
 * A static screen: it sets up the toolbar and its 星级 title. Everything else on it comes from the
 * layout, since initEvent and initData are empty.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;

/**
 * The member's level: the star level page (StarLevelFragment's layout) under a toolbar.
 */
public class StartGradeActivity extends BaseActivity {

    @Override
    protected int getlayoutId() {
        return R.layout.activity_start_grade;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.tl_toolbar_include);
        setToolBar(toolbar);
        ((TextView) findViewById(R.id.tv_title_include)).setText("星级");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }
}
