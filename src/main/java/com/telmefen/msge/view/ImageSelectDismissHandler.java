/*
 * A Handler that calls dismiss on its ImageSelectPanel for any message; the message is sent once
 * the panel's out-animation ends.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class ImageSelectDismissHandler extends Handler {

	final ImageSelectPanel popup;

	ImageSelectDismissHandler(ImageSelectPanel panel) {
		popup = panel;
	}

	@Override
	public void handleMessage(Message msg) {
		popup.dismiss();
	}

}
