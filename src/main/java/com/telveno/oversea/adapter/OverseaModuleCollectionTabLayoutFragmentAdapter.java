/*
 * Backs a tab pager with a fixed list of fragments and remembers which one the pager currently
 * shows. The pager calls setPrimaryItem when the shown page settles, so getCurrentFragment returns
 * null until that first call.
 */
package com.telveno.oversea.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 收藏页（及我的服务页）的tab切换适配器，记下当前显示的fragment
 */
public class OverseaModuleCollectionTabLayoutFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private Fragment mCurrentFragment;

    public OverseaModuleCollectionTabLayoutFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before delegating, so the field always matches the page the base class makes
        // primary.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
