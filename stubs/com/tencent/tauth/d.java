// Stand-in for the QQ open SDK's com.tencent.tauth.UiError, under the name the app's shrunk build uses
// (com.tencent.tauth.d; not on Maven Central): a = errorCode, b = errorMessage, c = errorDetail.
package com.tencent.tauth;

public class d {
	public int a;
	public String b;
	public String c;

	public d(int errorCode, String errorMessage, String errorDetail) {
		a = errorCode;
		b = errorMessage;
		c = errorDetail;
	}
}
