/*
 * List payload extending BasicListParam with a list of WendaBannerInfo entries, null until set.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class WenDaBannerBeanC extends BasicListParam{
	
	private ArrayList<WendaBannerInfo> list;

	public ArrayList<WendaBannerInfo> getList() {
		return list;
	}

	public void setList(ArrayList<WendaBannerInfo> list) {
		this.list = list;
	}

}
