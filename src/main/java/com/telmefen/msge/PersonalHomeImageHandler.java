/*
 * Sets the avatar view from the activity's cachedBitmap on message 1, rounded with a size from
 * DensityUtil.px2dp of 500; any other message code is ignored.
 */
package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;

import com.account.ImageOptions;
import com.library.util.DensityUtil;

class PersonalHomeImageHandler extends Handler {

    final PersonalHomePageActivity activity;

    PersonalHomeImageHandler(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.avatarView.setImageBitmap(ImageOptions.toRoundBitmap(activity.cachedBitmap, DensityUtil.px2dp(activity, 500.0F)));
        }
    }
}
