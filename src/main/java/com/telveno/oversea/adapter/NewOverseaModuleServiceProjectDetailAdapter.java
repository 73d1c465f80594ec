/*
 * Lays out a project detail page as one vertical RecyclerView whose rows are sections: an image
 * banner with a page counter, title, prices and labels; a parameter list; an appointment strip; an
 * advantage list; a tabbed introduction pager; a WeChat copy row; hot projects; related articles;
 * and a bottom icon row. The host pushes each section's data through its setter, which stores it,
 * rebuilds the position-to-type table in updateDate and calls notifyDataSetChanged.
 * onCreateViewHolder inflates a layout per view type, and onBindViewHolder fills each row by its
 * holder class. Banner taps, the copy button and the introduction pager go back to the host
 * through the listener interface, while list taps start activities directly.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.custom.AutoHeightViewPager;
import com.telveno.oversea.custom.FlowLayoutTwoLine;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.custom.MyViewPager;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;
import com.telveno.oversea.utils.UIUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Row order is not fixed by position: each position is looked up in mTypeMap, so optional sections
 * can drop out without leaving gaps.
 */
public class NewOverseaModuleServiceProjectDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 头部banner和基本信息
    private static final int TYPE_BANNER_AND_BASIC_INFORMATION = 0;
    // 基本参数信息
    private static final int TYPE_PARAM_INFORMATION = 1;
    // 预约服务信息
    private static final int TYPE_APPOINTMENT_INFORMATION = 2;
    // 项目优势
    private static final int TYPE_PROJECT_ADVANTAGE = 3;
    // 项目介绍
    public static final int TYPE_PROJECT_INTRODUCE = 4;
    // 微信信息
    private static final int TYPE_WECHAT_INFORMATION = 5;
    // 热门项目
    private static final int TYPE_HOT_PROJECT = 6;
    // 相关资讯
    private static final int TYPE_RELEVANT_INFORMATION = 7;
    // 底部图标
    private static final int TYPE_BOTTOM_ICON = 8;

    private Context context;
    /**
     * Adapter position to view type, rebuilt from scratch by updateDate; its size always equals
     * mCount after a rebuild.
     */
    private Map<Integer, Integer> mTypeMap;
    /**
     * One navigator shared across binds of the introduction row; only its adapter is replaced on
     * each bind.
     */
    private CommonNavigator commonNavigator;
    /**
     * Number of rows, counted up by updateDate as it fills mTypeMap.
     */
    private int mCount = 0;
    /**
     * Banner page last selected, kept in the adapter so a rebind of the banner row reopens the
     * same image instead of the first.
     */
    private int mBannerCurrentPosition = 0;
    /**
     * These three ids are stored only by setHotProjectData and are passed as extras when "more"
     * opens the project list.
     */
    private int mCataId;
    private int mCountryId;
    private int mParentId;
    private List<String> mProjectImages;
    private OverseaModuleServiceProjectDetaiData.Project_info mProjectInfo;
    private List<OverseaModuleServiceProjectDetaiData.Project_attr> mProjectAttr;
    private OverseaModuleServiceProjectDetaiData.BespeakInfo mBespeakInfo;
    private List<OverseaModuleServiceProjectDetaiData.Project_advantage> mProjectAdvantageList;
    private List<OverseaModuleServiceProjectDetaiData.Project_content> mProjectContents;
    private List<OverseaModuleServiceProjectDetaiData.Hot_project> mHotProject;
    private List<OverseaModuleServiceProjectDetaiData.Project_advice> mProjectAdvice;
    private OverseaModuleServiceProjectDetailControlClickListener overseaModuleServiceProjectDetailControlClickListener;
    private LayoutInflater mInflater;

    /**
     * The inflater is taken once from the given context and reused for every row layout.
     */
    public NewOverseaModuleServiceProjectDetailAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<>();
    }

    /**
     * Callbacks to the host for the actions this adapter does not handle itself.
     */
    public interface OverseaModuleServiceProjectDetailControlClickListener {
        /**
         * Receives the index of the banner image that was tapped.
         */
        void onBannerClick(int position);

        void onWechatCopyClick();

        /**
         * Hands the introduction row's pager to the host each time that row binds.
         */
        void onBindMagicIndicator(AutoHeightViewPager mMagicIndicatorViewPager);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the table give -1, a type no case in onCreateViewHolder matches; within
        // range the value is whatever updateDate stored.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType matches none of the nine cases.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_BANNER_AND_BASIC_INFORMATION:
                View bannerAndBasicInformationView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_banner_and_basic_information, parent, false);
                viewHolder = new BannerAndBasicInformationViewHolder(bannerAndBasicInformationView);
                break;
            case TYPE_PARAM_INFORMATION:
                View paramInformationView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_param_information, parent, false);
                viewHolder = new ParamInformationViewHolder(paramInformationView);
                break;
            case TYPE_APPOINTMENT_INFORMATION:
                View appointmentInformationView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_appointment_information, parent, false);
                viewHolder = new AppointmentInformationViewHolder(appointmentInformationView);
                break;
            case TYPE_PROJECT_ADVANTAGE:
                View projectAdvantageView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_project_advantage, parent, false);
                viewHolder = new ProjectAdvantageViewHolder(projectAdvantageView);
                break;
            case TYPE_PROJECT_INTRODUCE:
                View projectIntroduceView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_project_introduce, parent, false);
                viewHolder = new ProjectIntroduceViewHolder(projectIntroduceView);
                break;
            case TYPE_WECHAT_INFORMATION:
                View weixinInformationView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_wechart_information, parent, false);
                viewHolder = new WeixinInformationViewHolder(weixinInformationView);
                break;
            case TYPE_HOT_PROJECT:
                View hotProjectView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_hot_project, parent, false);
                viewHolder = new HotProjectViewHolder(hotProjectView);
                break;
            case TYPE_RELEVANT_INFORMATION:
                View relevantInformationView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_relevant_information, parent, false);
                viewHolder = new RelevantInformationViewHolder(relevantInformationView);
                break;
            case TYPE_BOTTOM_ICON:
                View bottomIconView = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_bottom_icon, parent, false);
                viewHolder = new BottomIconViewHolder(bottomIconView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, picks the binding branch, so each branch reads only
        // the fields of its own section.
        if (holder instanceof BannerAndBasicInformationViewHolder) {
            // 适配器
            final OverseaModuleServiceProjectDetailSlidingAdapter overseaModuleServiceProjectDetailSlidingAdapter = new OverseaModuleServiceProjectDetailSlidingAdapter(context, mProjectImages);
            ((BannerAndBasicInformationViewHolder) holder).vp_pager.setAdapter(overseaModuleServiceProjectDetailSlidingAdapter);
            // Restores the remembered banner page only if it still fits the current image list;
            // for example a remembered page 4 with a new list of 3 images falls to the else branch
            // and resets to 0.
            if (mProjectImages != null && mBannerCurrentPosition < mProjectImages.size()) {
                ((BannerAndBasicInformationViewHolder) holder).vp_pager.setCurrentItem(mBannerCurrentPosition, false);
            } else {
                // The reset takes effect before the counter text below is built, so the counter
                // then reads "1/n".
                mBannerCurrentPosition = 0;
            }
            // Taps on a banner page go straight to the host, so the listener must be set before
            // the user can tap.
            overseaModuleServiceProjectDetailSlidingAdapter.setOnViewPagerClickListener(new OverseaModuleServiceProjectDetailSlidingAdapter.ViewPagerClickListener() {
                @Override
                public void viewPagerClick(int position) {
                    overseaModuleServiceProjectDetailControlClickListener.onBannerClick(position);
                }
            });
            ((BannerAndBasicInformationViewHolder) holder).vp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Remembers the page for later rebinds and updates the counter; for page index
                    // 2 of 5 images the text is "3/5", with File.separator giving "/" on Android.
                    mBannerCurrentPosition = position;
                    ((BannerAndBasicInformationViewHolder) holder).tv_limit.setText((mBannerCurrentPosition + 1) + File.separator + mProjectImages.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // 若大于1张，显示分页
            if (mProjectImages != null && mProjectImages.size() > 1) {
                ((BannerAndBasicInformationViewHolder) holder).tv_limit.setVisibility(View.VISIBLE);
                // 初始化下标
                ((BannerAndBasicInformationViewHolder) holder).tv_limit.setText((mBannerCurrentPosition + 1) + File.separator + mProjectImages.size());
            } else {
                ((BannerAndBasicInformationViewHolder) holder).tv_limit.setVisibility(View.GONE);
            }
            ((BannerAndBasicInformationViewHolder) holder).tv_title.setText(mProjectInfo.getProject_title());
            ((BannerAndBasicInformationViewHolder) holder).tv_flag.setText(formatString(mProjectInfo.getFlag()) + "：");
            ((BannerAndBasicInformationViewHolder) holder).tv_discount_price.setText(formatString(mProjectInfo.getDiscount_price()) + "");
            // A service price of exactly "0" leaves the text as the layout has it; any other value
            // is shown without decimals and struck through, so it reads as the old price next to
            // the discount price.
            if (!mProjectInfo.getService_price().equals("0")) {
                ((BannerAndBasicInformationViewHolder) holder).tv_service_price.setText(formatString(mProjectInfo.getService_price()) + "");
                ((BannerAndBasicInformationViewHolder) holder).tv_service_price.getPaint().setFlags(((BannerAndBasicInformationViewHolder) holder).tv_service_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The label row is hidden when the project has no labels, and shown otherwise.
            if (mProjectInfo.getLabel() != null && mProjectInfo.getLabel().size() > 0) {
                ((BannerAndBasicInformationViewHolder) holder).fl_service.setVisibility(View.VISIBLE);
                // Labels are inflated only while the flow layout is empty, so rebinding a holder
                // that already holds labels keeps them rather than adding a second set.
                if (((BannerAndBasicInformationViewHolder) holder).fl_service.getChildCount() == 0) {
                    for (int i = 0; i < mProjectInfo.getLabel().size(); i++) {
                        String name = mProjectInfo.getLabel().get(i);
                        //填充的View布局
                        TextView tv = (TextView) View.inflate(context, R.layout.oversea_module_service_project_detail_adapter_fl_service, null);
                        tv.setText(name);
                        //设置FlowLayout中的各个子元素的LayoutParams属性
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        // Each label gets a fixed height from the size48 dimension and right and
                        // bottom gaps from size24 and size20, set in code because the views are
                        // created without a parent.
                        layoutParams.height = UIUtils.getDimens(R.dimen.size48);
                        layoutParams.setMargins(0, 0, UIUtils.getDimens(R.dimen.size24), UIUtils.getDimens(R.dimen.size20));
                        tv.setLayoutParams(layoutParams);
                        ((BannerAndBasicInformationViewHolder) holder).fl_service.addView(tv);
                    }
                }
            } else {
                ((BannerAndBasicInformationViewHolder) holder).fl_service.setVisibility(View.GONE);
            }
        } else if (holder instanceof ParamInformationViewHolder) {
            // An empty or absent attribute list hides both the list and its divider; the row
            // itself keeps its position.
            if (mProjectAttr != null && mProjectAttr.size() > 0) {
                ((ParamInformationViewHolder) holder).mlv_list.setVisibility(View.VISIBLE);
                ((ParamInformationViewHolder) holder).view_line.setVisibility(View.VISIBLE);
                ((ParamInformationViewHolder) holder).mlv_list.setAdapter(new OverseaModuleServiceProjectDetailParamInformationAdapter(context, mProjectAttr));
            } else {
                ((ParamInformationViewHolder) holder).mlv_list.setVisibility(View.GONE);
                ((ParamInformationViewHolder) holder).view_line.setVisibility(View.GONE);
            }
        } else if (holder instanceof AppointmentInformationViewHolder) {
            // The strip shows only when there is booking info with at least one user; the count
            // text uses the server's total, not the size of the user list.
            if (mBespeakInfo != null && (mBespeakInfo.getUser_list() != null && mBespeakInfo.getUser_list().size() > 0)) {
                ((AppointmentInformationViewHolder) holder).ll_layout.setVisibility(View.VISIBLE);
                ((AppointmentInformationViewHolder) holder).view_line.setVisibility(View.VISIBLE);
                ((AppointmentInformationViewHolder) holder).tv_number.setText(mBespeakInfo.getBespeak_total() + "人已预约");
                // A horizontal linear layout so the users scroll sideways in one line.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((AppointmentInformationViewHolder) holder).recycler_view.setLayoutManager(layoutManager);
                OverseaModuleServiceProjectDetailAppointmentAdapter overseaModuleServiceProjectDetailAppointmentAdapter = new OverseaModuleServiceProjectDetailAppointmentAdapter(context, mBespeakInfo.getUser_list());
                ((AppointmentInformationViewHolder) holder).recycler_view.setAdapter(overseaModuleServiceProjectDetailAppointmentAdapter);
            } else {
                ((AppointmentInformationViewHolder) holder).ll_layout.setVisibility(View.GONE);
                ((AppointmentInformationViewHolder) holder).view_line.setVisibility(View.GONE);
            }
        } else if (holder instanceof ProjectAdvantageViewHolder) {
            // Advantages show only when there are more than three entries; lists of zero to three
            // hide the block and its divider.
            if (mProjectAdvantageList != null && mProjectAdvantageList.size() > 3) {
                ((ProjectAdvantageViewHolder) holder).ll_layout.setVisibility(View.VISIBLE);
                ((ProjectAdvantageViewHolder) holder).view_line.setVisibility(View.VISIBLE);
                ((ProjectAdvantageViewHolder) holder).mlv_list.setAdapter(new OverseaModuleProjectDetailAdvantageAdapter(context, mProjectAdvantageList));
            } else {
                ((ProjectAdvantageViewHolder) holder).ll_layout.setVisibility(View.GONE);
                ((ProjectAdvantageViewHolder) holder).view_line.setVisibility(View.GONE);
            }
        } else if (holder instanceof ProjectIntroduceViewHolder) {
            // updateDate adds this row only for a non-empty list, and the same check here guards
            // the binding.
            if (mProjectContents != null && mProjectContents.size() > 0) {
                // Created on the first bind and then reused, so later binds only swap in a new
                // navigator adapter.
                if (commonNavigator == null) {
                    commonNavigator = new CommonNavigator(context);
                }
                // The tab count and titles are read from mProjectContents when the navigator asks,
                // so they follow the list held at that time.
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                    @Override
                    public int getCount() {
                        return mProjectContents.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(final Context context, final int index) {
                        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                        commonPagerTitleView.setContentView(R.layout.oversea_module_service_project_detail_tab_layout);
                        //提供内容布局的findViewById()方法
                        final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                        final View viewLine = commonPagerTitleView.findViewById(R.id.view_line);
                        // Each tab's title is the name of the content entry at the same index as
                        // its pager page.
                        titleText.setText(mProjectContents.get(index).getName());
                        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                            @Override
                            public void onSelected(int index, int totalCount) {
                                // Selection is shown by dark text plus the tab's own underline
                                // view; deselection greys the text and hides that view.
                                titleText.setTextColor(Color.parseColor("#333333"));
                                viewLine.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onDeselected(int index, int totalCount) {
                                titleText.setTextColor(Color.parseColor("#999999"));
                                viewLine.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLeave(int i, int i1, float v, boolean b) {
                            }

                            @Override
                            public void onEnter(int i, int i1, float v, boolean b) {
                            }
                        });
                        // Tapping a tab moves the pager of the holder that was bound, and the
                        // helper bound below then moves the indicator.
                        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ProjectIntroduceViewHolder) holder).view_pager.setCurrentItem(index);
                            }
                        });
                        return commonPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // The indicator wraps its content, and with a line height of 0 it draws no
                        // visible line, so the tab views carry the selected look alone.
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        linePagerIndicator.setColors(Color.parseColor("#000000"));
                        linePagerIndicator.setLineHeight(0);
                        return linePagerIndicator;
                    }
                });
                ((ProjectIntroduceViewHolder) holder).magic_indicator.setNavigator(commonNavigator);
                // Binding the indicator to the pager is done once per holder; the flag is still
                // false here on a holder's first bind because it is only set further down.
                if (!((ProjectIntroduceViewHolder) holder).mPageListenersAdded) {
                    ViewPagerHelper.bind(((ProjectIntroduceViewHolder) holder).magic_indicator, ((ProjectIntroduceViewHolder) holder).view_pager);
                }


                // 适配器
                OverseaModuleProjectIntroducePagerAdapter mOverseaModuleProjectIntroducePagerAdapter = new OverseaModuleProjectIntroducePagerAdapter(context, mProjectContents);
                ((ProjectIntroduceViewHolder) holder).view_pager.setAdapter(mOverseaModuleProjectIntroducePagerAdapter);
                ((ProjectIntroduceViewHolder) holder).view_pager.setOffscreenPageLimit(4);

                // Called on every bind of this row, so the host must have set the listener before
                // the introduction data arrives.
                overseaModuleServiceProjectDetailControlClickListener.onBindMagicIndicator(((ProjectIntroduceViewHolder) holder).view_pager);
                // Adds the page-change listener only once per holder; without the flag each rebind
                // would stack another listener on the same pager.
                if (!((ProjectIntroduceViewHolder) holder).mPageListenersAdded) {
                    ((ProjectIntroduceViewHolder) holder).mPageListenersAdded = true;
                    ((ProjectIntroduceViewHolder) holder).view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            ((ProjectIntroduceViewHolder) holder).view_pager.resetHeight(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
                // 默认设置第一个tab的高度
                ((ProjectIntroduceViewHolder) holder).view_pager.resetHeight(0);
            }
        } else if (holder instanceof WeixinInformationViewHolder) {
            ((WeixinInformationViewHolder) holder).tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    overseaModuleServiceProjectDetailControlClickListener.onWechatCopyClick();
                }
            });
        } else if (holder instanceof HotProjectViewHolder) {
            // With no hot projects the list keeps whatever adapter it had; the "more" and item
            // click handlers are attached either way.
            if (mHotProject != null && mHotProject.size() > 0) {
                ((HotProjectViewHolder) holder).mlv_list.setAdapter(new OverseaModuleServiceProjectDetailHotProjectAdapter(context, mHotProject));
            }
            ((HotProjectViewHolder) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full project list, filtered by the country, parent and category
                    // ids saved from setHotProjectData.
                    Intent intent = new Intent(context, OverseaModuleServiceProjectActivity.class);
                    intent.putExtra("country_id", mCountryId);
                    intent.putExtra("parent_id", mParentId);
                    intent.putExtra("cata_id", mCataId);
                    context.startActivity(intent);
                }
            });
            ((HotProjectViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                    // The list index from the click selects the hot project whose id opens a new
                    // detail screen.
                    intent.putExtra("project_id", mHotProject.get(i).getProject_id());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof RelevantInformationViewHolder) {
            if (mProjectAdvice != null && mProjectAdvice.size() > 0) {
                ((RelevantInformationViewHolder) holder).mlv_list.setAdapter(new OverseaModuleServiceProjectDetailProjectAdviceAdapter(context, mProjectAdvice));
            }
            ((RelevantInformationViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    // The article id is passed as a string along with a fixed type of "1".
                    intent.putExtra("article_id", mProjectAdvice.get(i).getId() + "");
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 修改数据
     */
    private void updateDate() {
        // The table is rebuilt from zero on every setter call, so a section's row appears or
        // disappears as its data changes.
        mCount = 0;
        mTypeMap.clear();
        // 头部banner和基本信息
        mTypeMap.put(mCount, TYPE_BANNER_AND_BASIC_INFORMATION);
        // Banner, parameter, appointment and advantage rows are always added, taking positions 0
        // to 3, even when their data is absent; their binding then hides the empty content.
        mCount++;
        // 基本参数信息
        mTypeMap.put(mCount, TYPE_PARAM_INFORMATION);
        mCount++;
        // 预约服务信息
        mTypeMap.put(mCount, TYPE_APPOINTMENT_INFORMATION);
        mCount++;
        // 项目优势
        mTypeMap.put(mCount, TYPE_PROJECT_ADVANTAGE);
        mCount++;
        // 项目介绍
        if (mProjectContents != null && mProjectContents.size() > 0) {
            // With no introduction, hot projects or related articles there are six rows: banner,
            // parameters, appointment, advantages, WeChat and bottom icon. With all three present
            // there are nine.
            mTypeMap.put(mCount, TYPE_PROJECT_INTRODUCE);
            mCount++;
        }
        // 微信信息
        mTypeMap.put(mCount, TYPE_WECHAT_INFORMATION);
        // The WeChat row always follows the optional introduction. With an introduction it lands
        // at position 5, without one at position 4.
        mCount++;
        // 热门项目
        if (mHotProject != null && mHotProject.size() > 0) {
            mTypeMap.put(mCount, TYPE_HOT_PROJECT);
            mCount++;
        }
        // 相关资讯
        if (mProjectAdvice != null && mProjectAdvice.size() > 0) {
            mTypeMap.put(mCount, TYPE_RELEVANT_INFORMATION);
            mCount++;
        }
        // 底部图标
        mTypeMap.put(mCount, TYPE_BOTTOM_ICON);
        // The bottom icon row always ends the list. For example, with an introduction and related
        // articles but no hot projects it sits at position 7 and mCount becomes 8.
        mCount++;
    }

    /**
     * 头部banner和基本信息数据
     *
     * @param projectImages
     * @param projectInfo
     */
    public void setBannerAndBasicInformationData(List<String> projectImages, OverseaModuleServiceProjectDetaiData.Project_info projectInfo) {
        // A null project info is ignored, leaving earlier banner data and rows unchanged. Row 0
        // exists after any setter, and its binding reads mProjectInfo directly, so this data has
        // to be in place before the first layout pass.
        if (projectInfo != null) {
            mProjectImages = projectImages;
            mProjectInfo = projectInfo;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 基本参数信息底部数据
     */
    public void setParamInformationBottomData(List<OverseaModuleServiceProjectDetaiData.Project_attr> projectAttr) {
        // Accepts null or empty, which keeps the row but hides its list when bound.
        mProjectAttr = projectAttr;
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * 预约服务信息
     */
    public void setAppointmentInformationData(OverseaModuleServiceProjectDetaiData.BespeakInfo mBespeakInfo) {
        // A null value or an empty user list hides the strip when the row binds.
        this.mBespeakInfo = mBespeakInfo;
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * 项目优势
     */
    public void setProjectAdvantageData(List<OverseaModuleServiceProjectDetaiData.Project_advantage> projectAdvantageList) {
        // The list is stored as given; the more-than-three rule is applied only when the row
        // binds.
        mProjectAdvantageList = projectAdvantageList;
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * 项目介绍
     */
    public void setProjectIntroduceData(List<OverseaModuleServiceProjectDetaiData.Project_content> projectContents) {
        // Null or empty input is ignored, so once an introduction is shown, this setter cannot
        // remove it.
        if (projectContents != null && projectContents.size() > 0) {
            mProjectContents = projectContents;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 微信信息
     */
    public void setWechatInformation() {
        // Stores nothing; it only rebuilds the rows and refreshes, since the WeChat row is always
        // present.
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * 热门项目
     */
    public void setHotProjectData(List<OverseaModuleServiceProjectDetaiData.Hot_project> hotProject, int cata_id, int country_id, int parent_id) {
        // The ids are stored only together with a non-empty list, so an empty call keeps both the
        // old list and the old ids.
        if (hotProject != null && hotProject.size() > 0) {
            mHotProject = hotProject;
            mCataId = cata_id;
            mCountryId = country_id;
            mParentId = parent_id;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 相关资讯
     */
    public void setRelevantInformationData(List<OverseaModuleServiceProjectDetaiData.Project_advice> projectAdvice) {
        // Null or empty input is ignored, so an existing related-articles row stays.
        if (projectAdvice != null && projectAdvice.size() > 0) {
            mProjectAdvice = projectAdvice;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 底部图标
     */
    public void setBottomIcon() {
        // Like setWechatInformation, it rebuilds the rows and refreshes without storing data.
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * Drops everything from the first dot on. For example, "1299.00" becomes "1299", "80" stays
     * "80" and ".5" becomes "".
     */
    private String formatString(String str) {
        if (str.contains(".")) {
            return str.substring(0, str.indexOf("."));
        }
        return str;
    }

    // 头部banner和基本信息
    class BannerAndBasicInformationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Banner pager for the project images; its page counter text is tv_limit.
         */
        MyViewPager vp_pager;
        TextView tv_limit;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_flag;
        TextView tv_discount_price;
        TextView tv_service_price;
        FlowLayoutTwoLine fl_service;

        /**
         * Looks up every view once per holder so binding does not search the layout again.
         */
        public BannerAndBasicInformationViewHolder(View itemView) {
            super(itemView);
            vp_pager = (MyViewPager) itemView.findViewById(R.id.vp_pager);
            tv_limit = (TextView) itemView.findViewById(R.id.tv_limit);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_flag = (TextView) itemView.findViewById(R.id.tv_flag);
            tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
            tv_service_price = (TextView) itemView.findViewById(R.id.tv_service_price);
            fl_service = (FlowLayoutTwoLine) itemView.findViewById(R.id.fl_service);
        }
    }

    // 基本参数信息
    class ParamInformationViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;
        View view_line;

        public ParamInformationViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    // 预约服务信息
    class AppointmentInformationViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_layout;
        TextView tv_number;
        RecyclerView recycler_view;
        View view_line;

        public AppointmentInformationViewHolder(View itemView) {
            super(itemView);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            recycler_view = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    // 项目优势
    class ProjectAdvantageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_layout;
        MyListView mlv_list;
        View view_line;

        public ProjectAdvantageViewHolder(View itemView) {
            super(itemView);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    // 项目介绍
    class ProjectIntroduceViewHolder extends RecyclerView.ViewHolder {
        MagicIndicator magic_indicator;
        AutoHeightViewPager view_pager;
        /**
         * Starts false for each new holder and is set on its first bind, so indicator binding and
         * the page listener are attached once per holder.
         */
        boolean mPageListenersAdded;

        public ProjectIntroduceViewHolder(View itemView) {
            super(itemView);
            magic_indicator = (MagicIndicator) itemView.findViewById(R.id.magic_indicator);
            view_pager = (AutoHeightViewPager) itemView.findViewById(R.id.view_pager);
        }
    }

    // 微信信息
    class WeixinInformationViewHolder extends RecyclerView.ViewHolder {
        TextView tv_copy;

        public WeixinInformationViewHolder(View itemView) {
            super(itemView);
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);
        }
    }

    // 热门项目
    class HotProjectViewHolder extends RecyclerView.ViewHolder {
        TextView tv_more;
        MyListView mlv_list;

        public HotProjectViewHolder(View itemView) {
            super(itemView);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    // 相关资讯
    class RelevantInformationViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;

        public RelevantInformationViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    // 底部图标
    class BottomIconViewHolder extends RecyclerView.ViewHolder {

        public BottomIconViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Must be called before rows bind or are tapped, since the banner, copy and introduction paths
     * use this listener without checking it.
     */
    public void setOverseaModuleServiceProjectDetailControlClickListener(OverseaModuleServiceProjectDetailControlClickListener overseaModuleServiceProjectDetailControlClickListener) {
        this.overseaModuleServiceProjectDetailControlClickListener = overseaModuleServiceProjectDetailControlClickListener;
    }

}
