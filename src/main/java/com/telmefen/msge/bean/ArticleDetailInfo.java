/*
 * Article detail data; ShowImgsDetailActivity reads title, reply, tid, is_collect and imglist from
 * it after it arrives serialized in the launching intent.
 */
package com.telmefen.msge.bean;

import com.jalretix.ImageListMode;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleDetailInfo implements Serializable{

	/**
	 * 帖子详情数据返回对象
	 */
	private static final long serialVersionUID = 1L;
	public String detail;
	public String tid;
	public String uid;
	public String uname;
	public String avatar;
	public String date;
	public String views;
	public String title;
	public String summary;
	/**
	 * Shown as the comment count only when greater than 0.
	 */
	public int reply;
	public String tag;
	public String source;
	public String cover;
	//帖子链接
	public String link_url;
	/**
	 * 帖子类型
	 */
	public int model;
	/**
	 * 作者
	 */
	public String author;
	public int like;
	public int forward;
	public int allow_comment;//是否允许评论
	/**
	 * Any value other than 1 is treated as not collected.
	 */
	public int is_collect;//0未收藏，1收藏
	/**
	 * 帖子中的图片集
	 */
	public ArrayList<ImageListMode> imglist;
}
