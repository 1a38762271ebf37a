package com.telmefen.msge.view.stagger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Takes the width it is given and a height in the ratio imageHeight/imageWidth, set before the
 * image loads.
 */
public class StaggerImageView extends ImageView {
	public int imageWidth;
	public int imageHeight;

	public StaggerImageView(Context context) {
		super(context);
	}

	public StaggerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super runs first so the measured width is known; only the height is then replaced.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (imageWidth > 0 && imageHeight > 0) {
			int width = getMeasuredWidth();
			// Example: width 300 and an image of 400 by 600 give height 450. Integer division
			// rounds down; with either size at zero the default measure stays.
			setMeasuredDimension(width, width * imageHeight / imageWidth);
		}
	}
}
