/*
 * List payload extending BasicListParam with a spclist of ZhuantiListInfo entries; null until
 * setSpclist is called.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class ZhuantiListBeanC extends BasicListParam{
	
	private ArrayList<ZhuantiListInfo> spclist;

	public ArrayList<ZhuantiListInfo> getSpclist() {
		return spclist;
	}

	public void setSpclist(ArrayList<ZhuantiListInfo> spclist) {
		this.spclist = spclist;
	}

}
