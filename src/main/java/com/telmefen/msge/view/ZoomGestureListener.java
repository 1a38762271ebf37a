/*
 * A gesture listener holding its TextZoomController. It overrides none of
 * SimpleOnGestureListener's callbacks.
 */
package com.telmefen.msge.view;

import android.view.GestureDetector;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final TextZoomController owner;
	
	ZoomGestureListener(TextZoomController controller) {
		owner = controller;
	}
}
