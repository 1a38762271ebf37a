/*
 * Paging base for the list classes: total, limit, page_count and page, each starting at zero.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class ListMode extends BaseMode {
	
	public int total = 0;
	public int limit = 0;
	public int page_count = 0;
	public int page = 0;

}
