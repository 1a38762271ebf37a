// Stand-in for the Baidu Frontia social share SDK's com.baidu.cloudsdk.BaiduException (not on Maven Central).
package com.baidu.cloudsdk;

public class BaiduException extends RuntimeException {

	public BaiduException(String message) {
		super(message);
	}
}
