package com.telmefen.msge;

import com.telmefen.msge.view.OnActionSelectListener;

/**
 * Sends a review menu action to ProblemDetail, using the review identifier in pid. Codes other
 * than 1–3 are ignored.
 */
class ReviewMenuListener implements OnActionSelectListener {
    final ProblemDetail detail;
    private final String pid;

    ReviewMenuListener(ProblemDetail detail, String pid) {
        this.detail = detail;
        this.pid = pid;
    }

    @Override
    public void onClick(int action) {
        switch (action) {
            case 1:
                detail.requestBest(pid);
                break;
            case 2:
                detail.openReply(pid);
                break;
            case 3:
                // false marks a single review delete, not a whole-problem delete.
                detail.sendReport(pid, false);
                break;
        }
    }
}
