/*
 * Opens the author's personal home page from a post's detail screen, passing uid as "user_id".
 * Posts with anonymous equal to 1 ignore the tap, so the author stays hidden.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

class ProblemDetailAuthorClickListener implements View.OnClickListener {

    final ProblemDetail activity;

    ProblemDetailAuthorClickListener(ProblemDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.problem.anonymous != 1) {
            Intent intent = new Intent();
            intent.putExtra("user_id", activity.problem.uid);
            intent.setClass(activity, PersonalHomePageActivity.class);
            activity.startActivity(intent);
        }
    }
}
