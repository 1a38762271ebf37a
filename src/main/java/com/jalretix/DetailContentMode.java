/*
 * Cloneable content entry with a type and a message; position defaults to -1 rather than 0.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class DetailContentMode extends BaseMode implements Cloneable {
	
	public int type;
	public int position = -1;
	public String message;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
