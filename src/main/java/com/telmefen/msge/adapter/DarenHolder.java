/*
 * Caches the three child views of one grid cell for DarenAdapter.
 */
package com.telmefen.msge.adapter;

import android.widget.TextView;

import com.telmefen.msge.view.stagger.StaggerImageView;

class DarenHolder {

	final DarenAdapter adapter;
	TextView title;
	StaggerImageView image;
	TextView summary;
	
	DarenHolder (DarenAdapter adapter) {
		this.adapter = adapter;
	}
}
