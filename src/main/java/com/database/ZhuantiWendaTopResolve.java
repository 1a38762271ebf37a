/*
 * Maps the data string held by the base resolver onto a WenDaTopList by reflection and exposes
 * that object and its list.
 */
package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.WenDaTopList;
import com.jalretix.WendaTopMode;

import java.util.ArrayList;

public class ZhuantiWendaTopResolve extends ResolveBaseData{

	public ArrayList<WendaTopMode> mList = new ArrayList<WendaTopMode>();
	public WenDaTopList wdList = new WenDaTopList();
	public ZhuantiWendaTopResolve(String jsondata) {
		super(jsondata);
	
		try {
			// Null, empty or "[]" data sets mStatus false and keeps the empty initial object and
			// list.
			if( data == null || "[]".equals(data) || "".equals(data)){
				mStatus = false;
				return;
			}
			wdList = (WenDaTopList) DataPackage.data2Object(WenDaTopList.class,
					data);
			mList = wdList.list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Keeps wdList non-null after a failed mapping.
		if(wdList == null){
			wdList= new WenDaTopList();
		}

	}

}
