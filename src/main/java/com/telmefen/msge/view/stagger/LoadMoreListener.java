package com.telmefen.msge.view.stagger;

/**
 * Told when the grid is scrolled to its end.
 */
public interface LoadMoreListener {
	/**
	 * Called once each time the end is reached; leaving the end and coming back calls it again.
	 */
	void onLoadMore();
}
