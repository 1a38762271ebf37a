/*
 * Stacks a zero-height TextView header above a content view made by the subclass, in a vertical
 * LinearLayout, and sets the header's height from vertical drags. onInterceptTouchEvent claims a
 * gesture once it moves down past the touch slop while the content is at its top. onTouchEvent
 * then sets the header to half the drag distance. On any other action it either locks the header
 * at full height and calls the listener, or collapses it. The refreshing flag blocks all pulls
 * until onRefreshComplete.
 */
package com.telmefen.msge.view.stagger.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header above a refreshable view. When the view is at its top, pulling down opens the header;
 * letting go past its full height starts a refresh, which lasts until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private T refreshableView;
	private TextView headerView;
	private int headerHeight;
	private int touchSlop;
	private PullMode mode = PullMode.PULL_FROM_START;
	private StaggeredRefreshListener<T> refreshListener;
	private boolean refreshing;
	private boolean pulling;
	private float downY;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		// Full header height is 50 dp converted to pixels, for example 100 px at density 2.
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		// The slop keeps small finger jitters from counting as a pull.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// This subclass hook runs inside the superclass constructor, before any subclass field
		// initialisers, so implementations must not rely on their own fields.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * True when the refreshable view shows its first row, so a pull down means refresh.
	 */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(PullMode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(StaggeredRefreshListener<T> listener) {
		this.refreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		// The height changes through the layout params, so the LinearLayout lays out again and
		// pushes the content down.
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.height = height;
		headerView.setLayoutParams(params);
	}

	private boolean canPull() {
		return mode == PullMode.PULL_FROM_START && !refreshing;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While pulls are disabled or a refresh is running, the children receive every touch.
		if (!canPull()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			// pulling is reset for each gesture. It becomes true only on a downward move past the
			// slop while the content is at its top, and returning true takes the rest of the
			// gesture from the child.
			pulling = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop && isReadyForPull()) {
			pulling = true;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canPull()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// A gesture that reached this method directly, because no child consumed it, still has
			// to pass the same slop and top checks.
			if (!pulling && event.getY() - downY > touchSlop && isReadyForPull()) {
				pulling = true;
			}
			if (pulling) {
				// The header grows by half the finger travel, so with a 100 px full height the
				// user drags 200 px to arm a refresh. Upward drags clamp at 0.
				int height = Math.max(0, (int) ((event.getY() - downY) / 2));
				setHeaderHeight(height);
				headerView.setText(height >= headerHeight ? "释放更新" : "下拉刷新");
			}
			return true;
		default:
			// Any action other than DOWN and MOVE, such as UP or CANCEL, ends the pull.
			if (pulling) {
				pulling = false;
				// Reads back the height set on the last MOVE to choose between refreshing and
				// collapsing.
				if (headerView.getLayoutParams().height >= headerHeight) {
					refreshing = true;
					// Snaps the header to exactly full height while loading, even if it was pulled
					// further.
					setHeaderHeight(headerHeight);
					headerView.setText("加载中");
					if (refreshListener != null) {
						refreshListener.onRefresh(this);
					}
				} else {
					setHeaderHeight(0);
				}
			}
			return true;
		}
	}
}
