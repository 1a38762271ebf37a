package com.telmefen.msge;

import android.view.View;

/**
 * The cancel button hands off to handleBack; nothing is checked here.
 */
class NewProblemClickListener implements View.OnClickListener {
	final NewProblemActivity activity;

	NewProblemClickListener(NewProblemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.handleBack();
	}
}
