/*
 * Caches the five child views of one comment row, created together with its owning CommentAdapter.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentHolder {

	final CommentAdapter adapter;
	ImageView avatar;
	TextView username;// 用户昵称
	ImageView verifyIcon;
	TextView reply;// 评论内容
	TextView time;// 评论时间
	
	CommentHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
