/*
 * Hosts two collection tabs, projects then information, in a pager driven by a MagicIndicator
 * title bar, plus a manage mode that shows a bottom bar for select-all, delete and clear. Each
 * bottom-bar action asks the adapter for the current fragment and dispatches by instanceof to the
 * matching fragment type, so only the visible tab is affected, and a null or unrelated fragment
 * makes the action do nothing. The flags isDisplaySelectIcon and isSelectAll hold the manage and
 * select-all state that the click handlers share. The public methods changeSelectAllState,
 * changeDeleteNumber and initManageState let code outside the activity update that state and the
 * bar. onCreate must find the views before wiring listeners and building the pager, because both
 * use the view fields.
 */
package com.telveno.oversea.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleCollectionTabLayoutFragmentAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.NoScrollViewPager;
import com.telveno.oversea.fragment.OverseaModuleInfromationCollectionFragment;
import com.telveno.oversea.fragment.OverseaModuleProjectCollectionFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OverseaModuleCollectionActivity extends BaseActivity implements View.OnClickListener{

    private MagicIndicator mMagicIndicator;
    private ImageView mIvBack;
    private ImageView mIvSelectAll;
    private NoScrollViewPager mViewPager;
    private TextView mTvManage;
    private TextView mTvSelectAll;
    private TextView mTvDelete;
    private TextView mTvClear;
    private RelativeLayout mRlBottom;
    /**
     * Pages in tab order: index 0 is the project collection and index 1 the information
     * collection, matching mTitles; initFragmentList fills it and the pager adapter receives this
     * same list instance.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private OverseaModuleCollectionTabLayoutFragmentAdapter mOverseaModuleCollectionTabLayoutFragmentAdapter;
    /**
     * The array length sets how many titles the navigator draws, and each index must line up with
     * the page at the same index in mFragmentList.
     */
    private final static String[] mTitles = {"项目收藏", "资讯收藏"};
    /**
     * Turned on and off by tv_manage, and forced off when a tab title is tapped or initManageState
     * runs.
     */
    private boolean isDisplaySelectIcon = false;// 是否显示选择图标，默认不显示
    /**
     * Kept in step with the checkbox image: every place that sets it also sets the checked or
     * unchecked image.
     */
    private boolean isSelectAll = false;// 默认未全选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_collection);

        // Order matters: initListener and initData dereference the view fields, which stay null
        // until initResoureceId has run.
        initResoureceId();// 初始化控件ID
        initListener();// 初始化点击事件、滑动事件等事件监听
        initData();// 初始化数据
    }

    private void initData() {
        // The title bar is set up before the fragments and adapter exist; ViewPagerHelper only
        // binds the two views, so the pager can receive its adapter afterwards.
        initMagicIndicator();
        initFragmentList();
        mOverseaModuleCollectionTabLayoutFragmentAdapter = new OverseaModuleCollectionTabLayoutFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mOverseaModuleCollectionTabLayoutFragmentAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvManage.setOnClickListener(this);
        mIvSelectAll.setOnClickListener(this);
        mTvSelectAll.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvClear.setOnClickListener(this);
    }

    private void initResoureceId() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mTvManage = (TextView) findViewById(R.id.tv_manage);
        mViewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        mIvSelectAll = (ImageView) findViewById(R.id.iv_select_all);
        mTvSelectAll = (TextView) findViewById(R.id.tv_select_all);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mTvClear = (TextView) findViewById(R.id.tv_clear);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manage:
                // 显示全选的按钮和单选的按钮
                displaySelectIcon();
                break;
            // The checkbox image and its text label both toggle select-all in the same way.
            case R.id.iv_select_all:
                // 全选或取消全选
                changeSelectIconState();
                break;
            case R.id.tv_select_all:
                // 全选或取消全选
                changeSelectIconState();
                break;
            case R.id.tv_delete:
                // 删除所有选中的数据
                deleteList();
                break;
            case R.id.tv_clear:
                // 清空所有数据
                clearList();
                break;
        }
    }

    /**
     * 删除所有选中的数据
     */
    private void deleteList() {
        // Delete acts on the visible tab only; each fragment type has its own deleteList, so a new
        // tab type needs its own branch here.
        Fragment currentFragment = mOverseaModuleCollectionTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null){
            if (currentFragment instanceof OverseaModuleProjectCollectionFragment){
                ((OverseaModuleProjectCollectionFragment) currentFragment).deleteList();
            }else if (currentFragment instanceof OverseaModuleInfromationCollectionFragment){
                ((OverseaModuleInfromationCollectionFragment) currentFragment).deleteList();
            }
        }
    }

    /**
     * 清空所有数据
     */
    private void clearList() {
        // Uses the same current-fragment dispatch as deleteList, but empties that tab's whole list
        // rather than just the selected rows.
        Fragment currentFragment = mOverseaModuleCollectionTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null){
            if (currentFragment instanceof OverseaModuleProjectCollectionFragment){
                ((OverseaModuleProjectCollectionFragment) currentFragment).clearList();
            }else if (currentFragment instanceof OverseaModuleInfromationCollectionFragment){
                ((OverseaModuleInfromationCollectionFragment) currentFragment).clearList();
            }
        }
    }

    /**
     * 改变选择图标状态
     */
    private void changeSelectIconState() {
        // Flips isSelectAll, swaps the checkbox image and pushes the new state to the current
        // fragment. Example: from false, one tap sets true, shows the checked image and calls
        // changeSelectIconState(true) on the fragment. If no matching fragment is current, neither
        // the flag nor the image changes.
        Fragment currentFragment = mOverseaModuleCollectionTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null){
            if (currentFragment instanceof OverseaModuleProjectCollectionFragment){
                if (isSelectAll) {
                    isSelectAll = false;
                    mIvSelectAll.setImageResource(R.mipmap.checkbox_false_collection);
                    ((OverseaModuleProjectCollectionFragment) currentFragment).changeSelectIconState(false);
                } else {
                    isSelectAll = true;
                    mIvSelectAll.setImageResource(R.mipmap.checkbox_true_collection);
                    ((OverseaModuleProjectCollectionFragment) currentFragment).changeSelectIconState(true);
                }
            }else if (currentFragment instanceof OverseaModuleInfromationCollectionFragment){
                if (isSelectAll) {
                    isSelectAll = false;
                    mIvSelectAll.setImageResource(R.mipmap.checkbox_false_collection);
                    ((OverseaModuleInfromationCollectionFragment) currentFragment).changeSelectIconState(false);
                } else {
                    isSelectAll = true;
                    mIvSelectAll.setImageResource(R.mipmap.checkbox_true_collection);
                    ((OverseaModuleInfromationCollectionFragment) currentFragment).changeSelectIconState(true);
                }
            }
        }
    }

    /**
     * 显示或隐藏选择图标
     */
    private void displaySelectIcon() {
        // Leaving manage mode hides the row icons and the bottom bar, then resets select-all so
        // the next entry starts with nothing selected. Entering relabels the button to cancel and
        // shows the row icons and the bar.
        if (isDisplaySelectIcon){
            isDisplaySelectIcon = false;
            mTvManage.setText("管理");

            hideListSelectIcon();

            mRlBottom.setVisibility(View.GONE);
            initSelectIconState();
        }else {
            isDisplaySelectIcon = true;
            mTvManage.setText("取消");

            displayListSelectIcon();

            mRlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化选择图标状态
     */
    private void initSelectIconState() {
        // Clears select-all in the activity and in the current fragment, so the checkbox image and
        // the fragment's selection agree.
        isSelectAll = false;
        mIvSelectAll.setImageResource(R.mipmap.checkbox_false_collection);
        Fragment currentFragment = mOverseaModuleCollectionTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null){
            if (currentFragment instanceof OverseaModuleProjectCollectionFragment){
                ((OverseaModuleProjectCollectionFragment) currentFragment).changeSelectIconState(false);
            }else if (currentFragment instanceof OverseaModuleInfromationCollectionFragment){
                ((OverseaModuleInfromationCollectionFragment) currentFragment).changeSelectIconState(false);
            }
        }
    }

    /**
     * 显示列表选择图标
     */
    private void displayListSelectIcon() {
        Fragment currentFragment = mOverseaModuleCollectionTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null){
            if (currentFragment instanceof OverseaModuleProjectCollectionFragment){
                ((OverseaModuleProjectCollectionFragment) currentFragment).displaySelectIcon();
            }else if (currentFragment instanceof OverseaModuleInfromationCollectionFragment){
                ((OverseaModuleInfromationCollectionFragment) currentFragment).displaySelectIcon();
            }
        }
    }

    /**
     * 隐藏列表选择图标
     */
    private void hideListSelectIcon() {
        Fragment currentFragment = mOverseaModuleCollectionTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null){
            if (currentFragment instanceof OverseaModuleProjectCollectionFragment){
                ((OverseaModuleProjectCollectionFragment) currentFragment).hideSelectIcon();
            }else if (currentFragment instanceof OverseaModuleInfromationCollectionFragment){
                ((OverseaModuleInfromationCollectionFragment) currentFragment).hideSelectIcon();
            }
        }
    }

    /*
     * 初始化tab切换的fragment集合
     */
    private void initFragmentList() {
        // Adds the two pages only while the list is empty, so a repeated call does not append
        // duplicates; the order of these adds is the tab order.
        if (mFragmentList == null || mFragmentList.size() == 0){
            mFragmentList.add(OverseaModuleProjectCollectionFragment.newInstance());
            mFragmentList.add(OverseaModuleInfromationCollectionFragment.newInstance());
        }
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {

        // An existing navigator is reused, but a new adapter is set on it on every call.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
        }
        // Adjust mode spreads the titles across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends between the normal and selected colours as the pager
                // moves between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page and resets manage mode through
                        // initManageStateForTab, which only changes the activity's own views and
                        // flags.
                        mViewPager.setCurrentItem(index);
                        initManageStateForTab();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line indicator is drawn under the selected title, in the same colour as the
                // selected text, with height 4.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(Color.parseColor("#333333"));
                linePagerIndicator.setLineHeight(4);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in sync with the page whether the page changes from a title
        // tap or from code.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 根据选择项的数量改变全选状态
     */
    public void changeSelectAllState(boolean isCheckAll) {
        // Sets the flag and the image from the caller's answer without calling back into any
        // fragment, so a caller that has already changed the selection does not trigger a second
        // change.
        if (isCheckAll){// 此时选择了全部
            isSelectAll = true;
            mIvSelectAll.setImageResource(R.mipmap.checkbox_true_collection);
        }else {// 此时没有选中全部
            isSelectAll = false;
            mIvSelectAll.setImageResource(R.mipmap.checkbox_false_collection);
        }
    }

    /**
     * 初始化管理的按钮状态
     */
    public void initManageState(){
        // Full exit from manage mode: unlike the tab-tap reset, it also hides the current
        // fragment's row icons and clears its selection through hideListSelectIcon and
        // initSelectIconState.
        isDisplaySelectIcon = false;
        mTvManage.setText("管理");
        mRlBottom.setVisibility(View.GONE);

        hideListSelectIcon();
        initSelectIconState();
    }

    /**
     * 切换Tab初始化管理的按钮状态
     */
    private void initManageStateForTab() {
        // Resets only the activity side: the manage label, the bottom bar, the select-all flag and
        // the image.
        isDisplaySelectIcon = false;
        mTvManage.setText("管理");
        mRlBottom.setVisibility(View.GONE);
        isSelectAll = false;
        mIvSelectAll.setImageResource(R.mipmap.checkbox_false_collection);
    }

    /**
     * 设置删除的数量
     */
    public void changeDeleteNumber(int number) {
        // A count below 100 is shown in brackets, and from 100 upward a plus is appended. For
        // example 0 gives the plain label, 5 gives "(5)" and 120 gives "(120+)". Negative numbers
        // match no branch and leave the text unchanged.
        if (number == 0){
            mTvDelete.setText("删除");
        }else if (number > 0 && number < 100){
            mTvDelete.setText("删除" + "(" + number + ")");
        }else if (number >= 100){
            mTvDelete.setText("删除" + "(" + number + "+" + ")");
        }
    }
}
