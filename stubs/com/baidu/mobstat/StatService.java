// Stand-in for Baidu's mobile statistics SDK com.baidu.mobstat.StatService (not on Maven Central): no-ops.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void setSessionTimeOut(int seconds) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
