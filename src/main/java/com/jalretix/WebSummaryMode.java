/*
 * One summary entry of WebMsgList.wsm, registered in WebContentMap under "wsm"; here tag is a list
 * of Strings and views is a String, unlike in WebDetailMode.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;
import java.util.ArrayList;

public class WebSummaryMode extends BaseMode implements Serializable {
	private static final long serialVersionUID = 1L;
	public String uid;
	public String uname;
	public String avatar;
	public String tid;/*id*/
	public String title;/*标题*/
	public String summary;/*内容*/
	public String date;
	public String cover;/*相关图片*/
	public int model;
	public ArrayList<String> tag;
	public String views;
	public int is_special;
	public int forward;/*转发*/
	public int like;/*赞*/
	public String index_recommend;/*是否推荐到首页*/
	public String column_recommend;/*是否推荐到栏目首页*/
}
