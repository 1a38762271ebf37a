/*
 * Load-more handler for the personal home list: it requests the next page while pages remain,
 * otherwise it just stops the refresh indicator.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class PersonalHomeLoadMoreListener implements OnActionListener {

    final PersonalHomePageActivity activity;

    PersonalHomeLoadMoreListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.pageCount > activity.page) {
            // A return of 1 from requestPage also stops the indicator here; other values leave it
            // running.
            if (activity.requestPage(activity.page + 1) == 1) {
                activity.pullRefreshView.stopRefreshing();
            }
        } else {
            activity.pullRefreshView.stopRefreshing();
        }
    }
}
