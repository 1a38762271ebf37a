/*
 * An adapter item action that opens the same detail screen as a row tap, with code 11. The
 * adapter's position is stored unshifted, and onActivityResult uses it directly as an items index.
 * It returns false.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.telmefen.msge.adapter.ForumItemListener;
import com.jalretix.ForumItemMode;

class ProblemItemOpenListener implements ForumItemListener {
	final HomeGirlfriendsFragment owner;
	ProblemItemOpenListener(HomeGirlfriendsFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onItemAction(int position, ForumItemMode item) {
		owner.selectedPosition = position;
		Intent intent = new Intent(owner.mainActivity, ProblemDetail.class);
		intent.putExtra("problem", item);
		owner.startActivityForResult(intent, 11);
		return false;
	}
}
