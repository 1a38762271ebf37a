package com.telmefen.msge;

import android.content.Intent;
import android.provider.MediaStore;

import com.telmefen.msge.view.SimpleClickListener;

/**
 * "Choose from album" in the avatar panel; the picked image comes back as request 10001.
 */
class PickPhotoClickListener implements SimpleClickListener {
	final MyCenterFragment owner;

	PickPhotoClickListener(MyCenterFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// Started from the fragment, so the fragment's onActivityResult receives request 10001.
		owner.startActivityForResult(intent, 10001);
	}
}
