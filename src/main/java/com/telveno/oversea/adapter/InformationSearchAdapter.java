/*
 * Feeds a RecyclerView with article search results, picking one of three row layouts for each item
 * from its cover_type and colouring every title character that also occurs in the search keyword.
 * getItemViewType maps cover_type to a view type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills in the title, the optional meta fields and the cover
 * images. A tap on a row opens InformationDetailActivity with that item's id. setList has to
 * supply both the list and the keyword before rows are bound, because binding reads both fields
 * directly.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.InformationDetailActivity;
import com.telveno.oversea.data.OverseaModuleInformationNormalData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 海淘攻略搜索页面适配器
 * 
 */
public class InformationSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view-type values 0 and 1 line up with cover_type 0 and 1, and every other cover_type
     * value is mapped to TYPE_THREE_IMAGE.
     */
    private static final int TYPE_NORMAL_TEXT = 0; // 两行纯文字的布局
    private static final int TYPE_ONE_IMAGE = 1; // 左文右一图的布局
    private static final int TYPE_THREE_IMAGE = 2; // 上文下三图的布局
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Null until setList is called; getItemCount reports zero rows for both null and empty.
     */
    private List<OverseaModuleInformationNormalData.NormalList> mSearchList; // 搜索列表的数据源
    /**
     * Read character by character in matchString on every bind, so it must be non-null once rows
     * exist.
     */
    private String mKeyword; // 搜索的关键词

    public InformationSearchAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    // 设置RecyclerView的个数
    @Override
    public int getItemCount() {
        // Returning 0 for a null or empty list keeps RecyclerView from asking for view types or
        // bindings before data arrives.
        if (mSearchList != null && mSearchList.size() > 0) {
            return mSearchList.size();
        }
        return 0;
    }

    // 这里把item的类型设置下,便于之后onCreateViewHolder处理
    @Override
    public int getItemViewType(int position) {
    	// Any cover_type other than 0 or 1, for example 2, 5 or -1, selects the three-image
    	// layout, which then needs three cover pictures when bound.
    	int cover_type = mSearchList.get(position).getCover_type();
        if (cover_type == 0) {
            return TYPE_NORMAL_TEXT;
        } else if (cover_type == 1) {
            return TYPE_ONE_IMAGE;
        } else {
            return TYPE_THREE_IMAGE;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the three constants, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // 由于这里是根据item的type来进行不同的View绑定的，因此需要这样来做（当然有多种写法）
        switch (viewType) {
            case TYPE_NORMAL_TEXT:
                // attachToRoot is false because RecyclerView attaches the row itself, while the
                // parent still provides the layout params.
                view = mInflater.inflate(R.layout.item_information_search_adapter_normal_text, parent, false);
                viewHolder = new NormalTextViewHolder(view);
                break;
            case TYPE_ONE_IMAGE:
                view = mInflater.inflate(R.layout.item_information_search_adapter_one_image, parent, false);
                viewHolder = new OneImageViewHolder(view);
                break;
            case TYPE_THREE_IMAGE:
                view = mInflater.inflate(R.layout.item_information_search_adapter_three_image, parent, false);
                viewHolder = new ThreeImageViewHolder(view);
                break;

        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by holder class, which onCreateViewHolder fixed from the view type,
        // so each layout only gets the fields it holds.
        if (holder instanceof NormalTextViewHolder) {
            // 绑定布局的数据
            ((NormalTextViewHolder)holder).tv_title.setText(Html.fromHtml(matchString(mSearchList.get(position).getTitle())));
            // An empty field is hidden with GONE, and a non-empty one is set back to VISIBLE
            // because a recycled holder may still be hidden from an earlier row; the two trailing
            // spaces separate the inline fields.
            if (!TextUtils.isEmpty(mSearchList.get(position).getPublisher_name())) {
                ((NormalTextViewHolder)holder).tv_publisher_name.setVisibility(View.VISIBLE);
                ((NormalTextViewHolder)holder).tv_publisher_name.setText(mSearchList.get(position).getPublisher_name() + "  ");
            } else {
                ((NormalTextViewHolder)holder).tv_publisher_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mSearchList.get(position).getClick_num_str())) {
                ((NormalTextViewHolder)holder).tv_click_num_str.setVisibility(View.VISIBLE);
                ((NormalTextViewHolder)holder).tv_click_num_str.setText(mSearchList.get(position).getClick_num_str() + "  ");
            } else {
                ((NormalTextViewHolder)holder).tv_click_num_str.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mSearchList.get(position).getRelease_time())) {
                ((NormalTextViewHolder)holder).tv_time.setVisibility(View.VISIBLE);
                ((NormalTextViewHolder)holder).tv_time.setText(mSearchList.get(position).getRelease_time() + "  ");
            } else {
                ((NormalTextViewHolder)holder).tv_time.setVisibility(View.GONE);
            }

            ((NormalTextViewHolder)holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener looks up mSearchList at the position captured when it was
                    // bound, so the id comes from whatever list the adapter holds at tap time.
                    Intent intent = new Intent(context, InformationDetailActivity.class); // 进入记录详情页面
                    // The item's id is passed under the extra key "id".
                    intent.putExtra("id", mSearchList.get(position).getId());
                    context.startActivity(intent);

                }
            });

        } else if (holder instanceof OneImageViewHolder) {
            // 绑定布局的数据
            ((OneImageViewHolder)holder).tv_title.setText(Html.fromHtml(matchString(mSearchList.get(position).getTitle())));
            // Only the first cover picture is shown, so rows with cover_type 1 need at least one
            // entry in cover_pic_arr.
            ImageLoader.getInstance().displayImage(mSearchList.get(position).getCover_pic_arr().get(0),((OneImageViewHolder)holder).iv_image, ImageLoaderOptions.list_options); // 显示图片
            if (!TextUtils.isEmpty(mSearchList.get(position).getPublisher_name())) {
                ((OneImageViewHolder)holder).tv_publisher_name.setVisibility(View.VISIBLE);
                ((OneImageViewHolder)holder).tv_publisher_name.setText(mSearchList.get(position).getPublisher_name() + "  ");
            } else {
                ((OneImageViewHolder)holder).tv_publisher_name.setVisibility(View.GONE);
            }
            // Same show-or-hide handling as the text layout, because recycled holders keep their
            // earlier visibility.
            if (!TextUtils.isEmpty(mSearchList.get(position).getClick_num_str())) {
                ((OneImageViewHolder)holder).tv_click_num_str.setVisibility(View.VISIBLE);
                ((OneImageViewHolder)holder).tv_click_num_str.setText(mSearchList.get(position).getClick_num_str() + "  ");
            } else {
                ((OneImageViewHolder)holder).tv_click_num_str.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mSearchList.get(position).getRelease_time())) {
                ((OneImageViewHolder)holder).tv_time.setVisibility(View.VISIBLE);
                ((OneImageViewHolder)holder).tv_time.setText(mSearchList.get(position).getRelease_time() + "  ");
            } else {
                ((OneImageViewHolder)holder).tv_time.setVisibility(View.GONE);
            }

            ((OneImageViewHolder)holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same detail navigation as the text layout, keyed by the item id.
                    Intent intent = new Intent(context, InformationDetailActivity.class); // 进入记录详情页面
                    intent.putExtra("id", mSearchList.get(position).getId());
                    context.startActivity(intent);

                }
            });

        } else if (holder instanceof ThreeImageViewHolder) {
            // 绑定布局的数据
            ((ThreeImageViewHolder) holder).tv_title.setText(Html.fromHtml(matchString(mSearchList.get(position).getTitle())));
            // Entries 0, 1 and 2 fill the left, middle and right images, so these rows need at
            // least three URLs; any further entries are ignored.
            ImageLoader.getInstance().displayImage(mSearchList.get(position).getCover_pic_arr().get(0), ((ThreeImageViewHolder) holder).iv_image_left, ImageLoaderOptions.list_options); // 显示图片
            ImageLoader.getInstance().displayImage(mSearchList.get(position).getCover_pic_arr().get(1), ((ThreeImageViewHolder) holder).iv_image_middle, ImageLoaderOptions.list_options); // 显示图片
            ImageLoader.getInstance().displayImage(mSearchList.get(position).getCover_pic_arr().get(2), ((ThreeImageViewHolder) holder).iv_image_right, ImageLoaderOptions.list_options); // 显示图片
            if (!TextUtils.isEmpty(mSearchList.get(position).getPublisher_name())) {
                ((ThreeImageViewHolder) holder).tv_publisher_name.setVisibility(View.VISIBLE);
                ((ThreeImageViewHolder) holder).tv_publisher_name.setText(mSearchList.get(position).getPublisher_name() + "  ");
            } else {
                ((ThreeImageViewHolder) holder).tv_publisher_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mSearchList.get(position).getClick_num_str())) {
                ((ThreeImageViewHolder) holder).tv_click_num_str.setVisibility(View.VISIBLE);
                ((ThreeImageViewHolder) holder).tv_click_num_str.setText(mSearchList.get(position).getClick_num_str() + "  ");
            } else {
                ((ThreeImageViewHolder) holder).tv_click_num_str.setVisibility(View.GONE);
            }
            // Release time follows the same show-or-hide rule as the other meta fields.
            if (!TextUtils.isEmpty(mSearchList.get(position).getRelease_time())) {
                ((ThreeImageViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((ThreeImageViewHolder) holder).tv_time.setText(mSearchList.get(position).getRelease_time() + "  ");
            } else {
                ((ThreeImageViewHolder) holder).tv_time.setVisibility(View.GONE);
            }

            ((ThreeImageViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same detail navigation as the other two layouts.
                    Intent intent = new Intent(context, InformationDetailActivity.class); // 进入记录详情页面
                    intent.putExtra("id", mSearchList.get(position).getId());
                    context.startActivity(intent);

                }
            });
        }
    }

    // 纯文字布局
    class NormalTextViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_layout;
        TextView tv_title; // 文字标题
        TextView tv_publisher_name; // 发布人
        TextView tv_click_num_str; // 被点击的次数
        TextView tv_time; // 发布时间
        /**
         * Looks each child view up once per inflated row, so binding does not have to call
         * findViewById again.
         */
        public NormalTextViewHolder(View itemView){
            super(itemView);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_publisher_name = (TextView) itemView.findViewById(R.id.tv_publisher_name);
            tv_click_num_str = (TextView) itemView.findViewById(R.id.tv_click_num_str);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
    
    // 左文右一图布局
    class OneImageViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_layout;
        TextView tv_title; // 文字标题
        TextView tv_publisher_name; // 发布人
        TextView tv_click_num_str; // 被点击的次数
        TextView tv_time; // 发布时间
		ImageView iv_image; // 图片
        /**
         * Uses the same ids as the text layout for the shared fields, plus a single image view.
         */
        public OneImageViewHolder(View itemView){
            super(itemView);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_publisher_name = (TextView) itemView.findViewById(R.id.tv_publisher_name);
            tv_click_num_str = (TextView) itemView.findViewById(R.id.tv_click_num_str);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
    
    // 上文下三图布局
    class ThreeImageViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_layout;
        TextView tv_title; // 文字标题
        TextView tv_publisher_name; // 发布人
        TextView tv_click_num_str; // 被点击的次数
        TextView tv_time; // 发布时间
		ImageView iv_image_left; // 左侧图片
		ImageView iv_image_middle; // 中间图片
		ImageView iv_image_right; // 右侧图片
        /**
         * Shared field ids match the other layouts, so each bind branch only differs in which
         * image views it fills.
         */
        public ThreeImageViewHolder(View itemView){
            super(itemView);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_publisher_name = (TextView) itemView.findViewById(R.id.tv_publisher_name);
            tv_click_num_str = (TextView) itemView.findViewById(R.id.tv_click_num_str);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			iv_image_left = (ImageView) itemView.findViewById(R.id.iv_image_left);
			iv_image_middle = (ImageView) itemView.findViewById(R.id.iv_image_middle);
			iv_image_right = (ImageView) itemView.findViewById(R.id.iv_image_right);
        }
    }
    
    /**
     * 拼接关键字与网页字符,使关键字变色
     */
    private String matchString(String str) {
		// Builds an HTML string one character at a time. With the keyword "ab", the title "cab"
		// becomes c, then a and b each wrapped in a blue font tag. Matching is per character, not
		// per substring, so "ba" or a lone "b" is also coloured.
		StringBuilder sb = new StringBuilder();// 非线程安全
		for (int i = 0; i < str.length(); i++) { // 截取所有文字，并对其遍历
			
			// Each char is handled on its own, so a character made of two chars, such as a
			// surrogate pair, is split across two iterations.
			char keyword = str.charAt(i);
			String keywordString = String.valueOf(keyword);// 将Char类型转为String类型
			// A one-character string is contained in the keyword if that character appears
			// anywhere in it; an empty keyword matches nothing, so the title is shown plain.
			if(mKeyword.contains(keywordString)){ // 如果包含关键字，则拼接关键字变色的文字
				// The character is HTML-escaped before wrapping, so a '<' or '&' in a title stays
				// literal text when Html.fromHtml parses the result.
				sb.append("<font color='#33a0ff'>"+TextUtils.htmlEncode(keywordString)+"</font>");
			}else{ // 如果不包含关键字，则拼接普通文字
				sb.append(TextUtils.htmlEncode(keywordString));
			}
		}
		
		return sb.toString(); // 返回拼接后的字符串
	}

    /**
     * Swaps the data and the keyword together, then redraws every row so both the layouts and the
     * highlighting match the new search.
     */
    public void setList(List<OverseaModuleInformationNormalData.NormalList> searchList, String keyWord) {
		this.mSearchList = searchList;
		this.mKeyword = keyWord;
        notifyDataSetChanged();
    }

	/**
	 * Only the keyword changes and no notify is sent, so rows already on screen keep their old
	 * highlighting until they are bound again.
	 */
	public void setRefresh(String keyWord) {
		this.mKeyword = keyWord;
	}

}
