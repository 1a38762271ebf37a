/*
 * On confirming the dialog, calls ProblemDetail's sendReport with the problem's pid and true, then
 * closes the dialog.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ProblemDetail detail;

    DeleteConfirmListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The call is skipped when pid is null or empty.
        if (detail.problem.pid != null && detail.problem.pid.length() > 0)
            detail.sendReport(detail.problem.pid, true);
        dialog.dismiss();
    }
}
