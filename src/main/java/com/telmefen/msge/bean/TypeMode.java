/*
 * A tag with id, name and sequence, where sequence is a string.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class TypeMode extends BaseMode implements Serializable {
	public String tag_id;
	public String tag_name;
	public String sequence;
}
