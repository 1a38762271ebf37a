/*
 * Handles the messages posted to MyCenterFragment's avatar handler, keyed by message code. Codes 1
 * and 3 scale the fragment's avatarBitmap with ImageOptions.scaleBitmap and show it in avatarView,
 * and code 3 also shows an upload-success toast. Code 2 passes an image id and url from the
 * message bundle on to bindAvatar.
 */
package com.telmefen.msge;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.account.ImageOptions;
import com.library.util.CustomToast;
import com.library.util.DensityUtil;

class AvatarHandler extends Handler {
	final MyCenterFragment owner;
	AvatarHandler(MyCenterFragment myCenterFragment) {
		super();
		this.owner = myCenterFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Bitmap newBitmap = ImageOptions
					.scaleBitmap(owner.avatarBitmap, DensityUtil.px2dp(
							owner.activity, 500.0F));
			owner.avatarView.setImageBitmap(newBitmap);
			break;
		case 2:
			String imageId = msg.getData().getString("image_id");
			String url = msg.getData().getString("url");
			// An id that is missing or empty skips the rebind, so the url alone never reaches
			// bindAvatar.
			if (imageId != null && imageId.length() > 0) {
				owner.bindAvatar(imageId, url);
			}
			break;
		case 3:
			CustomToast.showToast(owner.activity, "头像上传成功！", 3000);
			Bitmap bitmap = ImageOptions
					.scaleBitmap(owner.avatarBitmap, DensityUtil.px2dp(
							owner.activity, 500.0F));
			owner.avatarView.setImageBitmap(bitmap);
			break;
		default:
			break;
		}
	}
}
