/*
 * A typed message segment with a position index; clone delegates to the superclass.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class DetailContentMode extends BaseMode implements Cloneable{
	/**
	 * 内容类型
	 */
	public int type;
	
	public String message;
	
	/**
	 * Stays -1 until a position is assigned.
	 */
	public int position = -1;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
    
    
}
