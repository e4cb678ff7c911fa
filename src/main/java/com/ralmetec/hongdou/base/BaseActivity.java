/*
 * Base of the app's screens. onCreate sets the layout from getlayoutId, binds the ButterKnife
 * views and registers the activity with ActivityCollector, then calls initView, initEvent and
 * initData in that order; onDestroy unregisters it. Helpers open other screens, passing an
 * optional Bundle under the extra key "bundle", and set up the shared toolbar.
 */
package com.ralmetec.hongdou.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralmetec.hongdou.utils.ActivityCollector;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getlayoutId();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, or the bound fields find no views.
        // The init methods then run against fields that are already bound.
        setContentView(getlayoutId());
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The receiving screen must read the extra by this same key.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    public void toActivityFinish(Class<?> cls) {
        toActivity(cls);
        finish();
    }

    /** The shared toolbar: its navigation icon goes back. */
    public void setToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above sets the action bar, so it is not null here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public boolean isDestroy(Activity activity) {
        // Returns true for a null activity as well, so one check covers an absent activity as well
        // as a closing one.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
