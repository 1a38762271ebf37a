/*
 * Click handler that makes the comment-remind activity load its first page again, whatever view
 * was clicked.
 */
package com.telmefen.msge;

import android.view.View;

class ArticleCommentRemindClickListener implements View.OnClickListener {
	final ArticleCommentRemindActivity activity;

	ArticleCommentRemindClickListener(ArticleCommentRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadPage(1);
	}
}
