// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack (afinal 0.5.x is not on Maven Central).
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
