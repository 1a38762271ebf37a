/*
 * Loads the next review page when pull-to-refresh asks for more, or just ends the refresh once no
 * pages remain.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class LoadNextPageListener implements OnActionListener {
    final ProblemDetail detail;

    LoadNextPageListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onAction() {
        if (detail.pageNo > detail.page) {
            // For example, with page 2 of pageNo 3, page 3 is requested.
            if (detail.loadReviews(detail.page + 1) == 1)
                detail.pullRefresh.stopRefreshing();
        } else {
            detail.pullRefresh.stopRefreshing();
        }
    }
}
