/*
 * Toggle listener for TypeListActivity whose onToggle ignores the state and does nothing.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class TypeStateListener implements OnToggleListener {
	final TypeListActivity activity;

	TypeStateListener(TypeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(boolean isOn) {

	}
}
