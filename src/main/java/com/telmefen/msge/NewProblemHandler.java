/*
 * Refreshes NewProblemActivity's image grid adapter on every message it receives, whatever the
 * message's what code.
 */
package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;

class NewProblemHandler extends Handler {
	final NewProblemActivity activity;

	NewProblemHandler(NewProblemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.imageGridAdapter.notifyDataSetChanged();
	}
}
