package com.telmefen.msge;

import android.view.View;

/**
 * Opens the reply menu for the best answer. It does nothing before reviewItem is set.
 */
class ProblemDetailBestAnswerClickListener implements View.OnClickListener {
    final ProblemDetail detail;

    ProblemDetailBestAnswerClickListener(ProblemDetail d) {
        detail = d;
    }

    @Override
    public void onClick(View arg0) {
        if (detail.reviewItem != null)
            detail.showReplyPopup(detail.reviewItem.pid, detail.reviewItem.uid);
    }
}
