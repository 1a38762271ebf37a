/*
 * Same steps as ResultCancelClickListener: it sets RESULT_CANCELED, then finishes through
 * finishWithAnimation(true), so a dismiss reports like a cancel.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.view.View;

class ResultDismissClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ResultDismissClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finishWithAnimation(true);
    }
}
