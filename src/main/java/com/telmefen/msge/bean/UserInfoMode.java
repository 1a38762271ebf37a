/*
 * Plain profile record for one user held in public fields on top of BaseMode, with no methods; sex
 * and relation are ints, while counts such as follow_cnt and fans_cnt are strings.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class UserInfoMode extends BaseMode {
	
	public String uid;
	
	public String token;
	
	public String uname;
	
	public String nickname;
	
	public int sex;
	
	public String sign;
	
	public String avatar;
	
	public String face;
	
	public String email;
	
	public String qq;
	
	public String reg_time;
	
	public String province;
	
	public String city;
	
	public String autograph;
	
	public int relation;
	
	public String verify;
	
	public String verify_img;
	
	public String verify_img_width;
	
	public String verify_img_height;
	
	public String follow_cnt;
	
	public String fans_cnt;
	
	public String p_bests;

}
