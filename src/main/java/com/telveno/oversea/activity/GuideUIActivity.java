/*
 * First-launch guide: a five-page ViewPager shows a title image per page over a full-screen
 * background image that is swapped to match the selected page. A row of dot indicators tracks the
 * first four pages; on the last page the dots are hidden and a start button appears instead.
 * Pressing start stores false under "firstlaunch" with CacheUtils, opens MainActivity and finishes
 * this screen. The window is made full screen, and on devices that report a navigation bar that
 * bar is hidden as well.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.UIUtils;

/**
 * 引导页面
 */
public class GuideUIActivity extends BaseActivity {

    private ViewPager vp_guide_bg;
    /**
     * Title images, one per page; its length sets the page count and which index counts as last.
     */
    private int[] imgIds = new int[]{R.mipmap.guide_title_1,R.mipmap.guide_title_2,
            R.mipmap.guide_title_3, R.mipmap.guide_title_4,R.mipmap.guide_title_5};
    /**
     * Backgrounds indexed by the same page position, so it must hold at least as many entries as
     * imgIds.
     */
    private int[] imgIdsBg = new int[]{R.mipmap.guide1,R.mipmap.guide2,
            R.mipmap.guide3, R.mipmap.guide4,R.mipmap.guide5};
    private ImageView iv_bg;
    private ImageView iv_start;
    private ImageView iv_point_1;
    private ImageView iv_point_2;
    private ImageView iv_point_3;
    private ImageView iv_point_4;
    private ImageView iv_point_5;
    private RelativeLayout rl_bottom;
    private LinearLayout ll_point;
    private boolean hasNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getLayoutInflater();
        // The layout is inflated by hand so navigation-hiding flags can be set on its root before
        // it becomes the content view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_guide_ui, null);
        hasNav = UIUtils.checkDeviceHasNavigationBar(this);
        // Only devices that UIUtils reports as having a navigation bar get it hidden; others keep
        // the default system UI.
        if (hasNav) {
            inflate.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(inflate);
        init();
    }

    private void init() {
        vp_guide_bg = (ViewPager) findViewById(R.id.vp_guide_bg);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        ll_point = (LinearLayout) findViewById(R.id.ll_point);

        iv_point_1 = (ImageView) findViewById(R.id.iv_point_1);
        iv_point_2 = (ImageView) findViewById(R.id.iv_point_2);
        iv_point_3 = (ImageView) findViewById(R.id.iv_point_3);
        iv_point_4 = (ImageView) findViewById(R.id.iv_point_4);
        iv_point_5 = (ImageView) findViewById(R.id.iv_point_5);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_start = (ImageView) findViewById(R.id.iv_start);

        // The first page needs its background and dot set here, since setting the adapter does not
        // fire onPageSelected for page 0.
        iv_bg.setImageResource(imgIdsBg[0]);
        updaPoint(0);
        //设置适配器
       vp_guide_bg.setAdapter(new MyPagerAdapter());

        vp_guide_bg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                iv_bg.setImageResource(imgIdsBg[position]);
                // With five pages the last index is 4; updaPoint is skipped there because the dot
                // row is hidden on that page anyway.
                if (position != imgIds.length - 1) {
                    updaPoint(position);
                }
                // The start button and the dot row swap visibility, so exactly one of them shows
                // on any page.
                if (position == imgIds.length -1){
                    iv_start.setVisibility(View.VISIBLE);
                    ll_point.setVisibility(View.GONE);
                }else {
                    iv_start.setVisibility(View.GONE);
                    ll_point.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting MainActivity takes the guide off the back stack, so
                // back does not return to it.
                CacheUtils.putBoolean(GuideUIActivity.this,"firstlaunch",false);
                startActivity(new Intent(GuideUIActivity.this,MainActivity.class));
                finish();
            }
        });

    }

    /**
     * Selects one of the five dots for positions 0 to 3 and resets the rest; any other position
     * leaves the dots as they were.
     */
    private void updaPoint(int position) {
        if (position == 0){
            iv_point_1.setImageResource(R.mipmap.guide_point_select);
            iv_point_2.setImageResource(R.mipmap.guide_point_normal);
            iv_point_3.setImageResource(R.mipmap.guide_point_normal);
            iv_point_4.setImageResource(R.mipmap.guide_point_normal);
            iv_point_5.setImageResource(R.mipmap.guide_point_normal);

        }else if (position == 1){
            iv_point_1.setImageResource(R.mipmap.guide_point_normal);
            iv_point_2.setImageResource(R.mipmap.guide_point_select);
            iv_point_3.setImageResource(R.mipmap.guide_point_normal);
            iv_point_4.setImageResource(R.mipmap.guide_point_normal);
            iv_point_5.setImageResource(R.mipmap.guide_point_normal);

        }else if (position == 2){
            iv_point_1.setImageResource(R.mipmap.guide_point_normal);
            iv_point_2.setImageResource(R.mipmap.guide_point_normal);
            iv_point_3.setImageResource(R.mipmap.guide_point_select);
            iv_point_4.setImageResource(R.mipmap.guide_point_normal);
            iv_point_5.setImageResource(R.mipmap.guide_point_normal);
        }else if (position == 3){
            iv_point_1.setImageResource(R.mipmap.guide_point_normal);
            iv_point_2.setImageResource(R.mipmap.guide_point_normal);
            iv_point_3.setImageResource(R.mipmap.guide_point_normal);
            iv_point_4.setImageResource(R.mipmap.guide_point_select);
            iv_point_5.setImageResource(R.mipmap.guide_point_normal);
        }
    }

    /**
     * 自定义适配器
     */
    class MyPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return imgIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough here.
            return view == object;
        }

        /**
         * 初始化条目要显示的布局
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //获取视图对象
            View v = View.inflate(GuideUIActivity.this, R.layout.activity_guide, null);
            ImageView ivGuide = (ImageView) v.findViewById(R.id.iv_guide);
            ivGuide.setImageResource(imgIds[position]);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since the key object is that view.
            container.removeView((View) object);
        }
    }

}
