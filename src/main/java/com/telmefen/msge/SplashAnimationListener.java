/*
 * Listener for the splash show animation run by SplashRunnable; only the end matters, where the
 * activity's loadImageView is hidden, while start and repeat do nothing.
 */
package com.telmefen.msge;

import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
	final SplashRunnable runnable;

	SplashAnimationListener(SplashRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		runnable.activity.loadImageView.setVisibility(View.GONE);
	}
}
