/*
 * A Handler that dismisses its TagPopupView on any message; the message is sent when the popup's
 * out-animation ends.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class HomeTypeDismissHandler extends Handler {

	final TagPopupView popup;

	HomeTypeDismissHandler(TagPopupView tagPopup) {
		popup = tagPopup;
	}

	@Override
	public void handleMessage(Message msg) {
		popup.dismiss();
	}

}
