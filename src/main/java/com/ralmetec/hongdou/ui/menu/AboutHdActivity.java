/*
 * Sets the toolbar and title in initView, then in initEvent writes the version name from
 * Utils.getVersionName after the 版本 prefix. initData has nothing to do.
 */
package com.ralmetec.hongdou.ui.menu;

import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.utils.Utils;

//关于红豆: the app's logo, name and version
public class AboutHdActivity extends BaseActivity {

    @Override
    protected int getlayoutId() {
        return R.layout.activity_about_hd;
    }

    @Override
    protected void initView() {
        setToolBar(findViewById(R.id.tl_toolbar_include));
        ((TextView) findViewById(R.id.tv_title_include)).setText("关于红豆");
    }

    @Override
    protected void initEvent() {
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + Utils.getVersionName());
    }

    @Override
    protected void initData() {

    }
}
