/*
 * Binds WebSummaryMode entries to rows of zt_activity_list_item. Each row holds a single image
 * loaded from the item's cover through the shared image loader. Items are read straight from the
 * caller's list, and each row id equals its position.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.jalretix.WebSummaryMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ZhuantiListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<WebSummaryMode> items;
	private LayoutInflater inflater;
	/**
	 * Placeholder options passed to every cover load.
	 */
	private DisplayImageOptions displayOptions = ImageOptions.build(R.drawable.zhuanti_list_item_bg);
	private ImageLoader imageLoader;
	
	public ZhuantiListAdapter(Context context, ArrayList<WebSummaryMode> items){
		this.context = context;
		this.inflater =  LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
	}
	
	public WebSummaryMode getItemAt(int index){
		return items.get(index);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ZhuantiListHolder holder;
		// Each row has a single child view, so the holder caches only the image.
		if (convertView == null) {
			holder = new ZhuantiListHolder(this);
			convertView = inflater.inflate(R.layout.zt_activity_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.activity_list);
			convertView.setTag(holder);
		} else {
			holder = (ZhuantiListHolder) convertView.getTag();
		}

		WebSummaryMode mode = items.get(position);
		// Only non-empty cover URLs are handed to the loader.
		if (mode.cover != null && mode.cover.length() > 0) {
			imageLoader.displayImage(mode.cover, holder.image, displayOptions);
		}

		return convertView;
	}

}
