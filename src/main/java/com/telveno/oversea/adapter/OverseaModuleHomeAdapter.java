/*
 * Builds the mixed home screen list: each section setter stores its data, then updateDate rebuilds
 * a position-to-type map and the row count, and notifyDataSetChanged makes RecyclerView read them
 * again. getItemViewType reads that map, onCreateViewHolder inflates one layout and holder per
 * type, and onBindViewHolder picks a branch by holder class to fill the row. Most branches give a
 * nested horizontal RecyclerView a fresh adapter and add clicks that start detail or list
 * activities. Rows follow a fixed order, appear only for non-empty sections, and the service
 * category section gets one row per category.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleCountryAreaActivity;
import com.telveno.oversea.activity.OverseaModuleCountryDetailActivity;
import com.telveno.oversea.activity.OverseaModuleExpertDetailActivity;
import com.telveno.oversea.activity.OverseaModuleExpertListActivity;
import com.telveno.oversea.activity.OverseaModuleImmigrationServiceActivity;
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.activity.OverseaModuleInformationActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.custom.AutoScrollTextView;
import com.telveno.oversea.custom.CirclePageIndicator;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.custom.MyViewPager;
import com.telveno.oversea.data.OverseaModuleHomeNavData;
import com.telveno.oversea.data.OverseaModuleHomeOtherAllData;
import com.telveno.oversea.data.OverseaModuleHomeSlidingData;
import com.telveno.oversea.data.OverseaModuleHomeTopNavData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every section's data in its own fields. The set...Data methods ignore null or empty input,
 * so they can replace a section but never remove one; only refreshListItem and refreshListAll can
 * set mNavList to null.
 */
