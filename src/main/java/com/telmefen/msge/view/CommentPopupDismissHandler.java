/*
 * A Handler that dismisses its CommentPopup on any message; it is used to close the popup after
 * the out-animation ends.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class CommentPopupDismissHandler extends Handler {

	final CommentPopup popup;

	CommentPopupDismissHandler(CommentPopup commentPopup) {
		popup = commentPopup;
	}

	@Override
	public void handleMessage(Message msg) {
		popup.dismiss();
	}

}
