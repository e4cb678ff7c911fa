/*
 * Hands out one cached fragment per bottom-tab kind, building it on the first request and
 * returning the same instance afterwards. The enum's labels are read from app resources when
 * FragmentValue is first initialised, so AppManager.mContext must already be set by then. The
 * cache is a plain HashMap on a shared static instance, with no locking.
 */
package com.ralmetec.hongdou.ui.fragment;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.manager.AppManager;

import java.util.HashMap;
import java.util.Map;

public class MainFragmentFactory {

    public static MainFragmentFactory fragmentFactory = new MainFragmentFactory();

    /**
     * Entries are never removed, so each tab fragment lives as long as the factory.
     */
    Map<FragmentValue, BaseFragment> map = new HashMap<>();

    public static MainFragmentFactory getInstance() {
        return fragmentFactory;
    }

    public enum FragmentValue {
        HOME(AppManager.mContext.getResources().getString(R.string.tab_home)),
        STORE(AppManager.mContext.getResources().getString(R.string.tab_store)),
        TASK(AppManager.mContext.getResources().getString(R.string.tab_task)),
        MINE(AppManager.mContext.getResources().getString(R.string.tab_mine));

        private final String value;

        FragmentValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Example: the first call with STORE builds a StoreFragment and caches it; a second call with
     * STORE returns that same object without constructing another.
     */
    public BaseFragment getFragment(FragmentValue fragmentValue) {
        BaseFragment fragment = map.get(fragmentValue);
        if (fragment != null) {
            return fragment;
        }
        switch (fragmentValue) {
            case HOME:
                fragment = new HomeFragment();
                break;
            case STORE:
                fragment = new StoreFragment();
                break;
            case TASK:
                fragment = new TaskFragment();
                break;
            case MINE:
                fragment = new MineFragment();
                break;
            default:
                break;
        }
        // Every enum constant has its own case, so the value stored here is a new fragment.
        map.put(fragmentValue, fragment);
        return fragment;
    }
}
