package com.telmefen.msge;

import com.telmefen.msge.view.OnActionSelectListener;

/**
 * Sends a review menu action to ProblemDetail, using the review identifier in text. Codes other
 * than 1–3 are ignored.
 */
class ReviewMenuListener implements OnActionSelectListener {
    final ProblemDetail detail;
    private final String text;

    ReviewMenuListener(ProblemDetail d, String s) {
        detail = d;
        text = s;
    }

    @Override
    public void onClick(int action) {
        switch (action) {
            case 1:
                detail.requestBest(text);
                break;
            case 2:
                detail.openReply(text);
                break;
            case 3:
                // false marks a single review delete, not a whole-problem delete.
                detail.sendReport(text, false);
                break;
        }
    }
}
