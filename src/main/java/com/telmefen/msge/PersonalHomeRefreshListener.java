/*
 * Pull-to-refresh handler for the personal home page that reloads page 1 of the list and the
 * user's profile info.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class PersonalHomeRefreshListener implements OnActionListener {

    final PersonalHomePageActivity activity;

    PersonalHomeRefreshListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.requestPage(1) == 1) {
            activity.pullRefreshView.stopRefreshing();
        }
        activity.loadUserInfo();
    }
}
