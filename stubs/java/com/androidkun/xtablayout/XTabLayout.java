// Stands in for com.androidkun.xtablayout.XTabLayout (not served by any registry).
// A small replacement: the app only inflates it and calls setupWithViewPager(ViewPager),
// which the material TabLayout it extends already does.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Reads only TabLayout's own attributes here; the xTab attributes XTabLayout defines are ignored.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
