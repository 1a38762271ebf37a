package com.telmefen.msge.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view off the screen: type 2 upward, any other type to the left. Without a listener
 * the view is hidden when the slide ends.
 */
public class ShowController {
	private int animationType;
	private Animation.AnimationListener animationListener;

	public void setAnimationType(int type) {
		this.animationType = type;
	}

	public void setAnimationListener(Animation.AnimationListener listener) {
		this.animationListener = listener;
	}

	/**
	 * Pass the view's own size so it fully leaves the screen: type 2 slides up by height, any
	 * other type left by width.
	 */
	public void show(View view, int width, int height) {
		Animation animation = animationType == 2 ? new TranslateAnimation(0, 0, 0, -height)
				: new TranslateAnimation(0, -width, 0, 0);
		animation.setDuration(800L);
		// Keeps the view at its off-screen end position once the slide stops, instead of jumping
		// back.
		animation.setFillAfter(true);
		// A set listener replaces hide-on-end, so it must hide the view itself if that is wanted.
		animation.setAnimationListener(animationListener != null ? animationListener
				: new HideOnAnimationEndListener(this, view));
		view.startAnimation(animation);
	}
}
