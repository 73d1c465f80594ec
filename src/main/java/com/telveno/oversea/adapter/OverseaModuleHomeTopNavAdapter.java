/*
 * Shows a strip of image buttons, one per entry, loading each image from the entry's ad code.
 * Tapping an image passes that entry's link and name to UrlManager, which handles the link for a
 * web view. The list is fixed at construction, since no method replaces it.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleHomeTopNavData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.UrlManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 *  海淘首页顶部nav适配器
 */
public class OverseaModuleHomeTopNavAdapter extends RecyclerView.Adapter<OverseaModuleHomeTopNavAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The row count and each bound row come from this list, which is never replaced after
     * construction.
     */
    private List<OverseaModuleHomeTopNavData.Button_list> mButtonLists;

    public OverseaModuleHomeTopNavAdapter(Context context, List<OverseaModuleHomeTopNavData.Button_list> buttonLists) {
        this.mInflater = LayoutInflater.from(context);
        this.mButtonLists = buttonLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_oversea_module_home_top_nav_adapter,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //设置image
        ImageLoader.getInstance().displayImage(mButtonLists.get(position).getAd_code(), holder.iv_image, ImageLoaderOptions.list_options);
        //设置点击事件
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is looked up by the bind-time position when the tap happens, so the
                // link and name come from whatever the list holds at that index then.
                UrlManager.getInstance().handlerUrlDataWebView(mButtonLists.get(position).getAd_link(), mButtonLists.get(position).getAd_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A null or empty list yields no buttons.
        if (mButtonLists != null && mButtonLists.size() > 0) {
            size = mButtonLists.size();
        }
        return size;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
