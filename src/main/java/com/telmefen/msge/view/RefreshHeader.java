/*
 * Abstract base for a header or footer view. Subclasses set its height and its maximum height, and
 * switch what it shows between the idle, loading, pull, push-up, returning and release states. It
 * keeps no state of its own.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header or footer of PullToRefreshView; it shows each refresh state.
 */
public abstract class RefreshHeader extends LinearLayout {

	public RefreshHeader(Context context) {
		super(context);
	}

	public RefreshHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void setHeight(int height);

	public abstract void setMaxHeight(int height);

	public abstract void showIdle();

	public abstract void showLoading();

	public abstract void showPullHint();

	public abstract void showPushUpHint();

	public abstract void showReturning();

	public abstract void showReleaseHint();
}
