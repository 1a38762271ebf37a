package com.telmefen.msge;

import android.view.View;

import com.account.TimeUtils;

/**
 * Likes the problem. Double clicks are ignored.
 */
class ProblemDetailLikeClickListener implements View.OnClickListener {
    final ProblemDetail detail;

    ProblemDetailLikeClickListener(ProblemDetail d) {
        detail = d;
    }

    @Override
    public void onClick(View arg0) {
        if (!TimeUtils.isDoubleClick()) {
            detail.likeProblem();
        }
    }
}
