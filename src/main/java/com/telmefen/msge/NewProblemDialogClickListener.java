/*
 * Dialog button handler that finishes NewProblemActivity, dismisses the dialog and then calls
 * clean on the activity's upload manager, whichever button was pressed.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

class NewProblemDialogClickListener implements DialogInterface.OnClickListener {
	final NewProblemActivity activity;

	NewProblemDialogClickListener(NewProblemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		dialog.dismiss();

		activity.uploadManager.clean();
	}
}
