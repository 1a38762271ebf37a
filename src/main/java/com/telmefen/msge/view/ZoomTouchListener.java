package com.telmefen.msge.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds the text's touches to both detectors; when the finger lifts after a pinch, the stored
 * step (4 grow, 5 shrink) goes to ZoomHandler.
 */
class ZoomTouchListener implements View.OnTouchListener {
	final TextZoomController owner;

	ZoomTouchListener(TextZoomController controller) {
		owner = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.scaleDetector.onTouchEvent(event);
		owner.gestureDetector.onTouchEvent(event);
		// The step goes out only when the finger lifts, so one pinch sends at most one message; -1
		// means nothing pending.
		if (event.getAction() == MotionEvent.ACTION_UP && owner.pendingAction != -1) {
			owner.handler.sendEmptyMessage(owner.pendingAction);
			owner.pendingAction = -1;
		}
		// Returning false leaves the text its own touch handling.
		return false;
	}
}
