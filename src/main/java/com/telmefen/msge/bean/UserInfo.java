/*
 * Wraps a single UserInfoMode under userinfo; it is null until set.
 */
package com.telmefen.msge.bean;

public class UserInfo {
	private UserInfoMode userinfo;

	public UserInfoMode getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfoMode userinfo) {
		this.userinfo = userinfo;
	}
}
