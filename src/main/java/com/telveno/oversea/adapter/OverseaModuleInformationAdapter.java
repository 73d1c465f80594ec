/*
 * Shows a list of advice entries as RecyclerView rows, each with a thumbnail loaded through
 * Universal Image Loader, a title, a view count and a liked count. The constructor keeps the
 * context, an inflater built from it, and the list reference it was given, so the adapter always
 * reads the caller's current list. onCreateViewHolder inflates one layout for every row, and
 * onBindViewHolder fills that row by position. Tapping a row opens
 * OverseaModuleInforemationDetailActivity with the article id and its type.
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
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.data.OverseaModuleInformationData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OverseaModuleInformationAdapter extends RecyclerView.Adapter<OverseaModuleInformationAdapter.MyViewHolder> {

    /**
     * Used both to build the inflater and to start the detail activity when a row is tapped.
     */
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Held as passed in, not copied; getItemCount treats a null list as having no rows.
     */
    private List<OverseaModuleInformationData.Ovsadvice_advice> mInformationList;

    public OverseaModuleInformationAdapter(Context context, List<OverseaModuleInformationData.Ovsadvice_advice> informationlList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mInformationList = informationlList;
    }

    @Override
    public OverseaModuleInformationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply the layout params while
        // RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.item_oversea_module_success_case_default_adapter, parent, false);
        OverseaModuleInformationAdapter.MyViewHolder viewHolder = new OverseaModuleInformationAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OverseaModuleInformationAdapter.MyViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage(mInformationList.get(position).getThumb(), holder.iv_image, ImageLoaderOptions.list_options);
        holder.tv_title.setText(mInformationList.get(position).getTitle());
        // Concatenating with an empty string hands setText a CharSequence, so a numeric count is
        // shown as text and not looked up as a resource id.
        holder.tv_left.setText(""+mInformationList.get(position).getViews());
        holder.tv_right.setText(""+mInformationList.get(position).getLiked());

        // Both branches set visibility because holders are recycled; a divider hidden for the last
        // row would otherwise stay hidden when that view is reused. With 5 items, only position 4
        // hides it.
        if (position == (mInformationList.size()-1)) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        // The top spacer shows only on position 0, and is reset on every bind for the same
        // recycling reason.
        if (position == 0) {
        	holder.view_top.setVisibility(View.VISIBLE);
        } else {
        	holder.view_top.setVisibility(View.GONE);
        }

        // Only article types 1 and 2 navigate, each passing the id as a string with a matching "1"
        // or "2" type extra; a tap on any other type does nothing.
        holder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInformationList.get(position).getArticle_type_id() == 1) {
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    intent.putExtra("article_id", mInformationList.get(position).getId()+"");
                    intent.putExtra("type", "1");
                    context.startActivity(intent);

                } else if (mInformationList.get(position).getArticle_type_id() == 2) {
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    intent.putExtra("article_id", mInformationList.get(position).getId()+"");
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return mInformationList != null && mInformationList.size() > 0 ? mInformationList.size() : 0;
    }

    /**
     * Looks up each child view once per inflated row so binding does no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        View view_top;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_left;
        TextView tv_right;
        View view_line;
        RelativeLayout rl_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            view_top = itemView.findViewById(R.id.view_top);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);
            view_line = itemView.findViewById(R.id.view_line);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
        }
    }


}
