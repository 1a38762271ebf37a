/*
 * Carries out the follow change the user confirmed in the dialog, then closes it. It hands the
 * stored row position, direction and icon to the adapter's followUser.
 */
package com.telmefen.msge.adapter;

import android.content.DialogInterface;
import android.widget.ImageView;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final UserRelationAdapter adapter;
	private final int position;
	private final boolean isFollow;
	private final ImageView targetView;

	ConfirmDialogListener(UserRelationAdapter adapter, int position, boolean isFollow,
			ImageView targetView) {
		this.adapter = adapter;
		this.position = position;
		this.isFollow = isFollow;
		this.targetView = targetView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The request only starts here; its outcome arrives later through FollowCallBack.
		adapter.followUser(position, isFollow, targetView);
		dialog.dismiss();
	}
}
