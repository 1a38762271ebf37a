/*
 * Handles messages for AddReportUserActivity: a message with what equal to 1 puts the activity's
 * bitmap, scaled by ImageOptions, into the avatar image, and all other what codes are ignored.
 */
package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;

import com.library.util.DensityUtil;
import com.account.ImageOptions;

class AddReportUserHandler extends Handler {
	final AddReportUserActivity activity;

	AddReportUserHandler(AddReportUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// The 500-pixel size is passed through DensityUtil.px2dp before scaling.
			activity.avatarImage.setImageBitmap(ImageOptions.scaleBitmap(activity.bitmap,
					DensityUtil.px2dp(activity, 500.0F)));
		}
	}
}
