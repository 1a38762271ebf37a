/*
 * Lets a pinch on a TextView step its text size up or down between fixed pixel limits. It sets up
 * a ScaleGestureDetector with PinchScaleListener and a GestureDetector with ZoomGestureListener,
 * and sends the view's touches to ZoomTouchListener. ZoomHandler messages 4 and 5 call the grow
 * and shrink methods.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

/**
 * 文本缩放控制
 */
public class TextZoomController {
	TextView textView;
	private Context context;
	private final int maxTextSize = 60;// 最大字号
	private final int minTextSize = 20;// 最小字号
	private final int textStep = 9;    // 每次缩放的字号步长
	
	/**
	 * The current size in pixels, applied with COMPLEX_UNIT_PX.
	 */
	private float textSize = 27f;      // 默认字号
	GestureDetector gestureDetector;
	ScaleGestureDetector scaleDetector;
	/**
	 * The last factor PinchScaleListener accepted. At the end of a gesture it selects 4 (grow) or
	 * 5 (shrink) for pendingAction, which starts at -1.
	 */
	float scaleFactor = 1.0f;
	int pendingAction = -1;
	Handler handler = new ZoomHandler(this);
	
	public TextZoomController(TextView textView, Context context) {
		this.textView = textView;
		this.context = context;
		setupGestures();
	}
	
	private void setupGestures() {
		// 隐藏文本中的回车符
		textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		scaleDetector = new ScaleGestureDetector(context,
				new PinchScaleListener(this));
		gestureDetector = new GestureDetector(context,
				new ZoomGestureListener(this));
		// Removes double-tap callbacks from gestureDetector.
		gestureDetector.setOnDoubleTapListener(null);
		textView.setOnTouchListener(new ZoomTouchListener(this));
	}

	/**
	 * Grows by 9 px with a cap of 60. From the default 27 the steps are 36, 45 and 54, then 60,
	 * because 54 + 9 = 63 is over the cap.
	 */
	final void increaseTextSize() {
		if (textSize + textStep <= maxTextSize) {
			textSize = textSize + textStep;
		} else {
			textSize = maxTextSize;
		}

		if (textSize >= maxTextSize) {
			textSize = maxTextSize;
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	/**
	 * Shrinks by 9 px with a floor of 20. From 27, 27 - 9 = 18 is below the floor, so the size
	 * becomes 20. From 60 the steps are 51, 42, 33, 24 and then 20.
	 */
	final void decreaseTextSize() {
		if (textSize - textStep < minTextSize) {
			textSize = minTextSize;
		} else {
			textSize = (textSize - textStep);
		}
		if (textSize <= minTextSize) {
			textSize = minTextSize;
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	/**
	 * A null token removes every pending message and callback on the zoom handler, so queued size
	 * changes are dropped.
	 */
	public void cancelPending() {
		handler.removeCallbacksAndMessages(null);
	}

}
