/*
 * Shows a grid of upload images in which an entry whose file is the string "add" acts as the add
 * button. That entry shows the add icon, stays enabled and hides its delete badge. Every other
 * entry loads its file into a disabled, FIT_XY image with a visible delete badge. The list is
 * shared with ImageGridDeleteListener, which removes entries and restores the add entry.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.jalretix.UpLoadImgMode;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Package-visible because ImageGridDeleteListener edits this list directly.
	 */
	ArrayList<UpLoadImgMode> items;
	private LayoutInflater inflater;
	private Drawable addIcon;
	
	private final int maxImages = 9;

	public ImageGridAdapter(Context context, ArrayList<UpLoadImgMode> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Loaded once in the constructor and reused for every add cell.
		this.addIcon = context.getResources().getDrawable(R.drawable.add_upload_image);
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
		
		ImageGridItemHolder holder;
		if (convertView == null) {
			holder = new ImageGridItemHolder(this);
			convertView = inflater.inflate(R.layout.uploadimg_gridview_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.upload_img_item_iv);
			holder.delete = (ImageView) convertView.findViewById(R.id.upload_img_item_delete);
			convertView.setTag(holder);
			
		} else {
			holder = (ImageGridItemHolder) convertView.getTag();
		}

		// getFile must return a non-null value here, because equals is called on it.
		if(items.get(position).getFile().equals("add")){
			holder.image.setImageDrawable(this.addIcon);
			holder.image.setEnabled(true);
			holder.delete.setVisibility(View.GONE);
		}else{
			holder.image.setEnabled(false);
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageOptions.display(items.get(position).getFile(), holder.image);
			holder.delete.setVisibility(View.VISIBLE);
			holder.delete.setEnabled(true);
		}
		
		// Attached on every bind, even to the add cell whose badge is hidden, so each listener
		// holds the position from its latest bind.
		holder.delete.setOnClickListener(new ImageGridDeleteListener(this, position));

		return convertView;
	}

}
