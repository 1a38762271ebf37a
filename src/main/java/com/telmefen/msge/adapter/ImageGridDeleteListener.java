/*
 * Removes the tapped image from the shared upload list, restores the add entry when needed, and
 * refreshes the grid.
 */
package com.telmefen.msge.adapter;

import android.view.View;

import com.library.util.LogUtil;
import com.jalretix.UpLoadImgMode;

class ImageGridDeleteListener implements View.OnClickListener {

	final ImageGridAdapter owner;
	private final int position;
	
	ImageGridDeleteListener(ImageGridAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.items.remove(position);
		LogUtil.e("TAG","listData.size(): " + owner.items.size());
		// Example: nine images with no add entry, minus one, leave eight ending in an image, so an
		// add entry is appended. With five images plus add, deleting one leaves add last and
		// nothing is appended.
		String imgUrl = owner.items.get(owner.items.size() -1).getFile();
		// 从满9张删到8张时补回添加按钮
		if(imgUrl != null && imgUrl.length() > 0){
			if(owner.items.size() == 8 && !imgUrl.equals("add")){
				UpLoadImgMode mode = new UpLoadImgMode("add");
				owner.items.add(owner.items.size(), mode);
			}
		}
		// Triggers a rebind, which gives every cell a new listener with its updated position.
		owner.notifyDataSetChanged();
	}
}
