package com.telmefen.msge;

import android.view.View;

/**
 * Despite the class name, a click shows the delete confirmation.
 */
class ProblemDetailRefreshClickListener implements View.OnClickListener {

    final ProblemDetail activity;

    ProblemDetailRefreshClickListener(ProblemDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
