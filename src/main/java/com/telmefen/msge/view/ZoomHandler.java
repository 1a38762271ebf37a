/*
 * Applies zoom steps to the controller's TextView. Message 4 grows the text and 5 shrinks it, each
 * followed by invalidate; any other code is ignored.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class ZoomHandler extends Handler {

	final TextZoomController owner;
	
	ZoomHandler(TextZoomController controller) {
		owner = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			owner.increaseTextSize();
			owner.textView.invalidate();
			break;
		case 5:
			owner.decreaseTextSize();
			owner.textView.invalidate();
			break;
		}
	}
}
