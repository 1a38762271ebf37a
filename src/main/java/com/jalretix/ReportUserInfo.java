package com.jalretix;

import java.io.Serializable;

/**
 * User details passed along for a report.
 */
public class ReportUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userName;
	
	public String nickName;
	
	public String userId;
	
	public String userAutograph;
	
	public String userVerifyImg;
	
	public String userAvatar;
	
	/**
	 * Argument order differs from field order: userId comes first, then userName.
	 */
	public ReportUserInfo(String userId, String userName, String niceName, String userApo, String userVerifyImg, String userAvatar) {
		this.userName = userName;
		this.nickName = niceName;
		this.userId = userId;
		this.userAutograph = userApo;
		this.userVerifyImg = userVerifyImg;
		this.userAvatar = userAvatar;
	}
}
