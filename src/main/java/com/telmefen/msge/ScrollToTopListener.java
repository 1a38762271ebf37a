/*
 * On refresh, jumps the review list to its first row and reloads the problem, ending the refresh
 * when fetchProblem returns 1.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class ScrollToTopListener implements OnActionListener {
    final ProblemDetail detail;

    ScrollToTopListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onAction() {
        detail.listView.setSelection(0);
        if (detail.fetchProblem() == 1)
            detail.pullRefresh.stopRefreshing();
    }
}
