/*
 * Shows one expert's detail as a single RecyclerView item: a detail image and a description that
 * can be collapsed or expanded. The adapter field isExpend holds the expand state, and both the
 * load-more area and the description change it. Tapping the load-more area toggles between 3 and
 * 100 max lines and swaps the arrow icon. Tapping the description only expands it. Taps on the
 * copy text go to the listener given through the setter.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleExpertDetailData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OverseaModuleExpertDetailAdapter extends RecyclerView.Adapter<OverseaModuleExpertDetailAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private OverseaModuleExpertDetailData mOverseaModuleExpertDetailData;
    /**
     * The state is kept on the adapter rather than the holder. With one item there is only one
     * description to track, and it starts as collapsed.
     */
    private boolean isExpend = false;
    /**
     * Must be set before the copy text can be tapped, since its click handler calls this without a
     * null check.
     */
    private OverseaModuleExpertDetailClickListener overseaModuleExpertDetailClickListener;

    public OverseaModuleExpertDetailAdapter(Context context,
                                            OverseaModuleExpertDetailData data) {
        mOverseaModuleExpertDetailData = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_oversea_module_expert_detail_adapter, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int position) {
        ImageLoader.getInstance().displayImage(
                mOverseaModuleExpertDetailData.getExpert_info().getExpert_detail_img(),
                viewHolder.iv_image, ImageLoaderOptions.list_options);
        // The bind does not set a line limit, so the first limit comes from the layout until a tap
        // changes it.
        viewHolder.tv_content.setText(mOverseaModuleExpertDetailData.getExpert_info().getExpert_describe());
        viewHolder.rl_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the state and sets both the line limit and the arrow icon, so the
                // icon always matches the limit: down when collapsed to 3, up when expanded.
                if (isExpend) {
                    isExpend = false;
                    viewHolder.tv_content.setMaxLines(3);
                    viewHolder.iv_load_more.setImageResource(R.mipmap.load_more_down);
                } else {
                    isExpend = true;
                    // 100 lines is the limit used for the expanded state, not a true unlimited
                    // height.
                    viewHolder.tv_content.setMaxLines(100);
                    viewHolder.iv_load_more.setImageResource(R.mipmap.load_more_up);
                }
            }
        });

        viewHolder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the text can expand it but never collapses it; collapsing is done only
                // through the load-more area.
                if (!isExpend) {
                    isExpend = true;
                    viewHolder.tv_content.setMaxLines(100);
                    viewHolder.iv_load_more.setImageResource(R.mipmap.load_more_up);
                }
            }
        });

        viewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overseaModuleExpertDetailClickListener.onCopyClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole screen section is one item, so the data must hold expert info before this
        // adapter is bound.
        return 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_content;
        RelativeLayout rl_load_more;
        ImageView iv_load_more;
        TextView tv_copy;

        public MyViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            rl_load_more = (RelativeLayout) view.findViewById(R.id.rl_load_more);
            iv_load_more = (ImageView) view.findViewById(R.id.iv_load_more);
            tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        }
    }

    /**
     * Lets the host screen handle the copy action, since the adapter does not do the copying
     * itself.
     */
    public interface OverseaModuleExpertDetailClickListener {
        void onCopyClick();
    }

    public void setOverseaModulExpertDetailClickListener(OverseaModuleExpertDetailClickListener overseaModuleExpertDetailClickListener) {
        this.overseaModuleExpertDetailClickListener = overseaModuleExpertDetailClickListener;
    }


}
