/*
 * Caches one review row's views so getView finds them through the row's tag instead of repeated
 * findViewById calls.
 */
package com.telmefen.msge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ReviewHolder {
	TextView author;
	ImageView avatar;
	ImageView verifyIcon;
	TextView answer;
	TextView time;

	View divider;
    final ReviewAdapter owner;

	ReviewHolder(ReviewAdapter reviewAdapter) {
        owner = reviewAdapter;
    }
}
