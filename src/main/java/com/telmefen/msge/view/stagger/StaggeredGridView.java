/*
 * Lays the adapter's items into two vertical columns of equal weight inside a scroll view.
 * Whenever the adapter is set or reports a change, fillColumns clears both columns and re-adds
 * every item. It measures each item at the column width and keeps a running height for each
 * column. onScrollChanged fires the load-more callback each time the grid moves onto its bottom
 * edge.
 */
package com.telmefen.msge.view.stagger;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Two columns over an adapter: each item goes to the shorter column. Reaching the end of the
 * scroll tells the load-more listener once, until the grid leaves the end again.
 */
public class StaggeredGridView extends ScrollView {
	private LinearLayout[] columns = new LinearLayout[2];
	private ListAdapter adapter;
	private ArrayList<View> itemViews = new ArrayList<View>();
	private LoadMoreListener loadMoreListener;
	private boolean atEnd;
	/**
	 * Both change and invalidation rebuild the whole grid. Nothing is updated incrementally, so
	 * every notification re-lays out every item.
	 */
	private DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillColumns();
		}

		@Override
		public void onInvalidated() {
			fillColumns();
		}
	};

	public StaggeredGridView(Context context) {
		super(context);
		init(context);
	}

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// One horizontal row holds both columns, and zero width with weight 1 splits the width
		// evenly. The row is the scroll view's only child, because a ScrollView hosts a single
		// child.
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < columns.length; i++) {
			columns[i] = new LinearLayout(context);
			columns[i].setOrientation(LinearLayout.VERTICAL);
			row.addView(columns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregister from the old adapter first, so that its later changes no longer rebuild this
		// grid.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillColumns();
	}

	public void setOnLoadmoreListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * Rebuilds both columns, handing each position its old view to reuse.
	 */
	private void fillColumns() {
		columns[0].removeAllViews();
		columns[1].removeAllViews();
		// The previous views are kept by position and passed back as convertView, so the adapter
		// can rebind them instead of creating new ones.
		ArrayList<View> oldViews = itemViews;
		itemViews = new ArrayList<View>();
		// Half the inner width, rounded down. For example, 721 px with no padding gives 360 px per
		// column.
		int columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
		int[] heights = new int[2];
		int count = adapter == null ? 0 : adapter.getCount();
		// Once the grid has a width, each item goes to the shorter column and ties go to the left.
		// For example, heights {300, 250} send the next item to the right column.
		for (int i = 0; i < count; i++) {
			// 未布局时宽度为0，按序交替放入两列
			int column = columnWidth > 0 ? (heights[1] < heights[0] ? 1 : 0) : i % 2;
			View view = adapter.getView(i, i < oldViews.size() ? oldViews.get(i) : null, columns[column]);
			columns[column].addView(view);
			if (columnWidth > 0) {
				// Each item is measured at exactly the column width with unbounded height, so its
				// height comes from its own content.
				view.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				heights[column] += view.getMeasuredHeight();
			}
			itemViews.add(view);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// canScrollVertically(1) is false at the bottom, and also whenever the content is shorter
		// than the view.
		boolean end = !canScrollVertically(1);
		if (end && !atEnd && loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
		// The edge state is stored on every call, so the listener fires once per arrival at the
		// end, and scrolling away re-arms it.
		atEnd = end;
	}
}
