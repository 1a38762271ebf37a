/*
 * Caches the three child views of one special row.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SpecialHolder {

	final SpecialAdapter owner;
	TextView title;
	ImageView image;
	TextView time;
	
	SpecialHolder (SpecialAdapter owner) {
		this.owner = owner;
	}
}
