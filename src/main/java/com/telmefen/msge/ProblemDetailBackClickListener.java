/*
 * Handles the back button on ProblemDetail by calling finishWithResult, ignoring taps that
 * isDoubleClick reports as repeats.
 */
package com.telmefen.msge;

import android.view.View;

import com.account.TimeUtils;

class ProblemDetailBackClickListener implements View.OnClickListener {
    final ProblemDetail detail;

    ProblemDetailBackClickListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (!TimeUtils.isDoubleClick()) {
            detail.finishWithResult();
        }
    }
}
