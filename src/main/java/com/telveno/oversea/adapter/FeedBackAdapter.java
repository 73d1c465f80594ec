/*
 * Lays out feedback types as a grid of three per row and reports taps on any cell by type id. Row
 * p shows the types at list indexes 3p, 3p+1 and 3p+2, and each cell is colored from that type's
 * is_checked flag. The adapter never changes the flags itself; a tap only passes the type id to
 * the listener set through setOnItemClickLitener, and new highlights appear only when rows are
 * bound again.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.FeedBackData;

import java.util.List;

/**
 * 意见反馈适配器，每行显示三个类型
 */

public class FeedBackAdapter extends BaseAdapter {

    private Context context;
    private List<FeedBackData.Type> mFeedBackData;
    //  监听器
    private OnItemClickLitener mOnItemClickLitener;

    public FeedBackAdapter(Context context, List<FeedBackData.Type> list) {
        this.context = context;
        this.mFeedBackData = list;
    }

    @Override
    public int getCount() {
        // Integer division drops any leftover types: 7 types give 2 rows and the seventh is never
        // shown, and fewer than three give zero rows.
        return mFeedBackData != null && mFeedBackData.size() > 0 ? mFeedBackData.size() / 3 : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only new rows look up their three cells; recycled rows reuse the holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_feed_back_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
            viewHolder.tv_middle = (TextView) convertView.findViewById(R.id.tv_middle);
            viewHolder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Checked cells get white text on #9b885f and unchecked ones #666666 text on white; both
        // branches set both colors so a recycled row loses the style of the types it showed
        // before.
        if (mFeedBackData.get(position * 3).is_checked()){
            viewHolder.tv_left.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tv_left.setBackgroundColor(Color.parseColor("#9b885f"));
        }else {
            viewHolder.tv_left.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_left.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (mFeedBackData.get(position * 3 + 1).is_checked()){
            viewHolder.tv_middle.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tv_middle.setBackgroundColor(Color.parseColor("#9b885f"));
        }else {
            viewHolder.tv_middle.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_middle.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (mFeedBackData.get(position * 3 + 2).is_checked()){
            viewHolder.tv_right.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tv_right.setBackgroundColor(Color.parseColor("#9b885f"));
        }else {
            viewHolder.tv_right.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_right.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Example: row 1 shows the names of the types at indexes 3, 4 and 5.
        viewHolder.tv_left.setText(mFeedBackData.get(position * 3).getType_name());
        viewHolder.tv_middle.setText(mFeedBackData.get(position * 3 + 1).getType_name());
        viewHolder.tv_right.setText(mFeedBackData.get(position * 3 + 2).getType_name());


        // Listeners are replaced on every bind so they index from this row's position; a listener
        // must be set through setOnItemClickLitener before any cell is tapped.
        viewHolder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickLitener.onItemClick(mFeedBackData.get(position * 3).getType_id());
            }
        });
        viewHolder.tv_middle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickLitener.onItemClick(mFeedBackData.get(position * 3 +1).getType_id());
            }
        });

        viewHolder.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickLitener.onItemClick(mFeedBackData.get(position * 3 + 2).getType_id());
            }
        });

        return convertView;
    }

    /**
     * Stores the single callback shared by all three cells of every row; a later call replaces it.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    /**
     * 类型点击回调
     */
    public interface OnItemClickLitener{
        /**
         * Receives the type id of the tapped cell.
         */
        void onItemClick(String typeId);
    }

    private class ViewHolder {
        TextView tv_left, tv_middle, tv_right;
    }
}
