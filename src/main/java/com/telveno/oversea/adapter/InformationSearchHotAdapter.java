/*
 * Shows hot-search words as rows of two, with row p holding entries 2p and 2p+1, up to 3 rows (6
 * words). A tap on either word passes its hot word to the SearchHotClickListener, which has to be
 * set before a word is tapped because onClick calls it directly. The list is fixed by the
 * constructor.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleInformationScrollListData;

import java.util.List;

/**
 * 海淘攻略热搜页面的适配器
 * 
 */
public class InformationSearchHotAdapter extends BaseAdapter {

	private Context context;
	private List<OverseaModuleInformationScrollListData.ScrollList> mScrollList;
    private SearchHotClickListener searchHotClickListener;


    /**
     * 热搜条目点击事件的回调
     */
    public interface SearchHotClickListener {
        /**
         * Receives the tapped hot word text, not the ScrollList item.
         */
        void onSearchHotClick(String hot);
    }

    /**
     * 给每个 searchHotClickListener 设置监听点击事件
     */
    public void setOnSearchHotClickListener(SearchHotClickListener searchHotClickListener) {
        this.searchHotClickListener = searchHotClickListener;
    }
	
	public InformationSearchHotAdapter(Context context, List<OverseaModuleInformationScrollListData.ScrollList> scrollList) {
		super();
		this.context = context;
		this.mScrollList = scrollList;
	}

	public int getCount() {
		int count = 0;
		if (mScrollList != null && mScrollList.size() > 0) {
			// Pairs are rounded up and capped at 3 rows. For example, 7 words give (7+1)/2 = 4
			// rows, capped to 3, so only the first 6 words appear.
			count = (mScrollList.size() + 1) / 2;
			count = count > 3? 3 : count;
		}
		return count;
	}

	public Object getItem(int position) {
		
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position,View convertView, ViewGroup parent) {
		ViewHolder vh;
		if ( convertView == null) {
			// Uses the same two-column row layout as the history adapter.
			convertView = View.inflate(context, R.layout.item_information_search_hot_adapter, null); 
			vh = new ViewHolder();
			vh.tv_left = (TextView) convertView.findViewById(R.id.tv_left); // 热搜关键词左边
			vh.tv_right = (TextView) convertView.findViewById(R.id.tv_right); // 热搜关键词右边
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Row p always has a left word at index 2p, because the row count never exceeds half the
		// list rounded up.
		vh.tv_left.setText(mScrollList.get(position * 2).getHot_word()); // 左侧textView设置热搜

		// With an odd count and no cap, the last row has only a left word. For example, 5 words
		// give row 2 index 4 on the left.
		if (position * 2 + 1 < mScrollList.size()) { // 如果不越界，右侧textView显示热搜
			vh.tv_right.setText(mScrollList.get(position * 2 + 1).getHot_word());
            vh.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchHotClickListener.onSearchHotClick(mScrollList.get(position * 2 + 1).getHot_word());

                }
            });

		} else {
			// Clears the text and the click handler a recycled row may still hold from an earlier
			// position.
			vh.tv_right.setText("");
			vh.tv_right.setOnClickListener(null);
		}
        vh.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHotClickListener.onSearchHotClick(mScrollList.get(position * 2).getHot_word());

            }
        });

		return convertView;
	}
	
	private class ViewHolder{
		TextView tv_left;
		TextView tv_right;
	}

}
