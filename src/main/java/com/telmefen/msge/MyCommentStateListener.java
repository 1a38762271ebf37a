/*
 * Receives pull-to-refresh show and hide toggles for MyCommentActivity and does nothing with them.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class MyCommentStateListener implements OnToggleListener {
	final MyCommentActivity activity;

	MyCommentStateListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(boolean show) {

	}
}
