/*
 * One entry of UserRelationList.blacklist, with every field a String; WebContentMap registers this
 * class under the key "urlm".
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class UserRelationListItemMode extends BaseMode implements Serializable {

	private static final long serialVersionUID = 1L;

	public String uid;
	public String relation;
	public String username;
	public String nickname;
	public String verify;
	public String verify_img;
	public String verify_img_width;
	public String verify_img_height;
	public String avatar;/*头像*/
	public String autograph;/*签名*/
	
}
