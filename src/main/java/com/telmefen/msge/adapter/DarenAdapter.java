/*
 * Binds ZhuantiListMode entries to grid cells with a title, a StaggerImageView and a description,
 * and loads thumbnails with Picasso. Before each load it writes a size into the image view's
 * imageWidth and imageHeight fields. The default is 468 wide by 1000 high for the first cell and
 * 735 high for the rest. The item's own thumbWidth and thumbHeight replace it when both parse as
 * integers. Every bind attaches a fresh DarenClickListener that carries the position and the item.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmefen.msge.R;
import com.telmefen.msge.view.stagger.StaggerImageView;
import com.account.ImageOptions;
import com.jalretix.ZhuantiListMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DarenAdapter extends BaseAdapter {

	/**
	 * Package-visible so DarenClickListener can read the poster of the clicked item.
	 */
	ArrayList<ZhuantiListMode> items = new ArrayList<ZhuantiListMode>();
	Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions = ImageOptions.build(R.drawable.daren_item_img_bg);
	private ImageLoader imageLoader;
	
	public DarenAdapter(Context context, ArrayList<ZhuantiListMode> items){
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
		
		DarenHolder holder;
		if (convertView == null) {
			holder = new DarenHolder(this);
			convertView = inflater.inflate(R.layout.zt_daren_gridview_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.daren_item_title);
			holder.image = (StaggerImageView) convertView.findViewById(R.id.daren_item_img);
			holder.summary = (TextView) convertView.findViewById(R.id.daren_item_item_summary);
			convertView.setTag(holder);
		} else {
			holder = (DarenHolder) convertView.getTag();
		}

		ZhuantiListMode mode = items.get(position);
		if (mode.title != null && mode.title.length() > 0) {
			holder.title.setText(Html.fromHtml(mode.title));
		}
		
		
		int h;
		// The first cell gets a taller default: 468 by 1000, against 468 by 735 for later cells.
		if(position == 0){
			h = 1000;
		}else{
			h = 735;
		}
		
		holder.image.imageHeight = h;
		holder.image.imageWidth = 468;
		if (mode.thumb != null && mode.thumb.length() > 0) {
			
			if(mode.thumbHeight != null && mode.thumbHeight.length() > 0
					&&mode.thumbWidth != null && mode.thumbWidth.length() > 0){
				// Both values must parse before either is assigned. A width of "600" with a height
				// of "abc" keeps the defaults, while "600" and "900" set the view to 600 by 900.
				try{
					int width = Integer.parseInt(mode.thumbWidth);
					int height = Integer.parseInt(mode.thumbHeight);
					
					holder.image.imageHeight = height;
					holder.image.imageWidth = width;
				}catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			
			Picasso.with(context)
			.load(mode.thumb)
			.into(holder.image);
		}else{
			// Cells without a thumbnail load the placeholder drawable through Picasso, which also
			// replaces any image a recycled cell still shows.
			Picasso.with(context)
			.load(R.drawable.daren_item_img_bg)
			.into(holder.image);
		}

		if (mode.description != null && mode.description.length() > 0) {
			holder.summary.setText(mode.description);
		}
		
		// A new listener is attached on each bind so a click refers to this position and item, not
		// to an earlier use of the recycled view.
		convertView.setOnClickListener(new DarenClickListener(this, position,mode));
		return convertView;
	}

	
}
