/*
 * Handles a tap on a forum image grid cell by opening ShowImageActivity with the grid's image list
 * and the tapped cell's thumbnail, skipping taps that TimeUtils reports as a double click.
 */
package com.telmefen.msge.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telmefen.msge.ShowImageActivity;
import com.account.TimeUtils;

class ImgGridItemClickListener implements AdapterView.OnItemClickListener {

	ImgGridItemClickListener(ForumImgGridView gridView) {
		super();
		this.gridView=gridView;
	}

	final ForumImgGridView gridView;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!TimeUtils.isDoubleClick()) {
		gridView.buildImageList();
		Intent intent = new Intent(gridView.context, ShowImageActivity.class);
		intent.putExtra("imglist", gridView.imageList);
		// position indexes item.thumb directly, so grid cells must follow that list's order.
		intent.putExtra("imgurl", gridView.item.thumb.get(position));
		gridView.context.startActivity(intent);
		}
	}

}
