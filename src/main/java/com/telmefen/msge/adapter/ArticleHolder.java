/*
 * Caches the seven child views of one article row so ArticleAdapter.getView can rebind a recycled
 * row without repeated lookups.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleHolder {

	final ArticleAdapter adapter;
	TextView title;
	ImageView image;
	TextView summary;
	TextView likeNum;
	ImageView likeImg;
	TextView typeTag;
	ImageView hotImg;
	
	ArticleHolder(ArticleAdapter adapter) {
		this.adapter = adapter;
	}

}