public class OverseaModuleHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes stored in mTypeMap and switched on in onCreateViewHolder; their numeric
     * order matches the order in which updateDate places the rows.
     */
    private static final int TYPE_SLIDING = 0;
    private static final int TYPE_TOP_NAV = 1;
    private static final int TYPE_OVERSEA_EXPERT = 2;
    private static final int TYPE_HOT_COUNTRY = 3;
    private static final int TYPE_INFORMATION_HEAD = 4;
    private static final int TYPE_NAV_LIST = 5;
    private static final int TYPE_OVERSEA_CATA = 6;
    private static final int TYPE_SUCCESS_CASE = 7;
    /**
     * Adapter position of the first service category row, set by updateDate; position minus this
     * value gives the index into mOverseasCata.
     */
    private int mOverseaCataCurrent = 0;
    private LayoutInflater mInflater;
    /**
     * Maps each adapter position to its view type. updateDate rebuilds it with keys 0 to mCount -
     * 1 and no gaps.
     */
    private Map<Integer, Integer> mTypeMap;
    private Context context;
    /**
     * Row count returned by getItemCount; after updateDate it equals mTypeMap's size.
     */
    private int mCount = 0;
    private List<OverseaModuleHomeOtherAllData.Oversea_expert> mOverseaExpert;
    private List<OverseaModuleHomeNavData> mNavList;
    private List<OverseaModuleHomeOtherAllData.Hot_country> mHotCountry;
    private List<OverseaModuleHomeOtherAllData.Advice_article> mAdviceArticle;
    private List<OverseaModuleHomeOtherAllData.Overseas_cata> mOverseasCata;
    /**
     * Set only when it has at least one case article; fills the single success case row.
     */
    private OverseaModuleHomeOtherAllData.Success_case mSuccessCase;

    private List<OverseaModuleHomeSlidingData> mHomeSlidingInfoDataList;
    private OverseaModuleHomeTopNavData mOverseaModuleHomeTopNavData;
    /**
     * Becomes true after a headline bind and is reset when new headline data arrives.
     */
    private boolean isAutoScroll = false;
    /**
     * Text view that last received the headline titles. Comparing it with the bound holder's view
     * makes a newly bound holder get filled too.
     */
    private AutoScrollTextView mAutoScrollTextView;

    public OverseaModuleHomeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<>();
    }


    /**
     * 根据位置返回item显示类型
     */
    @Override
    public int getItemViewType(int position) {
        // Positions past the map yield -1, which onCreateViewHolder has no case for. mTypeMap.get
        // is unboxed to int, so every position below the map's size must be present, which
        // updateDate ensures by counting from 0.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_SLIDING:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_sliding, parent, false);
                viewHolder = new SlidingViewHolder(view);
                break;
            case TYPE_TOP_NAV:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_top_nav, parent, false);
                viewHolder = new TopNavViewHolder(view);
                break;
            case TYPE_OVERSEA_EXPERT:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_oversea_expert, parent, false);
                viewHolder = new OverseaExpertViewHolder(view);
                break;
            case TYPE_HOT_COUNTRY:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_hot_country, parent, false);
                viewHolder = new HotCountryViewHolder(view);
                break;
            case TYPE_INFORMATION_HEAD:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_information_head, parent, false);
                viewHolder = new InformationHeadViewHolder(view);
                break;
            case TYPE_NAV_LIST:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_nav_list, parent, false);
                viewHolder = new NavListViewHolder(view);
                break;
            case TYPE_OVERSEA_CATA:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_oversea_cata, parent, false);
                viewHolder = new OverseaCataViewHolder(view);
                break;
            case TYPE_SUCCESS_CASE:
                view = mInflater.inflate(R.layout.item_oversea_module_home_fragment_adapter_success_case, parent, false);
                viewHolder = new SuccessCaseViewHolder(view);
                break;
            // Unknown types, such as -1 from getItemViewType, leave viewHolder null.
            default:
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Chooses the branch by holder class, and each branch reads the adapter's current fields,
        // so a bind after a setter shows the new data.
        if (holder instanceof SlidingViewHolder) {

            // A new pager adapter is built on every bind of this row. The indicator is attached to
            // the pager only after the pager has that adapter, and then startRound is called.
            OverseaModuleHomdeSlidingAdapter overseaModuleHomdeSlidingAdapter = new OverseaModuleHomdeSlidingAdapter(context, mHomeSlidingInfoDataList);
            ((SlidingViewHolder) holder).vp_pager.setRoundPageAdapter(overseaModuleHomdeSlidingAdapter);
            ((SlidingViewHolder) holder).cpi_spot.setViewPager(((SlidingViewHolder) holder).vp_pager);
            ((SlidingViewHolder) holder).vp_pager.startRound();

        } else if (holder instanceof TopNavViewHolder) {

            // Each bind gives the nested list a new horizontal layout manager, set before any
            // adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((TopNavViewHolder) holder).rv_recycler.setLayoutManager(layoutManager);
            // The nested adapter is replaced only when buttons exist; otherwise the nested list
            // keeps the adapter it already had.
            if (mOverseaModuleHomeTopNavData != null) {
                if (mOverseaModuleHomeTopNavData.getButton_list() != null && mOverseaModuleHomeTopNavData.getButton_list().size() > 0) {
                    OverseaModuleHomeTopNavAdapter overseaModuleHomeTopNavAdapter = new OverseaModuleHomeTopNavAdapter(context, mOverseaModuleHomeTopNavData.getButton_list());
                    ((TopNavViewHolder) holder).rv_recycler.setAdapter(overseaModuleHomeTopNavAdapter);
                }
            }

        } else if (holder instanceof OverseaExpertViewHolder) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((OverseaExpertViewHolder) holder).rv_recycler.setLayoutManager(layoutManager);
            // The row exists only when mOverseaExpert is non-empty, but the check still guards the
            // adapter creation.
            if (mOverseaExpert != null && mOverseaExpert.size() > 0) {
                OverseaExpertAdapter overseaExpertAdapter = new OverseaExpertAdapter(context, mOverseaExpert);
                ((OverseaExpertViewHolder) holder).rv_recycler.setAdapter(overseaExpertAdapter);
                overseaExpertAdapter.setOnItemClickLitener(new OverseaExpertAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // A position below the expert count opens that expert's detail screen,
                        // with the id turned into a string extra. Any higher position opens the
                        // full expert list.
                        if (pos < mOverseaExpert.size()) {
                            Intent intent = new Intent(context, OverseaModuleExpertDetailActivity.class);
                            intent.putExtra("expert_id", mOverseaExpert.get(pos).getId() + "");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, OverseaModuleExpertListActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            }
            ((OverseaExpertViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the section header also opens the full expert list.
                    Intent intent = new Intent(context, OverseaModuleExpertListActivity.class);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof HotCountryViewHolder) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((HotCountryViewHolder) holder).rv_recycler.setLayoutManager(layoutManager);
            if (mHotCountry != null && mHotCountry.size() > 0) {
                OverseaModuleHomeHotAdapter overseaModuleHomeHotAdapter = new OverseaModuleHomeHotAdapter(context, mHotCountry);
                ((HotCountryViewHolder) holder).rv_recycler.setAdapter(overseaModuleHomeHotAdapter);
                overseaModuleHomeHotAdapter.setOnItemClickLitener(new OverseaModuleHomeHotAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // A position below the country count opens that country's detail screen,
                        // with c_id as a string. Higher positions open the country area screen,
                        // the same target as the header click.
                        if (pos < mHotCountry.size()) {
                            Intent intent = new Intent(context, OverseaModuleCountryDetailActivity.class);
                            intent.putExtra("c_id", mHotCountry.get(pos).getC_id() + "");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, OverseaModuleCountryAreaActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            }
            ((HotCountryViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OverseaModuleCountryAreaActivity.class);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof InformationHeadViewHolder) {


            // The first headline bind, a bind after new headline data and a bind of a new holder
            // fill the scrolling titles, start scrolling and set the item click. Other binds skip
            // this block and only get the rl_layout click below.
            if (!isAutoScroll || mAutoScrollTextView != ((InformationHeadViewHolder) holder).auto_tv) {
                // Recording the bound view means a later bind of the same holder skips refilling
                // while the titles stay the same.
                isAutoScroll = true;
                mAutoScrollTextView = ((InformationHeadViewHolder) holder).auto_tv;
                ArrayList<String> titles = new ArrayList<>();
                // mAdviceArticle is non-empty here, because updateDate adds this row only when it
                // is. Each article adds its title in list order.
                for (int i = 0; i < mAdviceArticle.size(); i++) {
                    titles.add(mAdviceArticle.get(i).getTitle());
                }
                ((InformationHeadViewHolder) holder).auto_tv.setTextList(titles);
                ((InformationHeadViewHolder) holder).auto_tv.startAutoScroll();
                ((InformationHeadViewHolder) holder).auto_tv.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Every title opens the same information screen with type "2", and the
                        // clicked index is not used. The header click below does the same.
                        Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                        intent.putExtra("type", "2");
                        context.startActivity(intent);
                    }
                });
            }
            ((InformationHeadViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            });


        } else if (holder instanceof NavListViewHolder) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((NavListViewHolder) holder).rv_recycler.setLayoutManager(layoutManager);
            // The nested adapter is replaced only for a non-empty nav list. After refreshListItem
            // or refreshListAll with an empty list, the old adapter stays.
            if (mNavList != null && mNavList.size() > 0) {
                OverseaModuleHomeNavAdapter overseaModuleHomeNavAdapter = new OverseaModuleHomeNavAdapter(context, mNavList);
                ((NavListViewHolder) holder).rv_recycler.setAdapter(overseaModuleHomeNavAdapter);
                overseaModuleHomeNavAdapter.setOverseaModuleHomeNavClickListener(new OverseaModuleHomeNavAdapter.OverseaModuleHomeNavClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Passes the clicked index to the listener set through
                        // setOverseaModuleHomeNavClickListener; this adapter starts no activity
                        // for nav items.
                        overseaModuleHomeNavClickListener.onItemClick(position);
                    }
                });
            }
        } else if (holder instanceof OverseaCataViewHolder) {
            ((OverseaCataViewHolder) holder).tv_title_cn.setText(mOverseasCata.get(position - mOverseaCataCurrent).getCata_name());
            ((OverseaCataViewHolder) holder).tv_title_en.setText(mOverseasCata.get(position - mOverseaCataCurrent).getCata_name_en());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((OverseaCataViewHolder) holder).rv_recycler.setLayoutManager(layoutManager);
            if (mOverseasCata != null && mOverseasCata.size() > 0) {
                // position - mOverseaCataCurrent selects this row's category. For example, with
                // sliding, top nav and expert rows at 0 to 2 and no hot country, headline or nav
                // list rows, categories start at 3, so position 4 reads category 1.
                OverseaModuleHomeCataMoreAdapter overseaModuleHomeCataMoreAdapter = new OverseaModuleHomeCataMoreAdapter(context, mOverseasCata.get(position - mOverseaCataCurrent).getOverseas_project());
                ((OverseaCataViewHolder) holder).rv_recycler.setAdapter(overseaModuleHomeCataMoreAdapter);
                overseaModuleHomeCataMoreAdapter.setOnItemClickLitener(new OverseaModuleHomeCataMoreAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // The listener captures the final position from bind time. A project
                        // position below the category's project count opens that project; higher
                        // positions open the category's service screen with its id and Chinese
                        // name.
                        if (pos < mOverseasCata.get(position - mOverseaCataCurrent).getOverseas_project().size()) {
                            Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                            // project_id is put as getProject_id returns it, without the + ""
                            // string conversion used for the other ids.
                            intent.putExtra("project_id", mOverseasCata.get(position - mOverseaCataCurrent).getOverseas_project().get(pos).getProject_id());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, OverseaModuleImmigrationServiceActivity.class);
                            intent.putExtra("cata_id", mOverseasCata.get(position - mOverseaCataCurrent).getCata_id() + "");
                            intent.putExtra("tv_title_cn", mOverseasCata.get(position - mOverseaCataCurrent).getCata_name() + "");
                            context.startActivity(intent);
                        }
                    }
                });
            }
            ((OverseaCataViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleImmigrationServiceActivity.class);
                    // The header click opens the same service screen as the overflow position,
                    // using the category captured at bind time.
                    intent.putExtra("cata_id", mOverseasCata.get(position - mOverseaCataCurrent).getCata_id() + "");
                    intent.putExtra("tv_title_cn", mOverseasCata.get(position - mOverseaCataCurrent).getCata_name() + "");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof SuccessCaseViewHolder) {
            ((SuccessCaseViewHolder) holder).tv_title_cn.setText(mSuccessCase.getSucess_title());
            ((SuccessCaseViewHolder) holder).tv_title_en.setText(mSuccessCase.getSucess_en_title());
            ((SuccessCaseViewHolder) holder).mlv_list.setAdapter(new OverseaModuleHomeSuccessCaseAdapter(context, mSuccessCase.getSucess_case_article()));
            ((SuccessCaseViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                    // The header and the more button both open the information screen with type
                    // "1", while the headline row uses "2".
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
            ((SuccessCaseViewHolder) holder).rl_success_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
            ((SuccessCaseViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // i indexes the same article list given to the list adapter, so the sent
                    // article id matches the tapped row.
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    intent.putExtra("article_id", mSuccessCase.getSucess_case_article().get(i).getId() + "");
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * 依据数据在新增的时候更新 显示数量和显示类型
     */
    private void updateDate() {

        // Starting from an empty map and a zero count makes the layout follow only the current
        // fields, not earlier calls.
        mCount = 0;
        mTypeMap.clear();

        // Each present section takes the next position. For example, slides, experts and two
        // categories with nothing else give sliding 0, expert 1, categories 2 and 3, and mCount 4.
        if (mHomeSlidingInfoDataList != null && mHomeSlidingInfoDataList.size() > 0) {
            mTypeMap.put(mCount, TYPE_SLIDING);
            mCount++;
        }
        if (mOverseaModuleHomeTopNavData != null && mOverseaModuleHomeTopNavData.getButton_list() != null && mOverseaModuleHomeTopNavData.getButton_list().size() > 0) {
            mTypeMap.put(mCount, TYPE_TOP_NAV);
            mCount++;
        }
        if (mOverseaExpert != null && mOverseaExpert.size() > 0) {
            mTypeMap.put(mCount, TYPE_OVERSEA_EXPERT);
            mCount++;
        }
        if (mHotCountry != null && mHotCountry.size() > 0) {
            mTypeMap.put(mCount, TYPE_HOT_COUNTRY);
            mCount++;
        }
        if (mAdviceArticle != null && mAdviceArticle.size() > 0) {
            mTypeMap.put(mCount, TYPE_INFORMATION_HEAD);
            mCount++;
        }
        if (mNavList != null && mNavList.size() > 0) {
            mTypeMap.put(mCount, TYPE_NAV_LIST);
            mCount++;
        }
        if (mOverseasCata != null && mOverseasCata.size() > 0) {
            // Updated only when categories exist. onBindViewHolder reads it only for category
            // rows, which then exist, so a stale value is never used.
            mOverseaCataCurrent = mCount;
            // One row per category, all with the same type; the bind separates them by position.
            for (int i = 0; i < mOverseasCata.size(); i++) {
                mTypeMap.put(mCount, TYPE_OVERSEA_CATA);
                mCount++;
            }
        }
        // The success case row needs a non-empty article list, the same rule setSuccessCaseData
        // checks.
        if (mSuccessCase != null && mSuccessCase.getSucess_case_article() != null && mSuccessCase.getSucess_case_article().size() > 0) {
            mTypeMap.put(mCount, TYPE_SUCCESS_CASE);
            mCount++;
        }

    }

    /**
     * 首页轮播图
     */
    class SlidingViewHolder extends RecyclerView.ViewHolder {

        MyViewPager vp_pager;
        CirclePageIndicator cpi_spot;

        public SlidingViewHolder(View itemView) {
            super(itemView);
            vp_pager = (MyViewPager) itemView.findViewById(R.id.vp_pager);
            cpi_spot = (CirclePageIndicator) itemView.findViewById(R.id.cpi_spot);
        }
    }

    /**
     * Stores only non-empty slides, rebuilds the layout and redraws all rows. Null or empty input
     * changes nothing.
     */
    public void setSlidingInfoData(List<OverseaModuleHomeSlidingData> homeSlidingInfoDataList) {
        if (homeSlidingInfoDataList != null && homeSlidingInfoDataList.size() > 0) {
            mHomeSlidingInfoDataList = homeSlidingInfoDataList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 导航栏布局
     */
    class TopNavViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_recycler;

        public TopNavViewHolder(View itemView) {
            super(itemView);
            rv_recycler = (RecyclerView) itemView.findViewById(R.id.rv_recycler);

        }
    }

    /**
     * The parameter has the same name as the field, so this. is needed to store it. Data with no
     * buttons is ignored.
     */
    public void setNavInfoData(OverseaModuleHomeTopNavData mOverseaModuleHomeTopNavData) {
        if (mOverseaModuleHomeTopNavData != null) {
            if (mOverseaModuleHomeTopNavData.getButton_list() != null && mOverseaModuleHomeTopNavData.getButton_list().size() > 0) {
                this.mOverseaModuleHomeTopNavData = mOverseaModuleHomeTopNavData;
                updateDate();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 走出专家
     */
    class OverseaExpertViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_recycler;
        RelativeLayout rl_layout;

        public OverseaExpertViewHolder(View itemView) {
            super(itemView);
            rv_recycler = (RecyclerView) itemView.findViewById(R.id.rv_recycler);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
        }
    }

    /**
     * Stores only a non-empty expert list, then rebuilds the layout and redraws.
     */
    public void setOvereseaExpertData(List<OverseaModuleHomeOtherAllData.Oversea_expert> overseaExpert) {
        if (overseaExpert != null && overseaExpert.size() > 0) {
            mOverseaExpert = overseaExpert;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 热门国家
     */
    class HotCountryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_recycler;
        RelativeLayout rl_layout;


        public HotCountryViewHolder(View itemView) {
            super(itemView);
            rv_recycler = (RecyclerView) itemView.findViewById(R.id.rv_recycler);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
        }
    }

    /**
     * Stores only a non-empty country list, then rebuilds the layout and redraws.
     */
    public void setHotCountryData(List<OverseaModuleHomeOtherAllData.Hot_country> hotCountryData) {
        if (hotCountryData != null && hotCountryData.size() > 0) {
            mHotCountry = hotCountryData;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 资讯头条
     */
    class InformationHeadViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_layout;
        ImageView iv_image;
        AutoScrollTextView auto_tv;


        public InformationHeadViewHolder(View itemView) {
            super(itemView);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            auto_tv = (AutoScrollTextView) itemView.findViewById(R.id.auto_tv);
        }
    }

    public void setInformationHeadlinesData(List<OverseaModuleHomeOtherAllData.Advice_article> adviceArticle) {
        if (adviceArticle != null && adviceArticle.size() > 0) {
            mAdviceArticle = adviceArticle;
            // Clearing the flag makes the next headline bind refill the titles, even on the holder
            // that was filled before.
            isAutoScroll = false;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 移民关键字
     */
    class NavListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_recycler;

        public NavListViewHolder(View itemView) {
            super(itemView);
            rv_recycler = (RecyclerView) itemView.findViewById(R.id.rv_recycler);
        }
    }

    /**
     * Unlike the refresh methods, this rebuilds the layout, so a nav list row is added if none
     * existed.
     */
    public void setNavListData(List<OverseaModuleHomeNavData> navList) {
        if (navList != null && navList.size() > 0) {
            mNavList = navList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 走出服务分类
     */
    class OverseaCataViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_layout;
        TextView tv_title_cn;
        TextView tv_title_en;
        RecyclerView rv_recycler;

        public OverseaCataViewHolder(View itemView) {
            super(itemView);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            tv_title_cn = (TextView) itemView.findViewById(R.id.tv_title_cn);
            tv_title_en = (TextView) itemView.findViewById(R.id.tv_title_en);
            rv_recycler = (RecyclerView) itemView.findViewById(R.id.rv_recycler);
        }
    }

    /**
     * Category count sets how many category rows updateDate creates, and it shifts the success
     * case row's position.
     */
    public void setCataData(List<OverseaModuleHomeOtherAllData.Overseas_cata> overseasCata) {
        if (overseasCata != null && overseasCata.size() > 0) {
            mOverseasCata = overseasCata;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 成功案例
     */
    class SuccessCaseViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_layout;
        TextView tv_title_cn;
        TextView tv_title_en;
        MyListView mlv_list;
        RelativeLayout rl_success_more;

        public SuccessCaseViewHolder(View itemView) {
            super(itemView);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            tv_title_cn = (TextView) itemView.findViewById(R.id.tv_title_cn);
            tv_title_en = (TextView) itemView.findViewById(R.id.tv_title_en);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
            rl_success_more = (RelativeLayout) itemView.findViewById(R.id.rl_success_more);
        }
    }

    /**
     * Requires a non-empty article list, matching the row condition in updateDate.
     */
    public void setSuccessCaseData(OverseaModuleHomeOtherAllData.Success_case successCase) {
        if (successCase != null && successCase.getSucess_case_article() != null && successCase.getSucess_case_article().size() > 0) {
            mSuccessCase = successCase;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public interface OverseaModuleHomeNavClickListener {
        void onItemClick(int position);
    }

    private OverseaModuleHomeNavClickListener overseaModuleHomeNavClickListener;

    /**
     * Replaces the nav list and refreshes the nav list row only.
     */
    public void refreshListItem(List<OverseaModuleHomeNavData> navList) {
        mNavList = navList;
        // The nav list row's position is looked up in the type map. Neither
        // refresh method calls updateDate, so the row count and type map stay as they were even if
        // navList is now null or empty; binding then leaves the nested list without a new adapter.
        for (Map.Entry<Integer, Integer> entry : mTypeMap.entrySet()) {
            // updateDate adds TYPE_NAV_LIST at most once, so at most one row is notified. If the
            // map has no nav list row, nothing is redrawn.
            if (entry.getValue() == TYPE_NAV_LIST) {
                notifyItemChanged(entry.getKey());
            }
        }
    }

    /**
     * Redraws every row with the new nav list but leaves mTypeMap and mCount unchanged, so no nav
     * list row is added or removed here.
     */
    public void refreshListAll(List<OverseaModuleHomeNavData> navList) {
        mNavList = navList;
        notifyDataSetChanged();
    }

    /**
     * The stored listener is called from nav list item clicks inside onBindViewHolder. Set it
     * before those clicks can happen.
     */
    public void setOverseaModuleHomeNavClickListener(OverseaModuleHomeNavClickListener overseaModuleHomeNavClickListener) {
        this.overseaModuleHomeNavClickListener = overseaModuleHomeNavClickListener;
    }
}
