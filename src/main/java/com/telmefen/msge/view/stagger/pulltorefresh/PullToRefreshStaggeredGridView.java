/*
 * Supplies a StaggeredGridView as the refreshable content and passes adapter and load-more setup
 * straight to it. A pull is allowed only while the grid's scroll offset is zero.
 */
package com.telmefen.msge.view.stagger.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.telmefen.msge.view.stagger.LoadMoreListener;
import com.telmefen.msge.view.stagger.StaggeredGridView;

/**
 * Pull-to-refresh around a StaggeredGridView; adapter and load-more go to the grid.
 */
public class PullToRefreshStaggeredGridView extends PullToRefreshBase<StaggeredGridView> {

	public PullToRefreshStaggeredGridView(Context context) {
		super(context);
	}

	public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
		// The attribute set is not passed on, so XML attributes style the wrapper and not the
		// grid.
		return new StaggeredGridView(context);
	}

	@Override
	protected boolean isReadyForPull() {
		// An offset of 0 means the grid shows its first row from the top. Any positive offset
		// leaves the drag to the grid's own scrolling.
		return getRefreshableView().getScrollY() == 0;
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnLoadmoreListener(LoadMoreListener listener) {
		getRefreshableView().setOnLoadmoreListener(listener);
	}
}
