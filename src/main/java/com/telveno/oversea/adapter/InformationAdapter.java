/*
 * Pages one fragment per channel and takes each tab title from the channel at the same index. The
 * page count comes only from the fragment list, so the nav list must be at least as long, or
 * getPageTitle throws.
 */
package com.telveno.oversea.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telveno.oversea.data.OverseaModuleInformationNavListData;

import java.util.List;

/**
 * 资讯频道的页面：第 i 页是第 i 个频道的 fragment
 */
public class InformationAdapter extends FragmentPagerAdapter {

    private List<OverseaModuleInformationNavListData> mNavList;
    private List<Fragment> mFragmentList;

    public InformationAdapter(FragmentManager fm, List<OverseaModuleInformationNavListData> navList, List<Fragment> fragmentList) {
        super(fm);
        this.mNavList = navList;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mNavList.get(position).getName();
    }
}
