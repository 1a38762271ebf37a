/*
 * A saved post draft with id, owner id, creation date, text, attached photo paths and an
 * is_anonymous int.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class PostDraftBoxMode {
	public String id;
	public String user_id;
	public String createDate;
	public String content;
	/**
	 * Starts as an empty list, so paths can be added without a null check.
	 */
	public ArrayList<String> photoFilePath = new ArrayList<String>();
	public int is_anonymous;
}
