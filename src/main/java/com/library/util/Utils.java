package com.library.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	/**
	 * Group 1 is the value, quoted or bare, ending at a quote, whitespace or >. Case-sensitive.
	 */
	private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)");

	/**
	 * The src address of one img tag; "" when it has none.
	 */
	public static String resolveImgHtml(String img) {
		Matcher m = IMG_SRC.matcher(img);
		// Only the first src in the text is used.
		return m.find() ? m.group(1) : "";
	}

	/**
	 * The text of an html fragment, with its tags dropped and entities decoded.
	 */
	public static String resolveAllHtml(String html) {
		return Html.fromHtml(html).toString();
	}

	/**
	 * head followed by the device model, Android release and app version, each after a "#".
	 */
	public static String getSystemInfo(Context context, String head) {
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// With no version found: head#model:X#android:Y#version:#.
		return head + "#model:" + Build.MODEL + "#android:" + Build.VERSION.RELEASE + "#version:" + version + "#";
	}
}
