/*
 * Builds a scrolling page of stacked sections from data pushed in by the setters: a banner image,
 * a hot project list, one block per country category, an interaction Q&A list and a footer. Each
 * setter stores its data, calls updateDate to rebuild the position-to-type map and the item count,
 * and then calls notifyDataSetChanged so the RecyclerView rebinds. onCreateViewHolder inflates one
 * layout per view type, and onBindViewHolder fills the holder according to its class and sets
 * click listeners that start other activities with ids in Intent extras. Country blocks share
 * mProjectCataCurrent, the adapter position of the first country block, to turn an adapter
 * position into an index into mProjectCata.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.AccountPasswordLoginActivity;
import com.telveno.oversea.activity.FastLoginActivity;
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.activity.OverseaModuleInformationActivity;
import com.telveno.oversea.activity.OverseaModuleInteractionAnswerDetailActivity;
import com.telveno.oversea.activity.OverseaModuleQuestionActivity;
import com.telveno.oversea.activity.OverseaModuleQuestionListActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.custom.ResizeImageView;
import com.telveno.oversea.data.OverseaModuleImmigrationServiceData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.utils.CacheUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 移民留学首页数据Aadapter
 */
public class OverseaModuleImmigrationServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Used both to inflate layouts and to start every activity opened from the click listeners.
     */
    private Context context;
    private LayoutInflater mInflater;

    /**
     * The five type constants run 0 to 4 in page order, and onCreateViewHolder switches on exactly
     * these values.
     */
    private static final int TYPE_SLIDING = 0;
    private static final int TYPE_HOT_PROJECT = TYPE_SLIDING + 1;
    private static final int TYPE_PROJECT_CATA = TYPE_HOT_PROJECT + 1;
    private static final int TYPE_INTERACTION_ANSWER = TYPE_PROJECT_CATA + 1;
    private static final int TYPE_BOTTOM_ICON = TYPE_INTERACTION_ANSWER + 1;
    /**
     * Maps each adapter position to its view type; updateDate fills it with contiguous keys 0 to
     * mCount-1, so it always matches getItemCount.
     */
    private Map<Integer, Integer> mTypeMap;

    /**
     * Stays 0 until a setter or setBottomIcon runs updateDate, so the list is empty until data or
     * the footer is requested.
     */
    private int mCount = 0;
    /**
     * Subtracted from an adapter position to get the country index. With a banner at 0 and hot
     * projects at 1 it is 2, so position 4 reads mProjectCata.get(2).
     */
    private int mProjectCataCurrent = 0;
    /**
     * Sent as a string "cata_id" extra to the question list page and to the question page.
     */
    private String mCataId;

    /**
     * These stay null until their setter receives non-empty data; the setters ignore null or empty
     * input, so a section is never removed once shown.
     */
    private OverseaModuleImmigrationServiceData.Ovscata mOvscata;
    private List<OverseaModuleImmigrationServiceData.Hot_project> mHotProject;
    private List<OverseaModuleImmigrationServiceData.Project_cata> mProjectCata;
    private List<OverseaModuleImmigrationServiceData.Interaction_answer> mInteractionAnswer;

    /**
     * The adapter starts with no items; content appears only after the setters are called.
     */
    public OverseaModuleImmigrationServiceAdapter(Context context,String cata_id){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<>();
        this.mCataId = cata_id;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    // 定义每个列表项的类型
    @Override
    public int getItemViewType(int position) {
        // Positions inside getItemCount always have a map entry; -1 is returned only past the end
        // and matches no case in onCreateViewHolder.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Remains null for any viewType that is not one of the five constants.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case TYPE_SLIDING:
                View view = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_sliding,parent,false);
                viewHolder = new SlidingViewHolder(view);
                break;
            case TYPE_HOT_PROJECT:
                View view1 = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_hot_project,parent,false);
                viewHolder = new HotProjectViewHolder(view1);
                break;
            case TYPE_PROJECT_CATA:
                View view2 = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_project_cata,parent,false);
                viewHolder = new ProjectCataViewHolder(view2);
                break;
            case TYPE_INTERACTION_ANSWER:
                View view3 = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_project_interaction_answer,parent,false);
                viewHolder = new InteractionAnswerViewHolder(view3);
                break;
            case TYPE_BOTTOM_ICON:
                View view4 = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_project_bottom_icon,parent,false);
                viewHolder = new BottomIconViewHolder(view4);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class rather than on the view type; the footer holder has no
        // branch because its layout is static.
        if(holder instanceof SlidingViewHolder){
            // The banner image is requested only when the URL is non-empty.
            if(!TextUtils.isEmpty(mOvscata.getApp_img())){
                //加载轮播图
                ImageLoader.getInstance().displayImage(mOvscata.getApp_img(),((SlidingViewHolder)holder).iv_image, ImageLoaderOptions.list_options);
            }
        }else if(holder instanceof HotProjectViewHolder){

            ((HotProjectViewHolder)holder).mlv_list.setAdapter(new OverseaModuleImmigrationServiceHotProjectAdapter(context,mHotProject));

            ((HotProjectViewHolder)holder).rl_layout_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleServiceProjectActivity.class);
                    intent.putExtra("country_id",0); // 从这点进入所有项目时，country_id==0
                    intent.putExtra("parent_id",mOvscata.getCata_id()); // 移民留学的cata_id
                    intent.putExtra("cata_id",0); // 移民留学的子类型id
                    context.startActivity(intent);
                }
            });

            ((HotProjectViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The inner list adapter is built from mHotProject, so the row position indexes
                // that list directly.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                    intent.putExtra("project_id", mHotProject.get(position).getProject_id());
                    context.startActivity(intent);
                }
            });

        }else if(holder instanceof ProjectCataViewHolder){
            ((ProjectCataViewHolder)holder).tv_country.setText(mProjectCata.get(position - mProjectCataCurrent).getCata_name());

            // 国家标题
            ((ProjectCataViewHolder)holder).rl_title.setOnClickListener(new View.OnClickListener() {
                // Opens the project list filtered to this country through its C_id, under the same
                // parent category as the hot project title.
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleServiceProjectActivity.class);
                    intent.putExtra("country_id",mProjectCata.get(position - mProjectCataCurrent).getC_id());
                    intent.putExtra("parent_id",mOvscata.getCata_id()); // 移民留学的cata_id
                    intent.putExtra("cata_id",0); // 移民留学的子类型id
                    context.startActivity(intent);
                }
            });


            // 国家热点项目
            if(mProjectCata.get(position - mProjectCataCurrent).getHot_project() != null && mProjectCata.get(position - mProjectCataCurrent).getHot_project().size() > 0){
                ((ProjectCataViewHolder)holder).mlv_list_top.setAdapter(new OverseaModuleImmigrationServiceProjectCataHotProjectAdapter(context,mProjectCata.get(position - mProjectCataCurrent).getHot_project()));
                ((ProjectCataViewHolder)holder).mlv_list_top.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // position1 indexes this country's hot project list, while position is the
                    // final adapter position captured at bind time and selects the country.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        // 入国项目详情页
                        Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                        intent.putExtra("project_id",mProjectCata.get(position - mProjectCataCurrent).getHot_project().get(position1).getProject_id());
                        context.startActivity(intent);
                    }
                });
            }else{
                ((ProjectCataViewHolder)holder).mlv_list_top.setAdapter(null);
                ((ProjectCataViewHolder)holder).mlv_list_top.setOnItemClickListener(null);
            }

            // The refer list is shown first, matching the left tab styling set just below; a null
            // or empty list clears the adapter so a recycled holder does not keep another
            // country's rows.
            if(mProjectCata.get(position - mProjectCataCurrent).getRefer() != null && mProjectCata.get(position - mProjectCataCurrent).getRefer().size() > 0){
                ((ProjectCataViewHolder)holder).mlv_list_bottom.setAdapter(new OverseaModuleImmigrationServiceProjectCataReferAdapter(context,mProjectCata.get(position - mProjectCataCurrent).getRefer()));
            }else{
                ((ProjectCataViewHolder)holder).mlv_list_bottom.setAdapter(null);
            }

            ((ProjectCataViewHolder)holder).tv_left.setTextColor(Color.parseColor("#333333"));
            ((ProjectCataViewHolder)holder).tv_right.setTextColor(Color.parseColor("#999999"));
            ((ProjectCataViewHolder)holder).tv_check_all.setText("查看全部政策·热点 >");

            // 政策热点切换
            ((ProjectCataViewHolder)holder).tv_left.setOnClickListener(new View.OnClickListener() {
                // The left tab shows the refer list, darkens itself and greys the right tab, and
                // restores the check-all label; that label text is the tab state read by the row
                // and check-all listeners.
                @Override
                public void onClick(View view) {
                    ((ProjectCataViewHolder)holder).mlv_list_bottom.setAdapter(new OverseaModuleImmigrationServiceProjectCataReferAdapter(context,mProjectCata.get(position - mProjectCataCurrent).getRefer()));
                    ((ProjectCataViewHolder)holder).tv_left.setTextColor(Color.parseColor("#333333"));
                    ((ProjectCataViewHolder)holder).tv_right.setTextColor(Color.parseColor("#999999"));
                    ((ProjectCataViewHolder)holder).tv_check_all.setText("查看全部政策·热点 >");
                }
            });
            // 经典案例切换
            ((ProjectCataViewHolder)holder).tv_right.setOnClickListener(new View.OnClickListener() {
                // The right tab swaps in the success-case list for the same country and changes
                // the check-all label, which makes the row and check-all listeners use the success
                // branch.
                @Override
                public void onClick(View view) {
                    ((ProjectCataViewHolder)holder).mlv_list_bottom.setAdapter(new OverseaModuleImmigrationServiceProjectCataSuccessAdapter(context,mProjectCata.get(position - mProjectCataCurrent).getSuccess()));
                    ((ProjectCataViewHolder)holder).tv_left.setTextColor(Color.parseColor("#999999"));
                    ((ProjectCataViewHolder)holder).tv_right.setTextColor(Color.parseColor("#333333"));
                    ((ProjectCataViewHolder)holder).tv_check_all.setText("查看全部资讯·案例 >");
                }
            });



            ((ProjectCataViewHolder)holder).mlv_list_bottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Which list was clicked is decided by comparing the check-all label with the
                // refer-tab text, so the label strings here, in the tab listeners and in the bind
                // code must stay identical. Refer rows send type "2", success rows type "1", with
                // the id as a string.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    if(((ProjectCataViewHolder)holder).tv_check_all.getText().equals("查看全部政策·热点 >")){
                        // 政策热点资讯详情页面
                        Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                        intent.putExtra("article_id", ""+mProjectCata.get(position - mProjectCataCurrent).getRefer().get(position2).getId()); // 资讯id
                        intent.putExtra("type", "2");
                        context.startActivity(intent);
                    }else{
                        // 经典案例详情页
                        Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                        intent.putExtra("article_id", ""+mProjectCata.get(position - mProjectCataCurrent).getSuccess().get(position2).getId()); // 资讯id
                        intent.putExtra("type", "1");
                        context.startActivity(intent);
                    }
                }
            });

            ((ProjectCataViewHolder)holder).tv_check_all.setOnClickListener(new View.OnClickListener() {
                // Uses the same label comparison to open the full information list, with type "2"
                // for refer items and "1" for success cases.
                @Override
                public void onClick(View view) {
                    if(((ProjectCataViewHolder)holder).tv_check_all.getText().equals("查看全部政策·热点 >")){
                        // 查看全部政策热点页
                        Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                        intent.putExtra("type", "2");
                        context.startActivity(intent);
                    }else{
                        // 查看全部经典案例页
                        Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                        intent.putExtra("type", "1");
                        context.startActivity(intent);
                    }
                }
            });


        }else if(holder instanceof InteractionAnswerViewHolder){
            ((InteractionAnswerViewHolder)holder).mlv_list.setAdapter(new OverseaModuleImmigrationServiceInteractionAnswerAdapter(context,mInteractionAnswer));

            ((InteractionAnswerViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The inner adapter is built from mInteractionAnswer, so the row position indexes
                // it directly to get the question id.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 互动问答详情页
                    Intent intent = new Intent(context, OverseaModuleInteractionAnswerDetailActivity.class);
                    intent.putExtra("question_id",mInteractionAnswer.get(position).getId());
                    context.startActivity(intent);
                }
            });

            ((InteractionAnswerViewHolder)holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //   互动问答列表页
                    Intent intent = new Intent(context, OverseaModuleQuestionListActivity.class);
                    intent.putExtra("cata_id",""+mCataId);
                    context.startActivity(intent);
                }
            });

            ((InteractionAnswerViewHolder)holder).tv_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty cached "mtoken" is treated as logged out; the login screen is the
                    // fast login one unless "is_fast_login" is stored as false, because it
                    // defaults to true.
                    String login_info = CacheUtils.getString(FifthAveApplication.getContext(),"mtoken","");
                    if(TextUtils.isEmpty(login_info)){
                        if(CacheUtils.getBoolean(FifthAveApplication.getContext(),"is_fast_login",true)){
                            context.startActivity(new Intent(context,FastLoginActivity.class));
                        }else{
                            context.startActivity(new Intent(context, AccountPasswordLoginActivity.class));
                        }
                    }else{
                        // 互动问答提问页
                        Intent intent = new Intent(context, OverseaModuleQuestionActivity.class);
                        intent.putExtra("cata_id",""+mCataId);
                        context.startActivity(intent);
                    }
                }
            });


        }
    }

    /**
     * Rebuilds the layout in a fixed order: banner, hot projects, one entry per country, Q&A,
     * footer, skipping absent sections so later positions shift up. Example: no banner, hot
     * projects, 3 countries and Q&A give hot projects at 0, countries at 1 to 3 with
     * mProjectCataCurrent 1, Q&A at 4, footer at 5 and mCount 6.
     */
    private void updateDate(){
        mCount = 0;
        mTypeMap.clear();
        if(mOvscata != null){
            mTypeMap.put(mCount,TYPE_SLIDING);
            ++mCount;
        }

        if(mHotProject != null && mHotProject.size() > 0){
            mTypeMap.put(mCount,TYPE_HOT_PROJECT);
            ++mCount;
        }

        if(mProjectCata != null && mProjectCata.size() > 0){
            // Updated only when countries exist; otherwise the previous value is left as it was.
            mProjectCataCurrent = mCount;
            for(int i = 0; i < mProjectCata.size(); i++){
                mTypeMap.put(mCount,TYPE_PROJECT_CATA);
                ++mCount;
            }
        }

        if(mInteractionAnswer != null && mInteractionAnswer.size() > 0){
            mTypeMap.put(mCount,TYPE_INTERACTION_ANSWER);
            ++mCount;
        }

        // The footer is added on every rebuild, so after any updateDate the count is at least 1.
        mTypeMap.put(mCount,TYPE_BOTTOM_ICON);
        ++mCount;
    }

    // 轮播图
    public void setSlidingData(OverseaModuleImmigrationServiceData.Ovscata ovscata){
        // A null banner is ignored and leaves the page unchanged.
        if(ovscata != null){
            this.mOvscata = ovscata;
            updateDate();
            notifyDataSetChanged();
        }

    }

    // 入国项目
    public void setHotProjectData(List<OverseaModuleImmigrationServiceData.Hot_project> hot_projects){
        // Null or empty input is ignored, so earlier data stays shown; the same rule applies to
        // the other list setters.
        if(hot_projects != null && hot_projects.size() > 0){
            this.mHotProject = hot_projects;
            updateDate();
            notifyDataSetChanged();
        }

    }

    // 项目国家
    public void setProjectCataData(List<OverseaModuleImmigrationServiceData.Project_cata> project_catas){
        if(project_catas != null && project_catas.size() > 0){
            this.mProjectCata = project_catas;
            updateDate();
            notifyDataSetChanged();
        }

    }

    // 互动问答
    public void setInteractionAnswerData(List<OverseaModuleImmigrationServiceData.Interaction_answer> interaction_answers){
        if(interaction_answers != null && interaction_answers.size() > 0){
            this.mInteractionAnswer = interaction_answers;
            updateDate();
            notifyDataSetChanged();
        }
    }

    // 底部图标
    public void setBottomIcon(){
        // Stores no data; it only runs updateDate, which already appends the footer, so the footer
        // can be shown before any section data arrives.
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * 轮播图
     */
    class SlidingViewHolder extends RecyclerView.ViewHolder{
        /**
         * Receives the banner image loaded from the category's app image URL.
         */
        ResizeImageView iv_image;
        public SlidingViewHolder(View itemView) {
            super(itemView);
            this.iv_image = (ResizeImageView)itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * 入国项目
     */
    class HotProjectViewHolder extends RecyclerView.ViewHolder{
        /**
         * Clicking this title opens the full project list with country_id 0.
         */
        RelativeLayout rl_layout_title;
        MyListView mlv_list;

        public HotProjectViewHolder(View itemView) {
            super(itemView);
            this.rl_layout_title = (RelativeLayout)itemView.findViewById(R.id.rl_layout_title);
            this.mlv_list = (MyListView)itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * 项目国家
     */
    class ProjectCataViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_title;
        /**
         * Holds this country's hot projects; the adapter is cleared when the country has none.
         */
        MyListView mlv_list_top;
        /**
         * Shows either the refer list or the success-case list, depending on the last tab tapped.
         */
        MyListView mlv_list_bottom;
        TextView tv_country;
        TextView tv_left;
        TextView tv_right;
        /**
         * Its text doubles as the current tab state for the bottom list and for the check-all
         * click.
         */
        TextView tv_check_all;

        public ProjectCataViewHolder(View itemView) {
            super(itemView);
            this.rl_title = (RelativeLayout)itemView.findViewById(R.id.rl_title);
            this.tv_country = (TextView)itemView.findViewById(R.id.tv_country);
            this.mlv_list_top = (MyListView)itemView.findViewById(R.id.mlv_list_top);
            this.tv_left = (TextView)itemView.findViewById(R.id.tv_left);
            this.tv_right = (TextView)itemView.findViewById(R.id.tv_right);
            this.mlv_list_bottom = (MyListView)itemView.findViewById(R.id.mlv_list_bottom);
            this.tv_check_all = (TextView)itemView.findViewById(R.id.tv_check_all);
        }
    }

    /**
     * 互动问答
     */
    class InteractionAnswerViewHolder extends RecyclerView.ViewHolder{
        MyListView mlv_list;
        /**
         * Clicking this layout opens the question list for the adapter's category id.
         */
        RelativeLayout rl_layout;
        /**
         * Tapping it opens the question page, or a login page when no token is cached.
         */
        TextView tv_answer;

        public InteractionAnswerViewHolder(View itemView) {
            super(itemView);
            this.mlv_list = (MyListView)itemView.findViewById(R.id.mlv_list);
            this.tv_answer = (TextView)itemView.findViewById(R.id.tv_answer);
            this.rl_layout = (RelativeLayout)itemView.findViewById(R.id.rl_layout);
        }
    }

    /**
     * 底部图标
     */
    class BottomIconViewHolder extends RecyclerView.ViewHolder{
        /**
         * Keeps no view references because the footer layout needs no binding.
         */
        public BottomIconViewHolder(View itemView) {
            super(itemView);
        }
    }
}
