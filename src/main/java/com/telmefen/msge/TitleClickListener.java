/*
 * Switches the list between modes 1 and 2: it clears the rows, shows loading, requests page 1 in
 * the new mode and updates the title.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.ProblemChangeListener;

class TitleClickListener implements ProblemChangeListener {
	final HomeGirlfriendsFragment owner;
	TitleClickListener(HomeGirlfriendsFragment fragment) {
		owner = fragment;
	}
	@Override
	public void onClick() {
		owner.listMode = owner.listMode == 1 ? 2 : 1;
		owner.items.clear();
		owner.adapter.notifyDataSetChanged();
		owner.loadErrorLayout.showLoading();
		owner.loadPage(1);
		owner.updateTitle();
	}
}
