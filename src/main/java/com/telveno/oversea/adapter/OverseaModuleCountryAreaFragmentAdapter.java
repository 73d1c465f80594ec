/*
 * Shows countries two to a row in a RecyclerView: the row at position p holds list entries 2p and
 * 2p + 1. getItemCount rounds the number of rows up, so an odd count leaves the right half of the
 * last row empty. That half is made invisible and its click handler is cleared. Tapping either
 * half starts the country detail activity with that country's c_id as a string.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleCountryDetailActivity;
import com.telveno.oversea.data.OverseaModuleCountryAreaData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OverseaModuleCountryAreaFragmentAdapter extends RecyclerView.Adapter<OverseaModuleCountryAreaFragmentAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Read by pairs; the list itself is never changed here.
     */
    private List<OverseaModuleCountryAreaData.Ovsproject_country> mCountryList;

    public OverseaModuleCountryAreaFragmentAdapter(Context context,
                                                   List<OverseaModuleCountryAreaData.Ovsproject_country> countryList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mCountryList = countryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but not attaching lets the row use the parent's layout params
        // while RecyclerView adds the view itself.
        View view = mInflater.inflate(R.layout.item_oversea_module_country_area_fragment_adapter, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        // each row shows two countries: left at position * 2, right at position * 2 + 1
        ImageLoader.getInstance().displayImage(
                mCountryList.get(position * 2).getBanner_m(),
                viewHolder.iv_image_left, ImageLoaderOptions.list_options);
        viewHolder.tv_name_cn_left.setText(mCountryList.get(position * 2).getName());
        viewHolder.tv_name_en_left.setText(mCountryList.get(position * 2).getName_en());
        // This checks whether a right-hand country exists. With 5 countries, row 2 uses index 4 on
        // the left, and 5 is not below 5, so the right half is hidden.
        if (position * 2 + 1 < mCountryList.size()) {
            ImageLoader.getInstance().displayImage(
                    mCountryList.get(position * 2 + 1).getBanner_m(),
                    viewHolder.iv_image_right, ImageLoaderOptions.list_options);
            viewHolder.tv_name_cn_right.setText(mCountryList.get(position * 2 + 1).getName());
            viewHolder.tv_name_en_right.setText(mCountryList.get(position * 2 + 1).getName_en());
            // The right half is set back to visible here, since a reused row may have been hidden
            // when it last showed a final odd row.
            viewHolder.rl_right.setVisibility(View.VISIBLE);
            viewHolder.rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleCountryDetailActivity.class);
                    intent.putExtra("c_id", "" + mCountryList.get(position * 2 + 1).getC_id());
                    context.startActivity(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty half's space, so the lone left card stays
            // the same width as the others. The listener is removed so a reused row does not open
            // the country it showed before.
            viewHolder.rl_right.setVisibility(View.INVISIBLE);
            viewHolder.rl_right.setOnClickListener(null);
        }

        // The left half always has an entry, because every row index is below (size + 1) / 2.
        viewHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OverseaModuleCountryDetailActivity.class);
                // The "" + concatenation sends the id as a String under "c_id", whatever type
                // getC_id returns.
                intent.putExtra("c_id", "" + mCountryList.get(position * 2).getC_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Rows are rounded up: 5 countries give (5 + 1) / 2 = 3 rows, and 4 give 2. A null or
        // empty list gives no rows.
        int count = 0;
        if (mCountryList != null && mCountryList.size() > 0) {
            count = (mCountryList.size() + 1) / 2;
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_left;
        ImageView iv_image_left;
        TextView tv_name_en_left;
        TextView tv_name_cn_left;
        RelativeLayout rl_right;
        ImageView iv_image_right;
        TextView tv_name_en_right;
        TextView tv_name_cn_right;

        public MyViewHolder(View view) {
            super(view);
            rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
            iv_image_left = (ImageView) view.findViewById(R.id.iv_image_left);
            tv_name_en_left = (TextView) view.findViewById(R.id.tv_name_en_left);
            tv_name_cn_left = (TextView) view.findViewById(R.id.tv_name_cn_left);
            rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
            iv_image_right = (ImageView) view.findViewById(R.id.iv_image_right);
            tv_name_en_right = (TextView) view.findViewById(R.id.tv_name_en_right);
            tv_name_cn_right = (TextView) view.findViewById(R.id.tv_name_cn_right);
        }
    }


}
