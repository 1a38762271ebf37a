/*
 * Plays the activity's own showController on showView at the stored screen width and height.
 */
package com.telmefen.msge;

class SplashShowRunnable implements Runnable {
	final StartActivity activity;

	SplashShowRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showController.show(activity.showView, MyApplication.screenWidth,
				MyApplication.screenHeight);
	}
}
