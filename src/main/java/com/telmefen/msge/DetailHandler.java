package com.telmefen.msge;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Message 0 slides out and hides the banner view passed as msg.obj; the callbacks post it 1000 ms
 * after showing the banner.
 */
class DetailHandler extends Handler {
	final Context context;

	DetailHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == 0) {
			// msg.obj must be a View, or this cast throws.
			View banner = (View) msg.obj;
			banner.startAnimation(AnimationUtils.loadAnimation(context, R.anim.exit_to_left));
			banner.setVisibility(View.GONE);
		}
	}
}
