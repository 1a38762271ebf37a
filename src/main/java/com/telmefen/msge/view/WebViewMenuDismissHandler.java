/*
 * A Handler that dismisses its AdInteractionView on any message; the message is sent once that
 * popup's out-animation ends.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class WebViewMenuDismissHandler extends Handler {

	final AdInteractionView popup;

	WebViewMenuDismissHandler(AdInteractionView menu) {
		popup = menu;
	}

	@Override
	public void handleMessage(Message msg) {
		popup.dismiss();
	}

}
