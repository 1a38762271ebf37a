/*
 * Serializable entry for one user in a relation list, on top of BaseMode; every field, including
 * relation and the verify image sizes, is a string.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class UserRelationListItemInfo extends BaseMode implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String uid;
	
	public String relation;
	
	public String username;
	
	public String nickname;
	
	public String avatar;
	
	public String verify;
	
	public String verify_img;
	
	public String verify_img_width;
	
	public String verify_img_height;
	
	public String autograph;

}
