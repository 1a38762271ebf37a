/*
 * Opens the detail screen for a tapped list row and ignores double taps. The row's items index is
 * kept in selectedPosition, so HomeGirlfriendsFragment can replace that row when code 11 returns.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.account.TimeUtils;
import com.jalretix.ForumItemMode;

class ProblemItemClickListener implements AdapterView.OnItemClickListener {
	final HomeGirlfriendsFragment owner;
	ProblemItemClickListener(HomeGirlfriendsFragment fragment) {
		owner = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (TimeUtils.isDoubleClick()) {
			return;
		}
		// Position 0 is the non-selectable header added in onCreateView, so position 1 maps to
		// items index 0.
		owner.selectedPosition = position - 1;
		// the footer view is clickable too and has no item behind it
		if (owner.selectedPosition < 0 || owner.selectedPosition >= owner.items.size()) {
			return;
		}
		ForumItemMode mode = owner.items.get(owner.selectedPosition);
		Intent intent = new Intent(owner.mainActivity, ProblemDetail.class);
		intent.putExtra("problem", mode);
		owner.startActivityForResult(intent, 11);
	}
}
