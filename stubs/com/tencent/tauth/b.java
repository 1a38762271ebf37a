// Stand-in for the QQ open SDK's listener com.tencent.tauth.IUiListener, under the name the app's shrunk
// build uses (com.tencent.tauth.b; not on Maven Central): a(Object) = onComplete, a(d) = onError,
// a() = onCancel.
package com.tencent.tauth;

public interface b {
	void a(Object response);

	void a(d error);

	void a();
}
