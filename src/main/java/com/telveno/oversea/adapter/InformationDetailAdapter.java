/*
 * Shows one article's detail page as a RecyclerView of five fixed rows: title and publisher, the
 * article body in a WebView, a copy row, source with related projects and a like button, and a
 * list of other articles. Callers pass each piece of data through its own setter. Each accepted
 * setter stores the data, rebuilds the position-to-type map in updateDate and calls
 * notifyDataSetChanged, so every visible row is rebound from the current fields.
 * onCreateViewHolder inflates one layout per row type, and onBindViewHolder picks the binding by
 * holder class. Image taps from page script, copy taps and like taps go to the
 * InformationDetailClickListener, while link handling and taps on other articles are handled here.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.InformationDetailActivity;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.custom.CircleImageView;
import com.telveno.oversea.custom.FlowLayoutTwoLine;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.InformationDetailData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.UrlManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Row count; stays 0, so nothing is shown, until the first accepted setter runs updateDate,
     * and is 5 from then on.
     */
    private int mCount = 0;

    private static final int TYPE_TITLE_INFO = 0;
    private static final int TYPE_WEBVIEW_INFO = 1;
    private static final int TYPE_WECHAT_INFORMATION = 2;
    private static final int TYPE_RELEVANT_PROJECT = 3;
    private static final int TYPE_INFORMATION_LIST = 4;

    /**
     * Maps row position to row type; updateDate fills it with keys 0 to mCount-1, so its size
     * equals mCount.
     */
    private Map<Integer, Integer> mTypeMap;

    private InformationDetailData.Article_info mArticleInfo;
    private String mArticleUrl;
    private List<InformationDetailData.Project_info> mProjectInfo;
    private List<InformationDetailData.Other_article_info> mOtherArticleInfo;

    public InformationDetailAdapter(Context context){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<Integer, Integer>();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 map to the type constants in display order, e.g. position 1 gives
        // TYPE_WEBVIEW_INFO; a position at or past the map's size yields -1.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Each constant gets its own layout and holder class, and that class is what
        // onBindViewHolder later tests with instanceof.
        switch (viewType) {
            case TYPE_TITLE_INFO://title部分
                view = mInflater.inflate(R.layout.item_infromation_detail_adapter_title,parent,false);
                viewHolder = new TitleViewHolder(view);
                break;
            case TYPE_WEBVIEW_INFO://webview 部分
                view = mInflater.inflate(R.layout.item_information_detail_adapter_webview,parent,false);
                viewHolder = new WebViewViewHolder(view);
                break;
            case TYPE_WECHAT_INFORMATION://微信公众号信息
                view = mInflater.inflate(R.layout.item_information_detail_adapter_wechart_information,parent,false);
                viewHolder = new WeixinInformationViewHolder(view);
                break;
            case TYPE_RELEVANT_PROJECT://相关项目
                view = mInflater.inflate(R.layout.item_information_detail_adapter_relevant_project,parent,false);
                viewHolder = new RelevantProjectViewHolder(view);
                break;
            case TYPE_INFORMATION_LIST://咨询列表
                view = mInflater.inflate(R.layout.item_information_detail_adapter_information_list,	parent,false);
                viewHolder = new InformationListViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, not by position. The title row reads mArticleInfo
        // without a null check and updateDate always includes it, so setTitleData needs to have
        // stored an article before any other setter makes rows appear.
        if(holder instanceof TitleViewHolder){//title 部分
            ((TitleViewHolder) holder).tv_title.setText(mArticleInfo.getTitle());
            // The avatar is requested only when publisher info exists and its avatar URL is
            // non-empty; otherwise the image view is left as it was.
            if(mArticleInfo.getPublisher_info() != null && !TextUtils.isEmpty(mArticleInfo.getPublisher_info().getAvatar())) {
                ImageLoader.getInstance().displayImage(mArticleInfo.getPublisher_info().getAvatar(),((TitleViewHolder) holder).iv_user_head, ImageLoaderOptions.list_options);
            }
            // Author and time need publisher info; the time line joins release time and slogan
            // with two spaces, e.g. "10:00" and "abc" give "10:00  abc".
            if(mArticleInfo.getPublisher_info() != null) {
                ((TitleViewHolder) holder).tv_author.setText(mArticleInfo.getPublisher_info().getName());
                ((TitleViewHolder) holder).tv_time.setText(mArticleInfo.getRelease_time()+"  "+mArticleInfo.getPublisher_info().getSlogan());
            }
            // TextUtils.isEmpty treats null and "" alike, so the introduction block is hidden for
            // both and shown only when there is text.
            if(TextUtils.isEmpty(mArticleInfo.getEditor_message())) {
                ((TitleViewHolder) holder).ll_introduction.setVisibility(View.GONE);
            }else{
                ((TitleViewHolder) holder).ll_introduction.setVisibility(View.VISIBLE);
                ((TitleViewHolder) holder).tv_introduction.setText(mArticleInfo.getEditor_message());
            }
        }else if(holder instanceof WebViewViewHolder){//webview 部分
            // webview 的初始化
            WebSettings webSettings = ((WebViewViewHolder) holder).web_view.getSettings();
            // Settings, client, loadUrl and the script interface are all applied on every bind, so
            // each notifyDataSetChanged from a setter reloads mArticleUrl in the WebView.
            // JavaScript must stay on for the "Android" interface below to be reachable from the
            // page.
            webSettings.setSupportZoom(true);
            webSettings.setJavaScriptEnabled(true);
            // A wide viewport plus overview mode lets the page lay out at its own width and then
            // zoom out to fit the screen.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Built-in zoom enables pinch zoom; the next setting hides the on-screen zoom buttons
            // that come with it.
            webSettings.setBuiltInZoomControls(true); // 设置是否显示缩放按钮
            webSettings.setDisplayZoomControls(false);
            webSettings.setDomStorageEnabled(true);//开启 DOM storage

            ((WebViewViewHolder) holder).web_view.loadUrl(mArticleUrl);
            ((WebViewViewHolder) holder).web_view.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // An exact match against these site root addresses opens MainActivity, but the
                    // method does not return here: the URL still goes to UrlManager, and the
                    // WebView may load it as well.
                    if(url != null && (url.equals("http://m.shop.example/") || url.equals("http://www.shop.example")
                            || url.equals("http://api.shop.example")
                            || url.equals("http://api.shop.example/")
                            || url.equals("http://www.shop.example/")
                            || url.equals("http://www.shop.example"))){
                        context.startActivity(new Intent(context, MainActivity.class));
                    }
                    // 优先通过UrlManage 处理 URL，若是返回 true，代表 UrlManage 已经处理该条 URL，否则由自己处理
                    if(UrlManager.getInstance().handlerUrl(url)) {
                        // UrlManager has claimed the URL, so returning true stops the WebView from
                        // loading it.
                        return true;
                    } else {
                        // The default WebViewClient returns false here, so the WebView loads the
                        // URL itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Page start and finish only pass through to the default behaviour.
                    super.onPageFinished(view, url);
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            ((WebViewViewHolder) holder).web_view.addJavascriptInterface(new Object(){
                //接口中实现点击图片事件
                @JavascriptInterface
                public void onExplainImageClick(String[] imgUrlList,int position){
                    // Page script reaches this method through the name "Android" given below.
                    // Methods marked @JavascriptInterface are called on a thread other than the UI
                    // thread, so the listener receives the call there, and it must be set before
                    // the page can call in.
                    informationDetailClickListener.onExplainImageClick(imgUrlList,position);
                }
            }, "Android");
        }else if(holder instanceof WeixinInformationViewHolder){//微信公众号部分
            ((WeixinInformationViewHolder) holder).tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy action itself is left to the listener; this row binds no data.
                    informationDetailClickListener.onWechatCopyClick();
                }
            });
        }else if(holder instanceof RelevantProjectViewHolder){//相关项目部分
            // The source label is shown only for a non-empty origin name, prefixed with "来源：",
            // e.g. "X" becomes "来源：X". The related projects block is hidden when mProjectInfo is
            // null or empty; otherwise a new InformationDetailProjectAdapter is built on each
            // bind. An is_liked of 0 selects the grey unliked look, any other value the red liked
            // look, and the like count is shown as text.
            if(TextUtils.isEmpty(mArticleInfo.getOrigin_name())) {
                ((RelevantProjectViewHolder) holder).tv_source.setVisibility(View.GONE);
            }else{
                ((RelevantProjectViewHolder) holder).tv_source.setVisibility(View.VISIBLE);
                ((RelevantProjectViewHolder) holder).tv_source.setText("来源："+mArticleInfo.getOrigin_name());
            }

		    /* 相关项目 */
            if (mProjectInfo != null && mProjectInfo.size()>0) {
                ((RelevantProjectViewHolder) holder).ll_project.setVisibility(View.VISIBLE);
                ((RelevantProjectViewHolder) holder).mlv_list.setAdapter(new InformationDetailProjectAdapter(context, mProjectInfo));
            }else{
                ((RelevantProjectViewHolder) holder).ll_project.setVisibility(View.GONE);
            }
            //是否点赞
            if(mArticleInfo.getIs_liked() == 0){//未赞
                ((RelevantProjectViewHolder) holder).iv_fabulous.setImageResource(R.mipmap.information_fabulous_false);
                ((RelevantProjectViewHolder) holder).tv_fabulous.setTextColor(Color.parseColor("#333333"));
                ((RelevantProjectViewHolder) holder).rl_fabulous.setBackgroundResource(R.drawable.textview_border_gray_36px_radios);
            }else{//已赞
                ((RelevantProjectViewHolder) holder).iv_fabulous.setImageResource(R.mipmap.information_fabulous_true);
                ((RelevantProjectViewHolder) holder).tv_fabulous.setTextColor(Color.parseColor("#ff4d4d"));
                ((RelevantProjectViewHolder) holder).rl_fabulous.setBackgroundResource(R.drawable.textview_border_ff4d4d_36px_radios);
            }

            ((RelevantProjectViewHolder) holder).tv_fabulous.setText(""+mArticleInfo.getLike_num_count());
            ((RelevantProjectViewHolder) holder).rl_fabulous.setOnClickListener(new View.OnClickListener() {
                // The like row keeps no state of its own; its look changes only after new article
                // info is stored and the adapter is refreshed.
                @Override
                public void onClick(View v) {
                    // Passes the is_liked value read at tap time, e.g. 0 when the article is not
                    // yet liked, so the listener can decide between liking and unliking.
                    informationDetailClickListener.onFabulousClick(mArticleInfo.getIs_liked());
                }
            });
        }else if(holder instanceof InformationListViewHolder){//底部的咨询列表部分
            ((InformationListViewHolder) holder).mlv_list.setAdapter(new InformationDetailListAdapter(context,mOtherArticleInfo));
            ((InformationListViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // A new InformationDetailListAdapter over mOtherArticleInfo is set on each bind;
                // setInformationListData stores only non-empty lists.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    Intent intent = new Intent(context, InformationDetailActivity.class);
                    // pos indexes the same mOtherArticleInfo list the inner adapter shows, so the
                    // tapped article's id goes as the "id" extra to a new
                    // InformationDetailActivity.
                    intent.putExtra("id", mOtherArticleInfo.get(pos).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Rebuilds the row map from scratch with the same five entries in fixed order. This gives
     * {0:title, 1:web view, 2:copy row, 3:related projects, 4:other articles} and mCount 5,
     * whether or not their data has been set.
     */
    private void updateDate(){
        mCount = 0;
        //title部分
        mTypeMap.clear();
        // Each put comes before its increment, so every key equals the position of its row.
        mTypeMap.put(mCount, TYPE_TITLE_INFO);
        mCount++;
        //webview部分
        mTypeMap.put(mCount, TYPE_WEBVIEW_INFO);
        mCount ++;
        //微信公众号信息部分
        mTypeMap.put(mCount, TYPE_WECHAT_INFORMATION);
        mCount ++;
        //相关项目展示部分
        mTypeMap.put(mCount, TYPE_RELEVANT_PROJECT);
        mCount ++;
        //咨询列表部分
        mTypeMap.put(mCount, TYPE_INFORMATION_LIST);
        mCount ++;
    }

    /**
     * A null article is ignored: no field changes and no refresh happens.
     */
    public void setTitleData(InformationDetailData.Article_info articleInfo){
        if(articleInfo != null){
            this.mArticleInfo = articleInfo;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty URL is ignored, so any earlier URL stays.
     */
    public void setWebViewData(String articleUrl){
        if(!TextUtils.isEmpty(articleUrl)){
            this.mArticleUrl = articleUrl;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores nothing; it only rebuilds the rows and refreshes, since the copy row binds no data.
     */
    public void setWechatInformation(){
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, this one accepts null or empty lists, which hide the related
     * projects block on the next bind.
     */
    public void setRelevantProhectData(List<InformationDetailData.Project_info> projectInfo){
        this.mProjectInfo = projectInfo;
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, and the earlier list, if any, stays.
     */
    public void setInformationListData(List<InformationDetailData.Other_article_info> otherArticleInfo){
        if(otherArticleInfo != null && otherArticleInfo.size() > 0){
            this.mOtherArticleInfo = otherArticleInfo;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Receives image, copy and like taps. The tap handlers call it directly, so it needs to be set
     * before those rows can be tapped.
     */
    private InformationDetailClickListener informationDetailClickListener;
    public interface InformationDetailClickListener{
        //图片点击事件
        void onExplainImageClick(String[] imageUrl, int position);
        void onWechatCopyClick();
        /**
         * Gets the is_liked value that was current when the tap happened.
         */
        void onFabulousClick(int mis_liked);
    }
    public void setOnInformationDetailClickListener(InformationDetailClickListener informationDetailClickListener){
        this.informationDetailClickListener = informationDetailClickListener;
    }

    /**
     * Views for the title row, looked up once when the holder is created and reused on every bind.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        CircleImageView iv_user_head;
        ImageView iv_image_small;
        TextView tv_author;
        TextView tv_time;
        LinearLayout ll_introduction;
        TextView tv_introduction;
        public TitleViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_user_head = (CircleImageView) itemView.findViewById(R.id.iv_user_head);
            iv_image_small = (ImageView) itemView.findViewById(R.id.iv_image_small);
            tv_author = (TextView) itemView.findViewById(R.id.tv_author);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            ll_introduction = (LinearLayout) itemView.findViewById(R.id.ll_introduction);
            tv_introduction = (TextView) itemView.findViewById(R.id.tv_introduction);
        }
    }

    class WebViewViewHolder extends RecyclerView.ViewHolder{
        WebView web_view;
        public WebViewViewHolder(View itemView) {
            super(itemView);
            web_view = (WebView) itemView.findViewById(R.id.web_view);
        }
    }

    class WeixinInformationViewHolder extends RecyclerView.ViewHolder{
        TextView tv_copy;
        public WeixinInformationViewHolder(View itemView) {
            super(itemView);
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);
        }
    }

    /**
     * Views for the source, related projects and like row, looked up once per holder.
     */
    class RelevantProjectViewHolder extends RecyclerView.ViewHolder{
        TextView tv_source;
        FlowLayoutTwoLine fl_service;
        LinearLayout ll_project;
        MyListView mlv_list;
        RelativeLayout rl_fabulous;
        ImageView iv_fabulous;
        TextView tv_fabulous;

        public RelevantProjectViewHolder(View itemView) {
            super(itemView);
            tv_source = (TextView) itemView.findViewById(R.id.tv_source);
            fl_service = (FlowLayoutTwoLine) itemView.findViewById(R.id.fl_service);
            ll_project = (LinearLayout) itemView.findViewById(R.id.ll_project);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
            rl_fabulous = (RelativeLayout) itemView.findViewById(R.id.rl_fabulous);
            iv_fabulous = (ImageView) itemView.findViewById(R.id.iv_fabulous);
            tv_fabulous = (TextView) itemView.findViewById(R.id.tv_fabulous);
        }
    }

    class InformationListViewHolder extends RecyclerView.ViewHolder{
        MyListView mlv_list;
        public InformationListViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }
}
