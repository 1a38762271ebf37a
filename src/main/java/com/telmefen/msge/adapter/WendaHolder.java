/*
 * Caches the seven child views of one timeline row so WendaAdapter can rebind it without repeated
 * lookups.
 */
package com.telmefen.msge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WendaHolder {

	final WendaAdapter adapter;
	TextView timeTag ;
	TextView title;
	TextView content ;
	ImageView image;
	TextView today;
	View verticalLine;
	LinearLayout contentLayout ;
	
	WendaHolder (WendaAdapter adapter) {
		this.adapter = adapter;
	}
}
