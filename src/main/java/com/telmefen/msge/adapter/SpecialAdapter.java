/*
 * Binds ZhuantiListMode entries to special_list_item rows that show a cover image, a title that
 * may contain HTML, and the creation date through DateUtil.formatYMDDate. The cover is reset to a
 * placeholder before the image loader fetches the thumbnail. Each bind attaches a
 * SpecialItemClickListener that opens the item's channel.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.library.util.DateUtil;
import com.jalretix.ZhuantiListMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SpecialAdapter extends BaseAdapter {

	Context context;
	/**
	 * Package-visible so SpecialItemClickListener can read the poster of the clicked item.
	 */
	ArrayList<ZhuantiListMode> items;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	
	public SpecialAdapter(Context context,
			ArrayList<ZhuantiListMode> items){
		// Uses the same drawable that getView sets as the reset placeholder.
		this.displayOptions = ImageOptions.build(R.drawable.home_normal_img);
		this.context = context;
		this.inflater =  LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
	}
	
	public ZhuantiListMode getItemAt(int index){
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
		
		SpecialHolder holder;
		if (convertView == null) {
			holder = new SpecialHolder(this);
			convertView = inflater.inflate(R.layout.special_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.special_img);
			holder.title = (TextView) convertView.findViewById(R.id.special_title);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);

		} else {
			holder = (SpecialHolder) convertView.getTag();
		}

		ZhuantiListMode mode = items.get(position);
		if (mode.title != null && mode.title.length() > 0) {
			holder.title.setText(Html.fromHtml(mode.title));
		}
		// The reset keeps a recycled row from showing another item's image while loading or when
		// thumb is empty.
		holder.image.setImageResource(R.drawable.home_normal_img);
		if (mode.thumb != null && mode.thumb.length() > 0) {
			imageLoader.displayImage(mode.thumb, holder.image,
					displayOptions);
		}
		
		if(mode.create_time != null){
			// Rows with a null create_time skip the date formatting.
			holder.time.setText(DateUtil.formatYMDDate(mode.create_time));
		}

		// A new listener is attached on each bind so clicks refer to the current position and
		// item.
		convertView.setOnClickListener(new SpecialItemClickListener(this, position,mode));

		return convertView;
	}

}
