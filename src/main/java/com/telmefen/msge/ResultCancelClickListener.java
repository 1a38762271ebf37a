/*
 * Click handler that sets RESULT_CANCELED before finishWithAnimation(true), since a result must be
 * set before finishing to reach the caller.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.view.View;

class ResultCancelClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ResultCancelClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finishWithAnimation(true);
    }
}
