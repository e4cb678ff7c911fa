/*
 * A static screen: the shared toolbar with a back icon, a title and a fixed message. It loads no
 * events and no data.
 */
package com.ralmetec.hongdou.ui.activity;

import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;

/**
 * Live streaming: not open yet, the screen says so.
 */
public class LiveActivity extends BaseActivity {

    @Override
    protected int getlayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {
        // setToolBar hides the action bar's own title, so the title is set on the included text
        // view instead.
        setToolBar(findViewById(R.id.tl_toolbar_include));
        ((TextView) findViewById(R.id.tv_title_include)).setText("直播");
        ((TextView) findViewById(R.id.tv_live_msg)).setText("暂未开放~");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }
}
