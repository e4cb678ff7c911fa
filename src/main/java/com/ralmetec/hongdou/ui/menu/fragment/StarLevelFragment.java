/*
 * Only supplies the fragment_start_level layout to BaseFragment; its view and data hooks do
 * nothing and it reads no arguments.
 */
package com.ralmetec.hongdou.ui.menu.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseFragment;

public class StarLevelFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_start_level;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

}
