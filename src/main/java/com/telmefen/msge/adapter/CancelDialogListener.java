/*
 * Closes the unfollow confirmation dialog when its button is pressed, leaving the follow state
 * unchanged.
 */
package com.telmefen.msge.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final UserRelationAdapter adapter;

	CancelDialogListener(UserRelationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
