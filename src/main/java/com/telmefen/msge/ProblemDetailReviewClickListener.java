/*
 * Opens the reply popup for a tapped review on a post's detail screen, passing that review's pid
 * and uid.
 */
package com.telmefen.msge;

import com.telmefen.msge.adapter.ReviewItemClickListener;
import com.account.TimeUtils;
import com.jalretix.ProblemReviewItemMode;

class ProblemDetailReviewClickListener implements ReviewItemClickListener {

    final ProblemDetail activity;

    ProblemDetailReviewClickListener(ProblemDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (!TimeUtils.isDoubleClick()) {
            // Double clicks and users who fail checkLogin get no popup.
            if (activity.checkLogin()) {
                activity.showReplyPopup(activity.reviews.get(position).pid, activity.reviews.get(position).uid);
            }
        }
    }
}
