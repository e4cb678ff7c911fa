/*
 * Feeds a ViewPager from two parallel lists: page i shows fragments.get(i) with the title
 * titles.get(i).
 */
package com.ralmetec.hongdou.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabVpAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> titles;
    private final List<Fragment> fragments;

    public TabVpAdapter(FragmentManager fm, ArrayList<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone. titles therefore needs at least as many
        // entries, or getPageTitle throws for the later pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
