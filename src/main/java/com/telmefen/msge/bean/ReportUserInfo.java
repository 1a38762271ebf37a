/*
 * Snapshot of a user's identity fields, filled all at once by the constructor.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class ReportUserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String userId;
	public String userName;
	public String nickName;
	public String userAvatar;
	public String userAutograph;
	public String userVerifyImg;

	/**
	 * Parameter order differs from field order: verify fills userVerifyImg, and avatar, passed
	 * last, fills userAvatar.
	 */
	public ReportUserInfo(String id, String name, String nickname, String autograph, String verify, String avatar) {
		this.userName = name;
		this.nickName = nickname;
		this.userId = id;
		this.userAutograph = autograph;
		this.userVerifyImg = verify;
		this.userAvatar = avatar;
	}
}
