/*
 * Sends a like for the shown problem through likeProblem, ignoring taps that isDoubleClick reports
 * as repeats.
 */
package com.telmefen.msge;

import android.view.View;

import com.account.TimeUtils;

class ProblemDetailLikeClickListener implements View.OnClickListener {
    final ProblemDetail detail;

    ProblemDetailLikeClickListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (!TimeUtils.isDoubleClick()) {
            detail.likeProblem();
        }
    }
}
