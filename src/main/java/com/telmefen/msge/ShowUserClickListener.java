package com.telmefen.msge;

import android.view.View;

/**
 * Opens the best answer's author. It does nothing before reviewItem is set.
 */
class ShowUserClickListener implements View.OnClickListener {
    final ProblemDetail detail;

    ShowUserClickListener(ProblemDetail d) {
        detail = d;
    }

    @Override
    public void onClick(View arg0) {
        if (detail.reviewItem != null)
            detail.showUser(detail.reviewItem.pid, detail.reviewItem.uid);
    }
}
