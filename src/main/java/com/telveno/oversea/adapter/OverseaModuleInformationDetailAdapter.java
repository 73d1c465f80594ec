/*
 * Builds the article detail screen as a RecyclerView whose rows are whole sections rather than
 * list items: an article header with tag chips and an embedded web page, a block of related
 * projects, a block of other articles, and a closing icon row. Callers push each section in
 * through its setter, and every setter rebuilds a position-to-type map with updateDate and then
 * refreshes the whole list, so the row count and row types always come from that map. At bind time
 * the header, project and article sections read the shared data fields, and the two list sections
 * render through nested list adapters whose item clicks open other detail screens. The web page is
 * configured and loaded only until a page first finishes loading, after which a flag skips that
 * setup.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.custom.FlowLayoutTwoLine;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleInformationDetailData;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverseaModuleInformationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes stored in mTypeMap; sections appear in this numeric order because updateDate
     * adds them in the same order.
     */
    private static final int TYPE_TOP_INFO = 0;
    private static final int TYPE_PROJECT_INFO = 1;
    private static final int TYPE_OTHER_ARTICLE_INFO = 2;
    private static final int TYPE_BOTTOM_ICON = 3;

    private Context context;
    private OverseaModuleInformationDetailData.Article_info mArticleInfo;
    private List<OverseaModuleInformationDetailData.Project_info> mProjectInfo;
    private List<OverseaModuleInformationDetailData.Other_article_info> mOtherArticleInfo;

    private LayoutInflater mInflater;
    /**
     * Maps adapter position to row type; updateDate rebuilds it from scratch, so its keys always
     * run from 0 to mCount - 1 without gaps.
     */
    private Map<Integer, Integer> mTypeMap;
    /**
     * Number of section rows, kept equal to the size of mTypeMap; it stays 0 until the first
     * setter runs, so the list shows nothing before that.
     */
    private int mCount = 0;
    /**
     * Passed on as the type extra when another article is opened, so the next detail screen gets
     * the same value.
     */
    private String mType;
    /**
     * Becomes true once the embedded page first finishes loading; while it is false, every bind of
     * the header reconfigures the web view and reloads the article.
     */
    private boolean isGoodDetailLoad = false;

    public OverseaModuleInformationDetailAdapter(Context context, String type) {
        this.context = context;
        this.mType = type;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<Integer, Integer>();
    }

    @Override
    public int getItemCount() {

        return mCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the end of the map fall back to -1, a value that none of the row types
        // uses.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Each type code selects its own layout and holder class; the bottom row reuses the bottom
        // icon layout of the immigration service adapter.
        switch (viewType) {
            case TYPE_TOP_INFO:
                view = mInflater.inflate(R.layout.item_oversea_module_information_detail_adapter_top_info, parent, false);
                viewHolder = new TopInfoViewHolder(view);
                break;
            case TYPE_PROJECT_INFO:
                view = mInflater.inflate(R.layout.item_oversea_module_information_detail_adapter_project_info, parent, false);
                viewHolder = new ProjectInfoViewHolder(view);
                break;
            case TYPE_OTHER_ARTICLE_INFO:
                view = mInflater.inflate(R.layout.item_oversea_module_information_detail_adapter_other_article_info, parent, false);
                viewHolder = new OtherArticleInfoViewHolder(view);
                break;
            case TYPE_BOTTOM_ICON:
                view = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_project_bottom_icon, parent, false);
                viewHolder = new BottomIconViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder class rather than on position; the bottom icon holder
        // has no branch and binds nothing.
        if(holder instanceof TopInfoViewHolder) {
            ((TopInfoViewHolder)holder).tv_title.setText(mArticleInfo.getTitle());
            ((TopInfoViewHolder)holder).tv_time.setText(mArticleInfo.getAdd_time());
            ((TopInfoViewHolder)holder).tv_read.setText("" + mArticleInfo.getViews());
            ((TopInfoViewHolder)holder).fl_service.removeAllViews();
            // Tag chips are rebuilt on every bind: the flow layout is cleared first so a recycled
            // header keeps no chips from an earlier bind, then at most two chips are added, one
            // for the name and one for the project title, each skipped when its text is empty.
            if (!TextUtils.isEmpty(mArticleInfo.getName())) {
                TextView textView = (TextView) View.inflate(context, R.layout.oversea_module_service_project_detail_adapter_fl_service, null);
                textView.setText(mArticleInfo.getName());
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each chip gets a fixed height and a right margin only, so chips placed side by
                // side are spaced horizontally.
                params.height = UIUtils.getDimens(R.dimen.size48);
                params.setMargins(0,0,UIUtils.getDimens(R.dimen.size24),0);
                textView.setLayoutParams(params);
                ((TopInfoViewHolder)holder).fl_service.addView(textView);
            }
            if (!TextUtils.isEmpty(mArticleInfo.getProject_title())) {
                TextView textView = (TextView) View.inflate(context, R.layout.oversea_module_service_project_detail_adapter_fl_service, null);
                textView.setText(mArticleInfo.getProject_title());
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = UIUtils.getDimens(R.dimen.size48);
                params.setMargins(0,0,UIUtils.getDimens(R.dimen.size24),0);
                textView.setLayoutParams(params);
                ((TopInfoViewHolder)holder).fl_service.addView(textView);
            }

            // This guard means that a header rebind after the page has loaded, such as one caused
            // by a setter calling notifyDataSetChanged, does not reload the article.
            if(!isGoodDetailLoad) {
                WebSettings settings = ((TopInfoViewHolder)holder).web_view.getSettings();
                //设置是否支持缩放
                settings.setSupportZoom(true);
                //启用JavaScript
                settings.setJavaScriptEnabled(true);
                //将图片调整到适合WebView的大小
                settings.setUseWideViewPort(true);
                //自适应屏幕
                settings.setLoadWithOverviewMode(true);
                ((TopInfoViewHolder)holder).web_view.loadUrl(mArticleInfo.getArticle_url());
                ((TopInfoViewHolder)holder).web_view.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A link that exactly equals one of the listed site addresses also opens
                        // MainActivity; this check does not stop the URL from being passed on to
                        // the handling below.
                        if(url != null && (url.equals("http://m.shop.example/") || url.equals("http://www.shop.example") || url.equals("http://api.shop.example") || url.equals("http://api.shop.example/") || url.equals("http://www.shop.example/") || url.equals("http://www.shop.example"))) {
                            context.startActivity(new Intent(context, MainActivity.class));
                        }
                        // UrlManager gets the first say: if it reports the URL as handled, the web
                        // view is told not to load it, and otherwise the default WebViewClient
                        // behaviour decides.
                        return (UrlManager.getInstance().handlerUrl(url))?true:super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Marks the page as loaded so that later header binds skip the setup block
                        // above; the flag belongs to the adapter, not to one holder.
                        isGoodDetailLoad = true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }
                });
            }

            ((TopInfoViewHolder)holder).tv_load.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展开网页全文
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) ((TopInfoViewHolder)holder).rl_webview.getLayoutParams();
                    // Switching the wrapper to WRAP_CONTENT lets it grow to the page's full height
                    // instead of keeping its size from the layout; the cast assumes the wrapper's
                    // parent is a LinearLayout.
                    linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((TopInfoViewHolder)holder).rl_webview.setLayoutParams(linearParams);

                    ((TopInfoViewHolder)holder).tv_load.setVisibility(View.GONE);
                    ((TopInfoViewHolder)holder).view_tran.setVisibility(View.GONE);

                    // Once the page is expanded the web view gets side margins; its params are
                    // cast to RelativeLayout because it sits inside the RelativeLayout wrapper.
                    RelativeLayout.LayoutParams linearParams2 =(RelativeLayout.LayoutParams) ((TopInfoViewHolder)holder).web_view.getLayoutParams();
                    linearParams2.setMargins(UIUtils.getDimens(R.dimen.size30),0,UIUtils.getDimens(R.dimen.size30),0);
                    ((TopInfoViewHolder)holder).web_view.setLayoutParams(linearParams2);
                }
            });
        } else if(holder instanceof ProjectInfoViewHolder) {
            ((ProjectInfoViewHolder)holder).mlv_list.setAdapter(new OverseaModuleInformationDetailProjectInfoAdapter(context, mProjectInfo));
            ((ProjectInfoViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row's position indexes straight into mProjectInfo, the same list
                    // handed to the nested adapter, so the two must stay in the same order.
                    Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                    intent.putExtra("project_id", mProjectInfo.get(position).getProject_id());
                    context.startActivity(intent);
                }
            });
        } else if(holder instanceof OtherArticleInfoViewHolder) {
            ((OtherArticleInfoViewHolder)holder).mlv_list.setAdapter(new OverseaModuleInformationDetailOtherArticleInfoAdapter(context, mOtherArticleInfo));
            ((OtherArticleInfoViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the same detail screen for the chosen article, passing its id as a
                    // string and forwarding mType unchanged.
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    intent.putExtra("article_id", "" + mOtherArticleInfo.get(position).getId());
                    intent.putExtra("type", mType);
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Rebuilds the section layout from the current fields: the header only when article info
     * exists, each list section only when its list is non-empty, and the bottom icon always last.
     * Example: article set, no projects and three other articles give 0 header, 1 other articles,
     * 2 bottom icon, with mCount 3.
     */
    private void updateDate() {
        mCount = 0;
        mTypeMap.clear();
        if(mArticleInfo != null) {
            mTypeMap.put(mCount, TYPE_TOP_INFO);
            mCount++;
        }
        if(mProjectInfo != null && mProjectInfo.size() > 0) {
            mTypeMap.put(mCount, TYPE_PROJECT_INFO);
            mCount++;
        }
        if(mOtherArticleInfo != null && mOtherArticleInfo.size() > 0) {
            mTypeMap.put(mCount, TYPE_OTHER_ARTICLE_INFO);
            mCount++;
        }
        mTypeMap.put(mCount, TYPE_BOTTOM_ICON);
        mCount++;

    }

    /**
     * Null input is ignored and any earlier article stays in place; otherwise the map is rebuilt
     * and all rows rebind.
     */
    public void setTopInfoData(OverseaModuleInformationDetailData.Article_info articleInfo) {
        if(articleInfo != null) {
            mArticleInfo = articleInfo;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty lists are ignored and leave any earlier list, and its section, in place.
     */
    public void setProjectInfoData(List<OverseaModuleInformationDetailData.Project_info> projectInfo) {
        if(projectInfo != null && projectInfo.size() > 0) {
            mProjectInfo = projectInfo;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public void setOtherArticleInfoData(List<OverseaModuleInformationDetailData.Other_article_info> otherArticleInfo) {
        if(otherArticleInfo != null && otherArticleInfo.size() > 0) {
            mOtherArticleInfo = otherArticleInfo;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the layout without changing any data; because updateDate always adds the bottom
     * icon, this gives a one-row list when no section data has arrived.
     */
    public void setBottomIcon() {
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * Header holder; view_tran and tv_load are hidden, and rl_webview is resized, when tv_load is
     * tapped to expand the page.
     */
    class TopInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_read;
        FlowLayoutTwoLine fl_service;
        WebView web_view;
        TextView tv_load;
        RelativeLayout rl_webview;
        View view_tran;
        public TopInfoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_read = (TextView) itemView.findViewById(R.id.tv_read);
            fl_service = (FlowLayoutTwoLine) itemView.findViewById(R.id.fl_service);
            web_view = (WebView) itemView.findViewById(R.id.web_view);
            tv_load = (TextView) itemView.findViewById(R.id.tv_load);
            rl_webview = (RelativeLayout) itemView.findViewById(R.id.rl_webview);
            view_tran = itemView.findViewById(R.id.view_tran);
        }
    }

    /**
     * Both list holders host a MyListView, which each bind fills with a fresh nested adapter.
     */
    class ProjectInfoViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;

        public ProjectInfoViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    class OtherArticleInfoViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;

        public OtherArticleInfoViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * Static row with nothing to bind.
     */
    class BottomIconViewHolder extends RecyclerView.ViewHolder {
        public BottomIconViewHolder(View itemView) {
            super(itemView);
        }
    }

}
