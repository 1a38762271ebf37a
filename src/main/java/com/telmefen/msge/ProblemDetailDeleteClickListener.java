/*
 * Keeps the detail screen so a click on the delete control can be forwarded to its
 * showDeleteDialog method, with no checks first.
 */
package com.telmefen.msge;

import android.view.View;

/**
 * A click shows the delete confirmation.
 */
class ProblemDetailDeleteClickListener implements View.OnClickListener {

    final ProblemDetail activity;

    ProblemDetailDeleteClickListener(ProblemDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
