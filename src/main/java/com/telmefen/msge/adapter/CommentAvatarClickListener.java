/*
 * Opens PersonalHomePageActivity when a comment avatar is tapped, passing the uid of the comment
 * at the captured position as the "user_id" extra. The uid is read from the owning adapter's list
 * at click time, so the position must still be valid then.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.PersonalHomePageActivity;

class CommentAvatarClickListener implements View.OnClickListener {

	final CommentAdapter owner;
	private final int position;
	
	CommentAvatarClickListener(CommentAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("user_id",owner.items.get(position).uid);
		intent.setClass(owner.context, PersonalHomePageActivity.class);
		owner.context.startActivity(intent);
	}

}
