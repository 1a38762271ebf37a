/*
 * Handler that dismisses its ProblemChangePopup on any message, whatever the message holds.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class ProblemPopupHandler extends Handler {
	ProblemPopupHandler(ProblemChangePopup changePopup) {
		super();
		this.changePopup = changePopup;
	}

	final ProblemChangePopup changePopup;

	@Override
	public void handleMessage(Message msg) {
		changePopup.dismiss();
	}
}
