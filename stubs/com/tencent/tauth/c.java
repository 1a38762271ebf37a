// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent, under the name the app's shrunk build uses
// (com.tencent.tauth.c; not on Maven Central): a(appId, context) = createInstance.
package com.tencent.tauth;

import android.content.Context;

public class c {

	public static c a(String appId, Context context) {
		return new c();
	}
}
