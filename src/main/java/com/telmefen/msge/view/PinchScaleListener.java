/*
 * Turns a pinch into a pending zoom step on TextZoomController. Each scale event stores the
 * detector's factor. When the gesture ends, a stored factor above 1 sets pendingAction to 4 and
 * one below 1 sets it to 5.
 */
package com.telmefen.msge.view;

import android.view.ScaleGestureDetector;

class PinchScaleListener extends
		ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TextZoomController owner;

	PinchScaleListener(TextZoomController controller) {
		owner = controller;
	}

	public boolean onScale(ScaleGestureDetector detector) {
		float factor = detector.getScaleFactor();
		// Factors between 0.999999 and 1.00001 are ignored, so near-still frames do not overwrite
		// the last real factor.
		if (factor < 0.999999 || factor > 1.00001) {
			owner.scaleFactor = factor;
		}
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector detector) {
		detector.getScaleFactor();
		if (owner.scaleFactor > 1.0D)
			owner.pendingAction = 4;
		else if (owner.scaleFactor < 1.0D)
			owner.pendingAction = 5;
	}

}
