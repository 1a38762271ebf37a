/*
 * No-op image loading hooks; subclasses override only the ones they need.
 */
package com.library.image;

import android.graphics.Bitmap;

import java.io.InputStream;

public class ImageCallBack {

	public void getBitMap(Bitmap bit) {

	}

	public void getFileByte(InputStream in) {

	}
	public void saveBitmap(boolean isSave) {

	}

}
