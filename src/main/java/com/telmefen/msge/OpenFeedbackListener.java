/*
 * Starts FeedBackActivity from SettingActivity when the attached view is tapped.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

class OpenFeedbackListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenFeedbackListener(SettingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View arg0) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }
}
