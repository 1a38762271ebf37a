package com.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast; a duration in milliseconds above two seconds shows it long, otherwise short.
 */
public class CustomToast {

	/**
	 * 2000 ms or less, even zero or negative, shows short; 2001 ms and up shows long.
	 */
	public static void showToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId, int duration) {
		showToast(context, context.getResources().getString(resId), duration);
	}
}
