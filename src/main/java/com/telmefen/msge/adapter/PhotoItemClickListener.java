/*
 * Toggles one grid cell while keeping the adapter's remainingCount in step: unchecking frees a
 * slot, checking uses one if any remain, and at zero a toast names the maxCount limit instead.
 */
package com.telmefen.msge.adapter;

import android.view.View;
import android.widget.Toast;

import com.telmefen.msge.view.PhotoAlbumItemView;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoGridAdapter owner;
	private final PhotoAlbumItemView item;
	private final int position;

	PhotoItemClickListener(PhotoGridAdapter photoGridAdapter, PhotoAlbumItemView item, int position) {
		owner = photoGridAdapter;
        this.item = item;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
		if (item.isChecked()) {
			item.setChecked(false);
			owner.album.getPhotoList().get(position).setSelect(false);
			owner.remainingCount++;
			if (owner.listener != null) {
				// Reports the count after the change; with maxCount 9 and 3 selected, remaining is
				// 6, and unchecking one sends false, the position and 7.
				owner.listener.onProgress(false, position, owner.remainingCount);
			}
		} else {
			if (owner.remainingCount > 0) {
				item.setChecked(true);
				owner.remainingCount--;
				owner.album.getPhotoList().get(position).setSelect(true);
				if (owner.listener != null) {
					owner.listener.onProgress(true, position, owner.remainingCount);
				}
			} else {
				Toast.makeText(owner.context, "最多只能选择" + owner.maxCount + "张照片", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
