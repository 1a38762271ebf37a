/*
 * One article list entry; ZhuanTiListActivity reads tid from these to build the list of following
 * ids for the detail manager.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleListInfo implements Serializable {

	/**
	 * 帖子列表数据返回对象
	 */
	private static final long serialVersionUID = 1L;
	public String tid;
	public String uid;
	public String uname;
	/**
	 * 评论数
	 */
	public int reply;
	public int forward;
	public int like;
	public int model;
	public int is_special;//是否为专题
	public String width;
	public String height;
	public String ext;
	public String size;
	public String alt;
	public String brief;
	public String cover;
	public String avatar;
	public String date;
	/**
	 * 浏览量
	 */
	public String views;
	public String title;
	public String summary;
	public String[] tag;
	public String show_title;
	public String column_recommend;
	public String index_recommend;
	public int typeByIndex;
	
	/**
	 * Defaults to 1 unless the data sets it.
	 */
	public int type = 1;
	/**
	 * 图集信息
	 */
	public ArrayList<AlbumListItem> album = new ArrayList<AlbumListItem>();
}
