/*
 * Caches one forum row's child views so the adapter can rebind a recycled row without looking the
 * views up again.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.view.ForumImgGridView;

class ForumHolder {
	  /**
	   * Set once at construction; nothing here reads it.
	   */
	  final ForumAdapter adapter;
	  TextView userName;
	  ImageView avatar;
	  ImageView zanIcon;
	  TextView time;
	  TextView content;
	  ForumImgGridView imageGrid;
	  TextView zanCount;
	  TextView replyCount;
	  ImageView verifyIcon;
	  
	  ForumHolder(ForumAdapter adapter) {
	        this.adapter = adapter;
	    }
}
