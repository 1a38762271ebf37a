/*
 * Holds one user's profile and account fields; relation and sex are ints, and every other field is
 * a String, including counts such as follow_cnt and fans_cnt.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class UserInfoMode extends BaseMode{
	public String uid;
	public String uname;
	public String reg_time;
	public String nickname;
	public int relation;
	public String avatar;
	public String face;
	public String email;
	public int sex;
	public String province;
	public String city;
	public String verify;
	public String verify_img;
	public String verify_img_width;
	public String verify_img_height;
	public String follow_cnt;
	public String fans_cnt;
	public String p_bests;
	public String token;
	public String qq;
	public String autograph;
	public String sign;
}
