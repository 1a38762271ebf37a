/*
 * One entry of WenDaTopList.list; every field is a String, the numeric sequence and click fields
 * included.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class WendaTopMode extends BaseMode implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String type;/* 类型 */
	public String sequence;/* 序号 */
	public String image;/* 图片 */
	public String link_id;/* 专题或文章ID */
	public String click;/* 点击量 */
	public String link_url;/* 专栏文章内部链接或外部链接 */

}
