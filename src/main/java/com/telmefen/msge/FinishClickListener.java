/*
 * Closes ReplyForumActivity when the attached view is tapped, without setting a result.
 */
package com.telmefen.msge;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ReplyForumActivity activity;

    FinishClickListener(ReplyForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
