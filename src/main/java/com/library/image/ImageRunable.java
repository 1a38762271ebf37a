/*
 * Delivers one download result on the Handler's thread, reporting the save flag before the bitmap.
 */
package com.library.image;

import android.graphics.Bitmap;

public class ImageRunable implements Runnable {

	private Bitmap bit;
	private boolean state = false;

	private ImageCallBack call;

	public ImageRunable(Bitmap bit, ImageCallBack call, boolean state) {

		this.bit = bit;
		this.call = call;
		this.state = state;
	}

	@Override
	public void run() {
		call.saveBitmap(state);
		call.getBitMap(bit);

	}

}
