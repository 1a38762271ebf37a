/*
 * Opens the profile of the user whose whole row was tapped. It starts PersonalHomePageActivity
 * from the adapter's context with that row's uid under "user_id".
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.PersonalHomePageActivity;

class ItemOpenProfileListener implements View.OnClickListener {
	final UserRelationAdapter adapter;
	private final int position;

	ItemOpenProfileListener(UserRelationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The index is resolved at click time against the adapter's current items list.
		intent.putExtra("user_id", adapter.items.get(position).uid);
		intent.setClass(adapter.context, PersonalHomePageActivity.class);
		adapter.context.startActivity(intent);
	}
}
