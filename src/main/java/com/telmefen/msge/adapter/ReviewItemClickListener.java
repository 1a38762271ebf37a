/*
 * Callback that receives the position of a tapped reply row.
 */
package com.telmefen.msge.adapter;

public interface ReviewItemClickListener {
	/**
	 * 在问题详情页点击回复
	 */
	public void onItemClick(int position);
}
