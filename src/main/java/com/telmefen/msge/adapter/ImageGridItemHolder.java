/*
 * Caches the image and delete badge views of one upload grid cell.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;

class ImageGridItemHolder {

	final ImageGridAdapter adapter;
	ImageView image;
	ImageView delete;
	
	ImageGridItemHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

}
