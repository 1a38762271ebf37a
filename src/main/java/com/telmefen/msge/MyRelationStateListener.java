package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

/**
 * Receives pull-to-refresh show and hide toggles for MyRelationListActivity and does nothing with
 * the show flag.
 */
class MyRelationStateListener implements OnToggleListener {
	final MyRelationListActivity activity;

	MyRelationStateListener(MyRelationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(boolean show) {

	}
}
