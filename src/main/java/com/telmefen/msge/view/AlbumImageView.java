/*
 * An ImageView that reports its measured width and height to an optional listener after every
 * measure pass, so callers can size other content to it.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlbumImageView extends ImageView {

	private ValueChangeListener measureListener;

	public AlbumImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AlbumImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (measureListener != null) {
			// Called after super.onMeasure, so the measured values are final for this pass.
			measureListener.onValuesChanged(getMeasuredWidth(), getMeasuredHeight());
		}
	}

	public void setOnMeasureListener(ValueChangeListener listener) {
		measureListener = listener;
	}

}
