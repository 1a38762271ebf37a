/*
 * Toggle listener for SpecialActivity whose onToggle ignores the state and does nothing.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class SpecialStateListener implements OnToggleListener {
	final SpecialActivity activity;

	SpecialStateListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(boolean isOn) {
		
	}
}
