/*
 * Handles the camera choice in the avatar panel by calling takePhoto, whose capture returns with
 * code 10000.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.SimpleClickListener;

class MyCenterPopupClickListener implements SimpleClickListener {
	final MyCenterFragment owner;
	MyCenterPopupClickListener(MyCenterFragment fragment) {
		owner = fragment;
	}
	@Override
	public void onClick() {
		owner.takePhoto();
	}
}
