/*
 * Dialog button listener for the new-problem screen that closes the dialog on click and changes
 * nothing else on the screen.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

class NewProblemDismissListener implements DialogInterface.OnClickListener {

    final NewProblemActivity activity;

    NewProblemDismissListener(NewProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
