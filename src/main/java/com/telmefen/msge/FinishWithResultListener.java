/*
 * Closes ShowAccountActivity on tap, setting RESULT_OK first so the activity that started it
 * receives that result.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.view.View;

class FinishWithResultListener implements View.OnClickListener {
    final ShowAccountActivity activity;

    FinishWithResultListener(ShowAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
