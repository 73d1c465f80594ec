/*
 * Shows search history as rows of two words, with row p holding list entries 2p and 2p+1, up to 10
 * rows. A tap on either word passes that string to the SearchHistoryClickListener, which has to be
 * set before a word is tapped because onClick calls it directly. refreshData replaces the list and
 * redraws.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;

import java.util.List;

/**
 * 海淘攻略搜索历史记录的适配器
 * 
 */
public class InformationSearchHistoryAdapter extends BaseAdapter {

	private Context context;
	private List<String> mHistoryList;
    private SearchHistoryClickListener searchHistoryClickListener;


    /**
     * 搜索历史记录条目点击事件的回调
     */
    public interface SearchHistoryClickListener {
        /**
         * Receives the tapped history string itself, not its index.
         */
        void onSearchHistoryClick(String history);
    }

    /**
     * 给每个 searchHistoryClickListener 设置监听点击事件
     */
    public void setOnSearchHistoryClickListener(SearchHistoryClickListener searchHistoryClickListener) {
        this.searchHistoryClickListener = searchHistoryClickListener;
    }
	
	public InformationSearchHistoryAdapter(Context context, List<String> historyList) {
		super();
		this.context = context;
		this.mHistoryList = historyList;
	}

	public int getCount() {
		int count = 0;
		if (mHistoryList != null && mHistoryList.size() > 0) {
			// Two entries per row, rounded up. For example, 5 entries give (5+1)/2 = 3 rows, and
			// 25 entries give 13, which the next line caps at 10, so entries from index 20 on are
			// never shown.
			count = (mHistoryList.size() + 1) / 2;
			count = count > 10? 10 : count;
		}
		return count;
	}

	public Object getItem(int position) {
		
		// No item object is exposed; getView reads mHistoryList by index.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position,View convertView, ViewGroup parent) {
		ViewHolder vh;
		if ( convertView == null) {
			// Uses the same two-column row layout as the hot-search adapter.
			convertView = View.inflate(context, R.layout.item_information_search_hot_adapter, null); 
			vh = new ViewHolder();
			vh.tv_left = (TextView) convertView.findViewById(R.id.tv_left); // 历史关键词左边
			vh.tv_right = (TextView) convertView.findViewById(R.id.tv_right); // 历史关键词右边
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Row p always has a left entry at index 2p, because the row count never exceeds half the
		// list rounded up.
		vh.tv_left.setText(mHistoryList.get(position * 2)); // 左侧textView设置历史记录

		// With an odd count, the last row has only a left word. For example, 5 entries give row 2
		// index 4 on the left, and index 5 is out of range.
		if (position * 2 + 1 < mHistoryList.size()) { // 如果不越界，右侧textView显示历史记录
			vh.tv_right.setText(mHistoryList.get(position * 2 + 1));
            vh.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchHistoryClickListener.onSearchHistoryClick(mHistoryList.get(position * 2 + 1));

                }
            });

		} else { // 越界时清空复用视图中残留的右侧内容
			// A recycled row may still carry a word and a click handler from an earlier position,
			// so both are cleared.
			vh.tv_right.setText("");
			vh.tv_right.setOnClickListener(null);
		}
        vh.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHistoryClickListener.onSearchHistoryClick(mHistoryList.get(position * 2));

            }
        });

		return convertView;
	}
	
	private class ViewHolder{
		TextView tv_left;
		TextView tv_right;
	}
	
	/**
     * 替换数据源并刷新列表
     */
    public void refreshData(List<String> hotsearchlist) {
        // The adapter keeps this list reference as is, and getCount and getView read it on every
        // redraw.
        this.mHistoryList = hotsearchlist;
        notifyDataSetChanged();
    }

}
