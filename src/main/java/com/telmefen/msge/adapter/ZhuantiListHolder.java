/*
 * Caches the single image view of one list row for ZhuantiListAdapter.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;

class ZhuantiListHolder {

	final ZhuantiListAdapter adapter;
	ImageView image;
	
	ZhuantiListHolder (ZhuantiListAdapter adapter) {
		this.adapter = adapter;
	}
}
