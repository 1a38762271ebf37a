/*
 * Adds a PersonalUserInfoMode under userinfo to BasicListParam, while UserInfo uses the same field
 * name for a different type.
 */
package com.telmefen.msge.bean;

public class UserInfoBeanC extends BasicListParam {
	private PersonalUserInfoMode userinfo;

	public PersonalUserInfoMode getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(PersonalUserInfoMode userinfo) {
		this.userinfo = userinfo;
	}
}
