/*
 * Adapter over the article list passed to it, kept by reference, so the activity's changes to that
 * list show after notifyDataSetChanged. Each row inflates zt_activity_list_item once and is then
 * reused. The row's cover loads through the Universal Image Loader singleton with options built
 * around zhuanti_list_item_bg.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telmefen.msge.R;
import com.telmefen.msge.bean.ArticleListInfo;
import com.account.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 专题 rows of ZhuanTiListActivity: each row shows the article's cover.
 */
public class ArticleListAdapter extends BaseAdapter {

	private ArrayList<ArticleListInfo> items;
	private LayoutInflater inflater;
	/**
	 * Built once per adapter and shared by every row.
	 */
	private DisplayImageOptions displayOptions = ImageOptions.build(R.drawable.zhuanti_list_item_bg);

	public ArticleListAdapter(Context context, ArrayList<ArticleListInfo> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent; recycled rows skip this step and only have their image
			// reloaded.
			convertView = inflater.inflate(R.layout.zt_activity_list_item, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.activity_list);
		String cover = items.get(position).cover;
		// A null or empty cover makes no loader call for this row.
		if (cover != null && cover.length() > 0) {
			ImageLoader.getInstance().displayImage(cover, image, displayOptions);
		}
		return convertView;
	}
}
