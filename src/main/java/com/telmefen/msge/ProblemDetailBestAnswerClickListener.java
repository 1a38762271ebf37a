package com.telmefen.msge;

import android.view.View;

/**
 * Opens the reply menu for the best answer. It does nothing before reviewItem is set.
 */
class ProblemDetailBestAnswerClickListener implements View.OnClickListener {
    final ProblemDetail detail;

    ProblemDetailBestAnswerClickListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // pid and uid are read at tap time, so a later reviewItem is picked up.
        if (detail.reviewItem != null)
            detail.showReplyPopup(detail.reviewItem.pid, detail.reviewItem.uid);
    }
}
