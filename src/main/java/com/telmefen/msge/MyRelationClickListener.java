/*
 * Reloads page 1 of MyRelationListActivity whenever the adapter reports a change, ignoring the
 * value loadPage returns.
 */
package com.telmefen.msge;

import com.telmefen.msge.adapter.OnChangeListener;

class MyRelationClickListener implements
		OnChangeListener {
	final MyRelationListActivity activity;

	MyRelationClickListener(MyRelationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.loadPage(1);
	}
}
