/*
 * Adapter for a list of local photo albums, with one row per PhotoAlbum in the list passed to the
 * constructor. getView inflates photoalbum_list_item only when no recycled view is given. It
 * caches the three child views in an AlbumHolder kept as the view's tag. It then binds the album's
 * cover through the shared ImageLoader with a fade-in listener, and the album's name and count.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.R;
import com.account.FadeInImageListener;
import com.account.ImageOptions;
import com.account.UserPrefs;
import com.library.util.LogUtil;
import com.jalretix.PhotoAlbum;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.List;

public class AlbumListAdapter extends BaseAdapter {
	private List<PhotoAlbum> albums;
	private Context context;
	/**
	 * Reassigned on every getView call; it only carries the current row's views during that call.
	 */
	private AlbumHolder holder;

	private ImageLoadingListener displayListener = new FadeInImageListener();
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public AlbumListAdapter(List<PhotoAlbum> albums, Context context) {
		super();
		this.albums = albums;
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		options = ImageOptions.build(R.drawable.photo_album_background);
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows its position rather than its album when
		// the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the root's layout_ attributes are not resolved
			// against the list.
			RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.photoalbum_list_item, null);
			holder = new AlbumHolder();
			holder.image = (ImageView) layout.findViewById(R.id.photoalbum_item_image);
			holder.name = (TextView) layout.findViewById(R.id.photoalbum_item_name);
			holder.count = (TextView) layout.findViewById(R.id.photoalbum_item_num);
			layout.setTag(holder);
			convertView = layout;
		} else {
			holder = (AlbumHolder) convertView.getTag();
		}

		PhotoAlbum album = albums.get(position);
		imageLoader.displayImage("file://" + album.getPath(), holder.image, UserPrefs.displayOptions, displayListener);
		LogUtil.e("TAG", "name: " + albums.get(position).getName() + "     num: " + albums.get(position).getCount());
		holder.name.setText(albums.get(position).getName());
		holder.count.setText(albums.get(position).getCount());

		return convertView;
	}
}
