/*
 * Paging counters total, limit, page_count and page, each 0 until assigned.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class ListMode extends BaseMode {
	public int total = 0;
	public int limit = 0;
	public int page_count = 0;
	public int page = 0;
}
