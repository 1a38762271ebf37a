/*
 * Grid adapter over one PhotoAlbum's photo list that caps how many photos can be selected.
 * remainingCount starts at maxCount. Each cell is a PhotoAlbumItemView whose checked state mirrors
 * the photo's isSelect flag, and its image is loaded from the photo's local file path. Clicks go
 * to a PhotoItemClickListener, which updates remainingCount and the photo's flag and reports to
 * the optional UploadProgressListener.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.telmefen.msge.R;
import com.telmefen.msge.view.PhotoAlbumItemView;
import com.account.FadeInImageListener;
import com.account.ImageOptions;
import com.account.UserPrefs;
import com.jalretix.PhotoAlbum;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class PhotoGridAdapter extends BaseAdapter {
	Context context;
	PhotoAlbum album;

	/**
	 * Optional; while null, selection changes are not reported.
	 */
	UploadProgressListener listener;

	/**
	 * The count of selections still allowed, read and changed by PhotoItemClickListener. It is set
	 * from maxCount only in the constructor, so photos already flagged as selected are not
	 * subtracted.
	 */
	int remainingCount = 0;
	int maxCount = 0;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public void setUploadProgressListener(UploadProgressListener l) {
		this.listener = l;
	}

	public PhotoGridAdapter(Context context, PhotoAlbum album, int maxCount) {
		super();
		this.context = context;
		this.album = album;
		imageLoader = ImageLoader.getInstance();
		options = ImageOptions.build(R.drawable.photo_album_background);
		this.maxCount = maxCount;
		remainingCount = this.maxCount;
	}

	@Override
	public int getCount() {
		return album.getPhotoList().size();
	}

	@Override
	public Object getItem(int position) {
		return album.getPhotoList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoAlbumItemView item;
		if (convertView == null) {
			convertView = new PhotoAlbumItemView(context);
			// MATCH_PARENT in both directions lets the cell fill the size the grid gives it.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
			convertView.setLayoutParams(params);
		}
		item = (PhotoAlbumItemView) convertView;
		// The checked state is reapplied on every bind because a recycled view may still show
		// another photo's state.
		item.setChecked(album.getPhotoList().get(position).isSelect());
		imageLoader.displayImage("file://" + album.getPhotoList().get(position).getFilePath(), item.getImgView(), UserPrefs.displayOptions,
				displayListener);

		// A new listener per bind captures this view and this position.
		item.setOnClickListener(new PhotoItemClickListener(this, item, position));
		return convertView;
	}

	/**
	 * Although declared last, this field is initialized with the other field initializers before
	 * the constructor body runs, so getView always has it.
	 */
	private ImageLoadingListener displayListener = new FadeInImageListener();
}
