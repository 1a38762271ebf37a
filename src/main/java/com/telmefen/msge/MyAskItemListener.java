/*
 * Opens ProblemDetail for an item action raised by ForumAdapter. It passes the item and records
 * its position, so that onActivityResult can replace that item under request code 11.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.telmefen.msge.adapter.ForumItemListener;
import com.jalretix.ForumItemMode;

class MyAskItemListener implements ForumItemListener {
	final MyAskFragment fragment;

	MyAskItemListener(MyAskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemAction(int position, ForumItemMode item) {
		fragment.clickedPosition = position;

		Intent i = new Intent(fragment.activity, ProblemDetail.class);
		i.putExtra("problem", item);
		fragment.startActivityForResult(i, 11);
		// The adapter gets false back in every case.
		return false;
	}
}
