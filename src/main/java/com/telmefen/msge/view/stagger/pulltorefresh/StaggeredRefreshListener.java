package com.telmefen.msge.view.stagger.pulltorefresh;

import android.view.View;

/**
 * Told when the user pulls past the header and lets go.
 */
public interface StaggeredRefreshListener<V extends View> {
	/**
	 * Receives the wrapper; call its onRefreshComplete when loading ends to close the header.
	 */
	void onRefresh(PullToRefreshBase<V> refreshView);
}
