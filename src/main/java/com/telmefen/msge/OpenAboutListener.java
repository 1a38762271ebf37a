/*
 * Starts AboutActivity on top of SettingActivity when the attached view is tapped.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

class OpenAboutListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenAboutListener(SettingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View arg0) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
