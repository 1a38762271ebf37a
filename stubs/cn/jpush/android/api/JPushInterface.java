// Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface (not on Maven Central):
// no push service; setAlias keeps the alias (lastAlias, for tests) and answers its callback with success (0) at once.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

	public static String lastAlias;

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		lastAlias = alias;
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}
}
