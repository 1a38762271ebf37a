/*
 * Ends StartActivity when its animation finishes: showView is hidden and the activity finishes,
 * while start and repeat events are ignored.
 */
package com.telmefen.msge;

import android.view.View;
import android.view.animation.Animation;

class StartAnimationListener implements Animation.AnimationListener {
	final StartActivity activity;

	StartAnimationListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.showView.setVisibility(View.GONE);
		activity.finish();
	}
}
