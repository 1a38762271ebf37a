package com.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.widget.ImageView;

import com.telmefen.msge.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

/**
 * Image loader options and bitmap helpers.
 */
public class ImageOptions {

	/**
	 * Built-in avatars for anonymous authors.
	 */
	private static final int[] ANONYMOUS_AVATARS = { R.drawable.anonymous_avatar_0, R.drawable.anonymous_avatar_1,
			R.drawable.anonymous_avatar_2, R.drawable.anonymous_avatar_3 };

	/**
	 * Options that show the given resource while loading, for an empty address and on failure, and
	 * cache in memory and on disc.
	 */
	public static DisplayImageOptions build(int res) {
		return new DisplayImageOptions.Builder().showStubImage(res).showImageForEmptyUri(res).showImageOnFail(res)
				.cacheInMemory().cacheOnDisc().build();
	}

	/**
	 * Shows a local image file.
	 */
	public static void display(String path, ImageView view) {
		ImageLoader.getInstance().displayImage("file://" + path, view, build(R.drawable.photo_album_background));
	}

	/**
	 * The avatar of an anonymous post or reply, the same one each time for the same id.
	 */
	public static int getAvatarResource(String pid) {
		// String.valueOf turns a null pid into "null", so null also gets a fixed avatar. A
		// negative hash leaves a remainder from -3 to 0; abs brings it into 0..3. For example, -7
		// % 4 = -3, which gives index 3.
		return ANONYMOUS_AVATARS[Math.abs(String.valueOf(pid).hashCode() % ANONYMOUS_AVATARS.length)];
	}

	/**
	 * The image in the file, or null when there is none.
	 */
	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * The bitmap scaled to size x size; null stays null.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(bitmap, size, size, true);
	}

	/**
	 * The bitmap scaled to size x size and cut to a circle; null stays null.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap, int size) {
		if (bitmap == null) {
			return null;
		}
		// ARGB_8888 keeps alpha, so the corners outside the circle stay transparent.
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// The circle is drawn first as the mask; SRC_IN then keeps the photo's pixels only inside
		// it.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(scaleBitmap(bitmap, size), 0, 0, paint);
		return output;
	}

	/**
	 * The bitmap turned clockwise by degree.
	 */
	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		// For 0 the same instance comes back, null included; any other angle gives a new bitmap.
		if (degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * The rotation a photo's EXIF orientation asks for: 0, 90, 180 or 270.
	 */
	public static int readPictureDegree(String path) {
		try {
			// A file without the tag reads as normal. Mirrored and other orientations also give 0.
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * foreground drawn centred over background; foreground alone when there is no background.
	 */
	public static Bitmap combineBitmaps(Bitmap background, Bitmap foreground) {
		if (background == null) {
			return foreground;
		}
		// The copy leaves background untouched and is mutable, so a Canvas can draw on it.
		Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
		// A larger foreground gets a negative offset and is cropped evenly; 100 wide on 80 gives
		// -10.
		new Canvas(output).drawBitmap(foreground, (output.getWidth() - foreground.getWidth()) / 2f,
				(output.getHeight() - foreground.getHeight()) / 2f, null);
		return output;
	}
}
