// Stand-in for the Baidu Frontia social share SDK's com.baidu.cloudsdk.social.core.MediaType (not on Maven
// Central); toString() gives the platform code.
package com.baidu.cloudsdk.social.core;

public enum MediaType {
	SINAWEIBO("sinaweibo"), QQWEIBO("qqweibo"), QZONE("qqdenglu"), QQFRIEND("qqfriend"),
	WEIXIN_FRIEND("weixin_friend"), WEIXIN_TIMELINE("weixin_timeline"), BAIDU("baidu"),
	EMAIL("email"), SMS("sms"), COPYLINK("copylink");

	private final String code;

	MediaType(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
