/*
 * Serializable tag with tag_id, tag_name and sequence, all kept as strings.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class TypeMode extends BaseMode implements Serializable {
	public String sequence;
	public String tag_id;
	public String tag_name;
}
