/*
 * Binds a list of OverseaModuleInformationRecommendData.Article_list entries to list rows, picking
 * a text-only, single-image or three-image row from each entry's cover type. getItemViewType turns
 * the cover type into a layout index, and getViewTypeCount declares three such indices, so every
 * recycled row passed to getView matches the layout of the entry being shown. getView inflates a
 * row only when no recycled one is available and keeps its child views in a holder attached as the
 * tag. Each call then rewrites the label, the title, the conditional meta fields and the cover
 * images for that position. The caller's list is referenced, not copied, so getCount and getView
 * always see its current contents.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleInformationRecommendData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InformationRecommendAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Row position equals the index in this list; a null list fails as soon as getCount or
	 * getItemViewType reads it.
	 */
	private List<OverseaModuleInformationRecommendData.Article_list> mList;
	/**
	 * Values returned by getItemViewType and used to pick a case in getView; they must stay below
	 * getViewTypeCount().
	 */
	private static final int TYPE_NORMAL_TEXT = 0;
	private static final int TYPE_ONE_IMAGE = 1;
	private static final int TYPE_THREE_IMAGE = 2;

	public InformationRecommendAdapter(Context context, List<OverseaModuleInformationRecommendData.Article_list> mList) {
		super();
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Maps cover type 0 to the text row and 1 to the one-image row; every other value, such as
		// 2 or 7, is treated as a three-image entry.
		int coverType = mList.get(position).getCover_type();

		if (coverType == 0) {
			return TYPE_NORMAL_TEXT;
		} else if (coverType == 1) {
			return TYPE_ONE_IMAGE;
		} else {
			return TYPE_THREE_IMAGE;
		}
	}

	@Override
	public int getViewTypeCount() {
		// ListView sizes its per-type recycle pools from this count, so it must cover all three
		// values getItemViewType can produce.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// The default branch is unreachable while getItemViewType returns only 0, 1 or 2.
		switch (type) {
		case TYPE_NORMAL_TEXT:
			/* 显示纯文字布局 */
			NormalTextViewHolder normalTextViewHolder = null;
			// With no recycled row available, the recommend text layout is inflated with no parent
			// and its children are found once and kept in the holder tag, so later binds skip the
			// view lookups.
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.item_recomend_information_adapter_normal_text,
						null);
				normalTextViewHolder = new NormalTextViewHolder();
				normalTextViewHolder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				normalTextViewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				normalTextViewHolder.tv_publisher_name = (TextView) convertView
						.findViewById(R.id.tv_publisher_name);
				normalTextViewHolder.tv_click_num_str = (TextView) convertView
						.findViewById(R.id.tv_click_num_str);
				normalTextViewHolder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				convertView.setTag(normalTextViewHolder);
			} else {
				// A recycled row here was inflated by this same branch, because recycling is keyed
				// by view type, so the tag cast matches.
				normalTextViewHolder = (NormalTextViewHolder) convertView
						.getTag();
			}
			normalTextViewHolder.tv_title.setText(mList.get(position)
					.getTitle());
			// Every layout in this adapter shows the entry's label in tv_type; it is set on each
			// bind with no empty check, so a recycled row never keeps the previous entry's label.
			normalTextViewHolder.tv_type.setText(mList.get(position)
					.getLabel());
			
			// Non-empty values are shown with two trailing spaces to separate them from the next
			// field, and null or empty values are hidden with GONE. Visibility is written in both
			// branches because the row may have been hidden by an earlier entry.
			if (!TextUtils.isEmpty(mList.get(position).getPublisher_name())) {
				normalTextViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
				normalTextViewHolder.tv_publisher_name.setText(mList
						.get(position).getPublisher_name()
						+ "  ");
			} else {
				normalTextViewHolder.tv_publisher_name.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(mList.get(position).getClick_num_str())) {
				normalTextViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
				normalTextViewHolder.tv_click_num_str.setText(mList
						.get(position).getClick_num_str()
						+ "  ");
			} else {
				normalTextViewHolder.tv_click_num_str.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(mList.get(position).getRelease_time())) {
				normalTextViewHolder.tv_time.setVisibility(View.VISIBLE);
				normalTextViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
			} else {
				normalTextViewHolder.tv_time.setVisibility(View.GONE);
			}

			break;
		case TYPE_ONE_IMAGE:
			/* 显示单张图 */
			OneImageViewHolder oneImageViewHolder = null;
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.item_recomend_information_adapter_one_image,
						null);
				oneImageViewHolder = new OneImageViewHolder();
				oneImageViewHolder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				oneImageViewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				oneImageViewHolder.tv_publisher_name = (TextView) convertView
						.findViewById(R.id.tv_publisher_name);
				oneImageViewHolder.tv_click_num_str = (TextView) convertView
						.findViewById(R.id.tv_click_num_str);
				oneImageViewHolder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				oneImageViewHolder.iv_image = (ImageView) convertView
						.findViewById(R.id.iv_image);
				convertView.setTag(oneImageViewHolder);
			} else {
				oneImageViewHolder = (OneImageViewHolder) convertView.getTag();
			}
			// The single-image row reads only index 0 of getCover_pic_arr, which therefore must
			// hold at least one URL; the shared ImageLoader fills the reused ImageView using the
			// list display options.
			ImageLoader.getInstance().displayImage(
					mList.get(position).getCover_pic_arr().get(0),
					oneImageViewHolder.iv_image,
					ImageLoaderOptions.list_options);
			oneImageViewHolder.tv_title.setText(mList.get(position).getTitle());
			oneImageViewHolder.tv_type.setText(mList.get(position)
					.getLabel());
			
			if (!TextUtils.isEmpty(mList.get(position).getPublisher_name())) {
				oneImageViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
				oneImageViewHolder.tv_publisher_name.setText(mList
						.get(position).getPublisher_name()
						+ "  ");
			} else {
				oneImageViewHolder.tv_publisher_name.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(mList.get(position).getClick_num_str())) {
				oneImageViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
				oneImageViewHolder.tv_click_num_str.setText(mList
						.get(position).getClick_num_str()
						+ "  ");
			} else {
				oneImageViewHolder.tv_click_num_str.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(mList.get(position).getRelease_time())) {
				oneImageViewHolder.tv_time.setVisibility(View.VISIBLE);
				oneImageViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
			} else {
				oneImageViewHolder.tv_time.setVisibility(View.GONE);
			}

			break;
		case TYPE_THREE_IMAGE:
			/* 显示三张图 */
			ThreeImageViewHolder threeImageViewHolder = null;
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.item_recomend_information_adapter_three_image,
						null);
				threeImageViewHolder = new ThreeImageViewHolder();
				threeImageViewHolder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				threeImageViewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				threeImageViewHolder.tv_publisher_name = (TextView) convertView
						.findViewById(R.id.tv_publisher_name);
				threeImageViewHolder.tv_click_num_str = (TextView) convertView
						.findViewById(R.id.tv_click_num_str);
				threeImageViewHolder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				threeImageViewHolder.iv_image_left = (ImageView) convertView
						.findViewById(R.id.iv_image_left);
				threeImageViewHolder.iv_image_middle = (ImageView) convertView
						.findViewById(R.id.iv_image_middle);
				threeImageViewHolder.iv_image_right = (ImageView) convertView
						.findViewById(R.id.iv_image_right);
				convertView.setTag(threeImageViewHolder);
			} else {
				threeImageViewHolder = (ThreeImageViewHolder) convertView
						.getTag();
			}
			// Indexes 0, 1 and 2 fill the left, middle and right images, so three-image entries
			// need at least three URLs or List.get throws; extra URLs are ignored.
			ImageLoader.getInstance().displayImage(
					mList.get(position).getCover_pic_arr().get(0),
					threeImageViewHolder.iv_image_left,
					ImageLoaderOptions.list_options);
			ImageLoader.getInstance().displayImage(
					mList.get(position).getCover_pic_arr().get(1),
					threeImageViewHolder.iv_image_middle,
					ImageLoaderOptions.list_options);
			ImageLoader.getInstance().displayImage(
					mList.get(position).getCover_pic_arr().get(2),
					threeImageViewHolder.iv_image_right,
					ImageLoaderOptions.list_options);

			threeImageViewHolder.tv_title.setText(mList.get(position).getTitle());
			threeImageViewHolder.tv_type.setText(mList.get(position)
					.getLabel());
			
			if (!TextUtils.isEmpty(mList.get(position).getPublisher_name())) {
				threeImageViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
				threeImageViewHolder.tv_publisher_name.setText(mList
						.get(position).getPublisher_name()
						+ "  ");
			} else {
				threeImageViewHolder.tv_publisher_name.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(mList.get(position).getClick_num_str())) {
				threeImageViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
				threeImageViewHolder.tv_click_num_str.setText(mList
						.get(position).getClick_num_str()
						+ "  ");
			} else {
				threeImageViewHolder.tv_click_num_str.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(mList.get(position).getRelease_time())) {
				threeImageViewHolder.tv_time.setVisibility(View.VISIBLE);
				threeImageViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
			} else {
				threeImageViewHolder.tv_time.setVisibility(View.GONE);
			}

			break;

		default:
			break;
		}

		// Returns the row for this position after all of its views have been rebound.
		return convertView;
	}

	/**
	 * Caches the text layout's views, including tv_type, which this adapter fills with the label.
	 */
	private class NormalTextViewHolder {
		private TextView tv_type;
		private TextView tv_title;
		private TextView tv_publisher_name;
		private TextView tv_click_num_str;
		private TextView tv_time;
	}

	/**
	 * Caches the single-image layout's views, reused through the row tag on every rebind.
	 */
	private class OneImageViewHolder {
		private TextView tv_type;
		private TextView tv_title;
		private TextView tv_publisher_name;
		private TextView tv_click_num_str;
		private TextView tv_time;
		private ImageView iv_image;
	}

	/**
	 * Caches the three-image layout's views; the three image slots take cover URLs 0, 1 and 2 in
	 * left, middle, right order.
	 */
	private class ThreeImageViewHolder {
		private TextView tv_type;
		private TextView tv_title;
		private TextView tv_publisher_name;
		private TextView tv_click_num_str;
		private TextView tv_time;
		private ImageView iv_image_left;
		private ImageView iv_image_middle;
		private ImageView iv_image_right;
	}
}
