/*
 * Opens the profile of the user whose avatar was tapped. It starts PersonalHomePageActivity from
 * the adapter's context and passes that row's uid as the "user_id" extra.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.PersonalHomePageActivity;

class AvatarOpenProfileListener implements View.OnClickListener {
	final UserRelationAdapter adapter;
	private final int position;

	AvatarOpenProfileListener(UserRelationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("user_id", adapter.items.get(position).uid);
		intent.setClass(adapter.context, PersonalHomePageActivity.class);
		adapter.context.startActivity(intent);
	}
}
