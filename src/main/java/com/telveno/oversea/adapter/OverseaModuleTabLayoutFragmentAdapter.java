/*
 * Feeds a fixed list of fragments to a ViewPager, one page per list entry in list order. It also
 * tracks the page currently in front so callers can reach it through getCurrentFragment.
 */
package com.telveno.oversea.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 主页面四个标签页的适配器, 记住当前显示的页
 */
public class OverseaModuleTabLayoutFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private Fragment mCurrentFragment;

    public OverseaModuleTabLayoutFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // There is no null check, so the fragment list must be non-null from construction.
        return mFragmentList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager passes the object from instantiateItem, which FragmentPagerAdapter makes a
        // Fragment; getCurrentFragment returns null until the first call.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
