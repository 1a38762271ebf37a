/*
 * Handler that dismisses its ThreeButtonSelectPopup on any message, whatever the message holds.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class ThreeButtonPopupHandler extends Handler {
	ThreeButtonPopupHandler(ThreeButtonSelectPopup selectPopup) {
		super();
		this.selectPopup = selectPopup;
	}

	final ThreeButtonSelectPopup selectPopup;

	@Override
	public void handleMessage(Message msg) {
		selectPopup.dismiss();
	}
}
