package com.telmefen.msge;

import android.view.View;
import android.view.animation.Animation;

/**
 * Used only for its end callback, which hides the splash layout.
 */
class SplashAnimationListener implements Animation.AnimationListener {
	final SplashRunnable runnable;

	SplashAnimationListener(SplashRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// This hides the layout again once the animation has played on it.
		runnable.activity.loadImageView.setVisibility(View.GONE);
	}
}
