/*
 * Shows ADActivity's adHelper popup at the bottom center of the web view, then turns off its
 * outside-touchable setting.
 */
package com.telmefen.msge;

import android.view.Gravity;
import android.view.View;

class WebViewPopupClickListener implements View.OnClickListener {
	final ADActivity activity;

	WebViewPopupClickListener(ADActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adHelper.showAtLocation(
				(View) activity.findViewById(R.id.web_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		activity.adHelper.setOutsideTouchable(false);
	}

}
