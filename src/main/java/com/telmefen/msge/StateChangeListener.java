package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

/**
 * ZhuanTiListActivity does nothing when a pull starts or ends.
 */
class StateChangeListener implements OnToggleListener {
	final ZhuanTiListActivity activity;

	StateChangeListener(ZhuanTiListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Both true and false are ignored; pulling has no effect here.
	 */
	@Override
	public void onToggle(boolean isOn) {
	}
}
