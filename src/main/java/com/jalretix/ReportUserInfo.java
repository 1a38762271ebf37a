/*
 * Serializable snapshot of a user's id, names, autograph, verify image and avatar, filled by a
 * single constructor call.
 */
package com.jalretix;

import java.io.Serializable;

public class ReportUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userName;
	
	public String nickName;
	
	public String userId;
	
	public String userAutograph;
	
	public String userVerifyImg;
	
	public String userAvatar;
	
	/**
	 * The parameters start with userId, unlike the field order, so callers must pass the id first
	 * and userName second.
	 */
	public ReportUserInfo(String userId, String userName, String nickName, String userAutograph, String userVerifyImg, String userAvatar) {
		this.userName = userName;
		this.nickName = nickName;
		this.userId = userId;
		this.userAutograph = userAutograph;
		this.userVerifyImg = userVerifyImg;
		this.userAvatar = userAvatar;
	}
}
