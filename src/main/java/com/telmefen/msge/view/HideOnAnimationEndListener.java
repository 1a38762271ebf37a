/*
 * An animation listener that sets the given view to GONE when an animation ends, so a view that
 * has animated out no longer takes up layout space. It does nothing when an animation starts or
 * repeats.
 */
package com.telmefen.msge.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class HideOnAnimationEndListener implements AnimationListener {
	final ShowController controller;
	private View view;

	public HideOnAnimationEndListener(ShowController controller, View view) {
		this.controller = controller;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
