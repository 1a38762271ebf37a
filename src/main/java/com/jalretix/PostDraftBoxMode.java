/*
 * Draft post with id, an int anonymity flag, content, creation date and photo file paths, the list
 * starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class PostDraftBoxMode {
	
	public String id;
	public int is_anonymous;
	public String content;
	public String createDate;
	public ArrayList<String> photoFilePath = new ArrayList<String>();

}
