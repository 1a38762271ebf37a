package com.telmefen.msge;

import android.view.View;

/**
 * A tap on the error layout loads the current article again.
 */
class ReloadClickListener implements View.OnClickListener {
	final DetailActivityNew activity;

	ReloadClickListener(DetailActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// articleTid is read at tap time, not when the listener is built.
		activity.showArticle(activity.articleTid);
	}
}
