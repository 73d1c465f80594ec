/*
 * Hosts three fixed pages, appointments, assessments and questions, behind a tab strip whose
 * titles come from mTitles. onCreate fills mFragmentList in the same order as mTitles, builds the
 * indicator, sets the pager adapter and then moves to the page given by the "position" extra, 0 by
 * default. ViewPagerHelper.bind links the strip to the pager so page changes move the indicator,
 * while tapping a title sets the pager item directly.
 */
package com.telveno.oversea.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleCollectionTabLayoutFragmentAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.NoScrollViewPager;
import com.telveno.oversea.fragment.OverseaModuleMyServiceAppointmentFragment;
import com.telveno.oversea.fragment.OverseaModuleMyServiceAssessmentFragment;
import com.telveno.oversea.fragment.OverseaModuleMyServiceQuestionFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务：预约、评估、问答三个tab，extra "position"（0、1、2）选定打开时的tab
 */
public class OverseaModuleMyServiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title i labels fragment i, so this array and mFragmentList must keep the same length and
     * order.
     */
    private final static String[] mTitles = {"预约服务", "评估服务", "我的问答"};
    private ImageView mIvBack;
    private MagicIndicator mMagicIndicator;
    private NoScrollViewPager mViewPager;
    /**
     * Filled once in onCreate and handed to the pager adapter, which reads pages from it.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_my_service);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mViewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        mIvBack.setOnClickListener(this);

        mFragmentList.add(OverseaModuleMyServiceAppointmentFragment.newInstance());
        mFragmentList.add(OverseaModuleMyServiceAssessmentFragment.newInstance());
        mFragmentList.add(OverseaModuleMyServiceQuestionFragment.newInstance());
        initMagicIndicator();
        mViewPager.setAdapter(new OverseaModuleCollectionTabLayoutFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        // Set after setAdapter, because the pager needs its adapter before it can select a page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends between the normal and selected colors as the
                // page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(15);
                // index is final, so each title's listener selects its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(Color.parseColor("#333333"));
                linePagerIndicator.setLineHeight(4);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Bound after setNavigator so that pager scrolls drive the indicator line and the title
        // colors.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
