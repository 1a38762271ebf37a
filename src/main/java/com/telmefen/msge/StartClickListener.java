/*
 * Click listener holding StartActivity whose onClick does nothing.
 */
package com.telmefen.msge;

import android.view.View;

class StartClickListener implements View.OnClickListener {
	final StartActivity activity;

	StartClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
