package com.common;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typeface for the title and counter texts. No font file ships with the app, so this is the
 * system default.
 */
public class FontUtil {

	/**
	 * The context is not read; every call gives Typeface.DEFAULT.
	 */
	public static Typeface getTypeface(Context context) {
		return Typeface.DEFAULT;
	}
}
