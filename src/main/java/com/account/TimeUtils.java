/*
 * Static helpers: a Chinese elapsed-time label built from a Unix time in seconds, a process-wide
 * 800 ms double-click guard, and a mobile number pattern check.
 */
package com.account;

import java.util.regex.Pattern;

public class TimeUtils {
	private static long lastClickTime;

	/**
	 * time must be whole seconds since the epoch as a decimal string, or parseLong throws. The
	 * largest unit whose value exceeds 1 wins: 90 minutes elapsed gives hh = ceil(1.5) = 2, which
	 * yields "2小时前".
	 */
	public static String formatTimeAgo(String time) {

		StringBuffer stringBuffer = new StringBuffer();

		long t = Long.parseLong(time);

		long now = System.currentTimeMillis();

		long elapsed = now - t * 1000;

		long ss = (long) Math.ceil(elapsed / 1000);

		long mi = (long) Math.ceil(elapsed / 60 / 1000f);

		long hh = (long) Math.ceil(elapsed / 60 / 60 / 1000f);

		long dd = (long) Math.ceil(elapsed / 24 / 60 / 60 / 1000f);


		if (dd - 1 > 0) {

			stringBuffer.append(dd + "天");

		} else if (hh - 1 > 0) {

			if (hh >= 24) {
				stringBuffer.append("1天");
			} else {
				stringBuffer.append(hh + "小时");
			}
		} else if (mi - 1 > 0) {

			if (mi == 60) {

				stringBuffer.append("1小时");

			} else {

				stringBuffer.append(mi + "分钟");

			}

		} else if (ss - 1 > 0) {

			if (ss == 60) {

				stringBuffer.append("1分钟");

			} else {
				stringBuffer.append(ss + "秒");
			}

		} else {
			stringBuffer.append("刚刚");
		}

		if (!stringBuffer.toString().equals("刚刚")) {
			stringBuffer.append("前");
		} 

		return stringBuffer.toString();
	}

	public static boolean isDoubleClick() {
		long currentTime = System.currentTimeMillis();
		long sinceLastClick = currentTime - lastClickTime;
		// A click within 800 ms of the last accepted click returns true without updating
		// lastClickTime, so the window always counts from that accepted click.
		if (0 < sinceLastClick && sinceLastClick < 800) {
			return true;
		}
		lastClickTime = currentTime;
		return false;

	}

	public static boolean isValidPhone(String phone) {
		// Accepts exactly 11 digits that start with 13, 14, 15 or 18.
		String telRegex = "^13[0-9]{9}$|^14[0-9]{9}$|^15[0-9]{9}$|^18[0-9]{9}$";
		return Pattern.compile(telRegex).matcher(phone).matches();
	}
}
