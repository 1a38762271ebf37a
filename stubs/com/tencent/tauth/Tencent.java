// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not on Maven Central).
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}
}
