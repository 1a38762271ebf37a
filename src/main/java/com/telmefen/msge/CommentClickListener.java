/*
 * Keeps its comment list activity for click handling, but the onClick body is empty, so clicks
 * have no effect.
 */
package com.telmefen.msge;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

	final CommentListActivity activity;

	CommentClickListener(CommentListActivity commentlistactivity) {
		super();
		this.activity = commentlistactivity;
	}

	@Override
	public void onClick(View v) {

	}

}
