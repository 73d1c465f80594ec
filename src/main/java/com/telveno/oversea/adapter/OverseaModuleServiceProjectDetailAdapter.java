/*
 * Shows one project's detail page as a vertical list of up to six sections in a fixed order: the
 * header with image, prices and labels; an attribute list; a web page of the project description;
 * hot projects; related articles; and a closing icon row. Each setter stores its data only when it
 * is non-null and non-empty. It then calls updateDate, which rebuilds the position-to-type map and
 * the item count, and refreshes the whole list. onBindViewHolder dispatches on the holder class
 * and fills each section from the stored data. Row clicks open further detail screens, and the
 * copy button goes to a listener set from outside.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.custom.FlowLayoutTwoLine;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目详情
 */
public class OverseaModuleServiceProjectDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating label views, building nested list adapters and starting activities from
     * row clicks.
     */
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Only called from the copy button's click, so it must be set through its setter before the
     * user taps that button.
     */
    private OverseaModuleServiceProjectDetailControlClickListener overseaModuleServiceProjectDetailControlClickListener;

    /**
     * Each section's data stays null or unset until its setter receives non-empty input, and
     * updateDate adds a section's row only when its data is present.
     */
    private OverseaModuleServiceProjectDetaiData.Project_info mProjectInfo;
    private List<OverseaModuleServiceProjectDetaiData.Project_attr> mProjectAttr;
    private String mProjectIntroduceUrl;
    private List<OverseaModuleServiceProjectDetaiData.Hot_project> mHotProject;
    private List<OverseaModuleServiceProjectDetaiData.Project_advice> mProjectAdvice;

    private static final int TYPE_BASIC_INFORMATION_TOP = 0;
    private static final int TYPE_BASIC_INFORMATION_BOTTOM = 1;
    private static final int TYPE_PROJECT_DETAIL = 2;
    private static final int TYPE_HOT_PROJECT = 3;
    private static final int TYPE_RELEVANT_INFORMATION = 4;
    private static final int TYPE_BOTTOM_ICON = 5;
    /**
     * Set to true once the description page finishes loading, so later binds of that row do not
     * reconfigure or reload the web view.
     */
    private boolean isGoodDetailLoad = false;

    /**
     * Always equal to mTypeMap's size after updateDate, because each entry added there increments
     * it by one.
     */
    private int mCount = 0;
    /**
     * Maps adapter position to view type, with keys running from 0 to mCount - 1 in section order.
     */
    private Map<Integer, Integer> mTypeMap;

    public OverseaModuleServiceProjectDetailAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type that updateDate assigned to this position; a position past the map yields
        // -1.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        // Each type gets its own layout and holder; the holder class chosen here is what
        // onBindViewHolder later checks with instanceof.
        switch (viewType) {
            case TYPE_BASIC_INFORMATION_TOP:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_basic_information_top,
                        parent, false);
                viewHolder = new BasicInformationTopViewHolder(view);
                break;
            case TYPE_BASIC_INFORMATION_BOTTOM:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_basic_information_bottom,
                        parent, false);
                viewHolder = new BasicInformationBottomViewHolder(view);
                break;
            case TYPE_PROJECT_DETAIL:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_project_detail,
                        parent, false);
                viewHolder = new ProjectDetailViewHolder(view);
                break;
            case TYPE_HOT_PROJECT:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_hot_project,
                        parent, false);
                viewHolder = new HotProjectViewHolder(view);
                break;
            case TYPE_RELEVANT_INFORMATION:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_relevant_information,
                        parent, false);
                viewHolder = new RelevantInformationViewHolder(view);
                break;
            case TYPE_BOTTOM_ICON:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_adapter_bottom_icon,
                        parent, false);
                viewHolder = new BottomIconViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding branches on holder class rather than position, so a section binds the same data
        // wherever updateDate placed it.
        if (holder instanceof BasicInformationTopViewHolder) {
            ImageLoader.getInstance().displayImage(mProjectInfo.getProject_img(), ((BasicInformationTopViewHolder) holder).iv_image,
                    ImageLoaderOptions.list_options);
            ((BasicInformationTopViewHolder) holder).tv_title.setText(mProjectInfo.getProject_title());
            ((BasicInformationTopViewHolder) holder).tv_flag.setText(formatString(mProjectInfo.getFlag()) + "：");
            ((BasicInformationTopViewHolder) holder).tv_discount_price.setText(""+formatString(mProjectInfo.getDiscount_price()));
            // The original price is shown with a strike-through only when it is not the string
            // "0", so a zero price leaves that text view as inflated.
            if (!mProjectInfo.getService_price().equals("0")) {
                ((BasicInformationTopViewHolder) holder).tv_service_price.setText(""+
                        formatString(mProjectInfo.getService_price()));
                ((BasicInformationTopViewHolder) holder).tv_service_price.getPaint().setFlags(
                        ((BasicInformationTopViewHolder) holder).tv_service_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Labels are added only while the flow layout is empty, so binding this row again does
            // not add the same labels a second time.
            if (mProjectInfo.getLabel() != null && mProjectInfo.getLabel().size() > 0
                    && ((BasicInformationTopViewHolder) holder).fl_service.getChildCount() == 0) {
                for (int i = 0; i < mProjectInfo.getLabel().size(); i++) {
                    String name = mProjectInfo.getLabel().get(i);
                    TextView tv = (TextView) View.inflate(context, R.layout.oversea_module_service_project_detail_adapter_fl_service, null);
                    tv.setText(name);
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each label gets a fixed height from size48, plus right and bottom margins
                    // from size24 and size20 that space the labels within the flow layout.
                    marginLayoutParams.height = UIUtils.getDimens(R.dimen.size48);
                    marginLayoutParams.setMargins(0, 0, UIUtils.getDimens(R.dimen.size24), UIUtils.getDimens(R.dimen.size20));
                    tv.setLayoutParams(marginLayoutParams);
                    ((BasicInformationTopViewHolder) holder).fl_service.addView(tv);
                }
            }

        } else if (holder instanceof BasicInformationBottomViewHolder) {
            // A new nested adapter is built on each bind, and it reads the attribute list
            // directly.
            if (mProjectAttr != null && mProjectAttr.size() > 0) {
                ((BasicInformationBottomViewHolder) holder).mlv_list.setAdapter(new
                        OverseaModuleServiceProjectDetailBasicInformationAdapter(context, mProjectAttr));
            }
        } else if (holder instanceof ProjectDetailViewHolder) {
            // Web settings and the page load run only until the first page has finished, which
            // keeps a rebind from reloading the description.
            if (!isGoodDetailLoad) {
                WebSettings webSettings = ((ProjectDetailViewHolder) holder).web_view.getSettings();
                webSettings.setSupportZoom(true);
                // JavaScript and the wide-viewport and overview settings let the page lay itself
                // out at its own width and fit that width to the view, while pinch zoom stays on
                // with no on-screen zoom buttons.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                ((ProjectDetailViewHolder) holder).web_view.loadUrl(mProjectIntroduceUrl);
                ((ProjectDetailViewHolder) holder).web_view.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A URL equal to one of the fixed home addresses opens MainActivity.
                        // Control still falls through to the UrlManager check below.
                        if (url != null
                                && (url.equals("http://m.shop.example/") || url.equals("http://www.shop.example")
                                || url
                                .equals("http://api.shop.example")
                                || url.equals("http://api.shop.example/")
                                || url.equals("http://www.shop.example/") || url
                                .equals("http://www.shop.example"))) {
                            context.startActivity(new Intent(
                                    context,
                                    MainActivity.class));
                        }
                        // Returning true stops the web view from loading a URL that UrlManager has
                        // handled. Any other URL goes to the default handling.
                        if (UrlManager.getInstance().handlerUrl(url)) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Marks the description as loaded for every later bind of this row.
                        isGoodDetailLoad = true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }
                });
            }

            ((ProjectDetailViewHolder) holder).tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the tap to the outside listener, which decides what copying does.
                    overseaModuleServiceProjectDetailControlClickListener.onWechatCopyClick();
                }
            });

        } else if (holder instanceof HotProjectViewHolder) {
            // The nested list is filled only when hot projects exist. The click listener below is
            // attached in either case.
            if (mHotProject != null && mHotProject.size() > 0) {
                ((HotProjectViewHolder) holder).mlv_list.setAdapter(new OverseaModuleServiceProjectDetailHotProjectAdapter(context, mHotProject));
            }
            ((HotProjectViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list position indexes mHotProject directly, so the clicked row's
                    // project_id opens another instance of the project detail screen.
                    Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                    intent.putExtra("project_id",mHotProject.get(position).getProject_id());
                    context.startActivity(intent);

                }
            });

        } else if (holder instanceof RelevantInformationViewHolder) {
            if (mProjectAdvice != null && mProjectAdvice.size() > 0) {
                ((RelevantInformationViewHolder) holder).mlv_list.setAdapter(new
                        OverseaModuleServiceProjectDetailProjectAdviceAdapter(context, mProjectAdvice));
            }
            ((RelevantInformationViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    // The article id is passed as a string, together with a fixed type of "1", to
                    // the article detail screen.
                    intent.putExtra("article_id", mProjectAdvice.get(position).getId()+"");
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
        }


    }

    /**
     * Rebuilds the layout in a fixed order: header, attributes, description, hot projects, related
     * articles, then the closing row. For example, with only project info and hot projects set,
     * the map becomes {0: top, 1: hot project, 2: bottom icon} and mCount is 3.
     */
    private void updateDate() {
        // The count and map are cleared first so that positions always start at 0 and no stale
        // section is left behind.
        mCount = 0;
        mTypeMap.clear();

        if (mProjectInfo != null) {
            mTypeMap.put(mCount, TYPE_BASIC_INFORMATION_TOP);
            mCount++;
        }

        if (mProjectAttr != null && mProjectAttr.size() > 0) {
            mTypeMap.put(mCount, TYPE_BASIC_INFORMATION_BOTTOM);
            mCount++;
        }

        if (!TextUtils.isEmpty(mProjectIntroduceUrl)) {
            mTypeMap.put(mCount, TYPE_PROJECT_DETAIL);
            mCount++;
        }

        if (mHotProject != null && mHotProject.size() > 0) {
            mTypeMap.put(mCount, TYPE_HOT_PROJECT);
            mCount++;
        }

        if (mProjectAdvice != null && mProjectAdvice.size() > 0) {
            mTypeMap.put(mCount, TYPE_RELEVANT_INFORMATION);
            mCount++;
        }
        //总有
        mTypeMap.put(mCount, TYPE_BOTTOM_ICON);
        // With no data at all, the closing row is still added, so the list has at least one item.
        mCount++;
    }

    /**
     * A null argument is ignored rather than clearing the header. The same holds for every setter
     * below, so once a section is shown it stays shown.
     */
    public void setBasicInformationTopData(OverseaModuleServiceProjectDetaiData.Project_info projectInfo) {
        if (projectInfo != null) {
            mProjectInfo = projectInfo;
            updateDate();
            // The whole list is refreshed because adding a section moves the positions of every
            // section after it.
            notifyDataSetChanged();
        }
    }

    public void setBasicInformationBottomData(List<OverseaModuleServiceProjectDetaiData.Project_attr> projectAttr) {
        if (projectAttr != null && projectAttr.size() > 0) {
            mProjectAttr = projectAttr;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public void setProjectDetailData(String projectIntroduceUrl) {
        if (!TextUtils.isEmpty(projectIntroduceUrl)) {
            mProjectIntroduceUrl = projectIntroduceUrl;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public void setHotProjectData(List<OverseaModuleServiceProjectDetaiData.Hot_project> hotProject) {
        if (hotProject != null && hotProject.size() > 0) {
            mHotProject = hotProject;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public void setRelevantInformationData(List<OverseaModuleServiceProjectDetaiData.Project_advice> projectAdvice) {
        if (projectAdvice != null && projectAdvice.size() > 0) {
            mProjectAdvice = projectAdvice;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the layout from the data already stored, so the closing row appears even if no
     * setter has been called.
     */
    public void setBottomIcon() {
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * Holds the header views. fl_service keeps the label views added at bind time, which is what
     * the empty-layout check relies on.
     */
    class BasicInformationTopViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_flag;
        TextView tv_discount_price;
        TextView tv_service_price;
        FlowLayoutTwoLine fl_service;

        public BasicInformationTopViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_flag = (TextView) itemView.findViewById(R.id.tv_flag);
            tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
            tv_service_price = (TextView) itemView.findViewById(R.id.tv_service_price);
            fl_service = (FlowLayoutTwoLine) itemView.findViewById(R.id.fl_service);
        }
    }

    class BasicInformationBottomViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;

        public BasicInformationBottomViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * Holds the description web view along with the copy button shown beside it.
     */
    class ProjectDetailViewHolder extends RecyclerView.ViewHolder {
        WebView web_view;
        TextView tv_copy;

        public ProjectDetailViewHolder(View itemView) {
            super(itemView);
            web_view = (WebView) itemView.findViewById(R.id.web_view);
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);
        }
    }

    class HotProjectViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;

        public HotProjectViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    class RelevantInformationViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;

        public RelevantInformationViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * The closing row binds nothing, so its holder only wraps the inflated view.
     */
    class BottomIconViewHolder extends RecyclerView.ViewHolder {

        public BottomIconViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOverseaModuleServiceProjectDetailControlClickListener(
            OverseaModuleServiceProjectDetailControlClickListener overseaModuleServiceProjectDetailControlClickListener) {
        this.overseaModuleServiceProjectDetailControlClickListener = overseaModuleServiceProjectDetailControlClickListener;
    }

    /**
     * Lets the hosting screen handle the copy button's tap without this adapter knowing what
     * copying does.
     */
    public interface OverseaModuleServiceProjectDetailControlClickListener {
        public void onWechatCopyClick();
    }

    /**
     * Keeps only the part before the first '.', so "199.00" becomes "199", "0.5" becomes "0", and
     * "199" is returned unchanged.
     */
    private String formatString(String str) {
        if (str.contains(".")){
            return str.substring(0, str.indexOf("."));
        }
        return str;
    }
}
