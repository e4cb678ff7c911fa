/*
 * Shows activity_guide. A tap on its start view opens MainActivity and finishes the guide, so
 * pressing back does not return to it.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;

/** The guide shown after the first login on this device; it leads to MainActivity. */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getlayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity first and then finishes, so the next screen opens while this
                // one closes.
                toActivityFinish(MainActivity.class);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
