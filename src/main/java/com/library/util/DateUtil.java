package com.library.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting. Dates from the server are unix seconds held as strings. MyApplication creates
 * one instance at start so the relative-time words can be read from the resources.
 */
public class DateUtil {

	/**
	 * Null until the first instance is built; formatDate(String) needs it, the other methods do
	 * not.
	 */
	private static Context context;

	public DateUtil(Context context) {
		// The application context is kept so this static field does not hold on to an activity.
		DateUtil.context = context.getApplicationContext();
	}

	private static String format(long seconds, String pattern) {
		// Seconds times 1000 give the Date's milliseconds. A new formatter per call avoids sharing
		// a SimpleDateFormat, which is not thread-safe.
		return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
	}

	public static String formatYMDDate(String seconds) {
		// Null, empty or non-numeric text throws NumberFormatException, as in every String
		// overload here.
		return formatYMDDate(Long.parseLong(seconds));
	}

	public static String formatYMDDate(long seconds) {
		return format(seconds, "yyyy-MM-dd");
	}

	public static String formatYMDHMSDate(String seconds) {
		return format(Long.parseLong(seconds), "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatStringMDDate(String seconds) {
		return format(Long.parseLong(seconds), "MM-dd");
	}

	/**
	 * Formats a time in milliseconds with the given pattern.
	 */
	public static String formatDate(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/**
	 * Time since the given moment: 刚刚, n分钟前, n小时前, or the date once a day has passed.
	 */
	public static String formatDate(String seconds) {
		long time = Long.parseLong(seconds);
		// A time in the future gives a negative value and so the just label.
		long elapsed = System.currentTimeMillis() / 1000 - time;
		// Boundaries: 59 s is just now, 60 s is 1 minute, 7199 s is 1 hour after truncation, 86400
		// s shows the date.
		if (elapsed < 60) {
			return context.getString(R$string.just_label);
		} else if (elapsed < 3600) {
			return elapsed / 60 + context.getString(R$string.minutes_ago);
		} else if (elapsed < 86400) {
			return elapsed / 3600 + context.getString(R$string.hours_ago);
		}
		return formatYMDDate(time);
	}

	/**
	 * "yyyy-MM-dd" to unix seconds; 0 when the text is not such a date.
	 */
	public static long formatTimestamp(String ymd) {
		try {
			// Lenient by default, so 2020-02-30 rolls into March; midnight is taken in the
			// device's time zone.
			return new SimpleDateFormat("yyyy-MM-dd").parse(ymd).getTime() / 1000;
		} catch (ParseException e) {
			return 0;
		}
	}
}
