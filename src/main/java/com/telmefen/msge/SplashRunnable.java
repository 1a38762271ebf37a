/*
 * Hides the StartActivity loading image, then plays a ShowController animation of type 2 on it
 * across the full screen size, with SplashAnimationListener hiding it again when the animation
 * ends.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.ShowController;

class SplashRunnable implements Runnable {
	final StartActivity activity;

	SplashRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadImageView.setVisibility(View.GONE);
		final ShowController showController = new ShowController();
		showController.setAnimationType(2);
		showController.setAnimationListener(new SplashAnimationListener(this));
		showController.show(activity.loadImageView, MyApplication.screenWidth, MyApplication.screenHeight);
	}
}
