/*
 * Holds a channel's id, name, description and picture; clone simply returns the superclass clone.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class ChannelMode extends BaseMode implements Cloneable {
	public String ch_id;
	public String ch_name;
	public String description;
	public String picture;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
