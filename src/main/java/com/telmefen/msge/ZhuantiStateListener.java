/*
 * Toggle listener for ZhuantiFragment whose onToggle ignores the state and does nothing.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class ZhuantiStateListener implements OnToggleListener {
	final ZhuantiFragment fragment;

	ZhuantiStateListener(ZhuantiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggle(boolean isOn) {
		
	}
}
