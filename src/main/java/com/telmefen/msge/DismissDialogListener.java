/*
 * Closes whichever dialog its button belongs to, for a ProblemDetail screen.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ProblemDetail detail;

    DismissDialogListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
