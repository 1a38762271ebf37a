/*
 * A user's profile: ids and names, avatar, gender, birthday, location, follow and fan counts,
 * p_bests, relation, verification badge with its size, and signature text in autograph. The counts
 * are strings, not numbers.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class PersonalUserInfoMode extends BaseMode implements Serializable {
	private static final long serialVersionUID = 1L;
	public String uid;
	public String uname;
	public String avatar;
	public String nickname;
	public String gender;
	public String birthday;
	public String location;
	public String follow_cnt;
	public String fans_cnt;
	public String p_bests;
	public String relation;
	public String verify;
	public String verify_img_height;
	public String verify_img_width;
	public String verify_img;
	public String autograph;
}
