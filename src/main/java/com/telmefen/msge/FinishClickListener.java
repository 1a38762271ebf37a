package com.telmefen.msge;

import android.view.View;

/**
 * Closes ReplyForumActivity with no result set.
 */
class FinishClickListener implements View.OnClickListener {
    final ReplyForumActivity activity;

    FinishClickListener(ReplyForumActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
