/*
 * Reacts to a tap on a row's relation icon. A logged-in user with relation "0" follows at once,
 * while relations "1" and "2" first ask for confirmation to unfollow. A user who is not logged in
 * only gets a login prompt.
 */
package com.telmefen.msge.adapter;

import android.view.View;
import android.widget.ImageView;

import com.telmefen.msge.R;
import com.account.UserPrefs;
import com.library.util.CustomToast;

class RelationButtonClickListener implements View.OnClickListener {
	final UserRelationAdapter adapter;
	private final String relation;
	private final int position;

	RelationButtonClickListener(UserRelationAdapter adapter, String relation, int position) {
		this.adapter = adapter;
		this.relation = relation;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (UserPrefs.getInstance(adapter.context).isLoggedIn()) {
			if (relation.equals("0")) { // 0(未关注)
				// The clicked view is the relation icon itself, cast to ImageView and passed on. A
				// relation value other than "0", "1" or "2" does nothing.
				adapter.followUser(position, true, (ImageView) v);
			} else if (relation.equals("2")) {
				adapter.confirmUnfollow(position, false, (ImageView) v);
			} else if (relation.equals("1")) {
				adapter.confirmUnfollow(position, false, (ImageView) v);
			}
		} else {
			CustomToast.showToast(adapter.context.getApplicationContext(),
					R.string.please_login, 5000);
		}

	}
}
