/*
 * Pull-to-refresh container. It inserts a header indicator before the inflated children and a
 * footer after them, and a drag moves the header's top margin to reveal one end or the other.
 * onInterceptTouchEvent takes over a mainly vertical drag only when canPull finds the wrapped
 * AdapterView or ScrollView at its top or bottom, and canPull records pullDirection. onTouchEvent
 * then feeds per-event deltas to moveHeader or moveFooter, and on release it either starts a
 * refresh or snaps back. While either state is 4, drags are ignored until the caller ends the
 * refresh through finishHeaderRefresh, finishFooterRefresh or stopRefreshing.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.telmefen.msge.R;
import com.library.util.DensityUtil;

public class PullToRefreshView extends LinearLayout {
    private RefreshHeader headerView;
    /**
     * Header state: 2 shows a pull hint, 3 the release hint, 4 means refreshing. It starts at 0
     * until the first drag or finish call.
     */
    private int headerState;
    private RefreshHeader footerView;
    /**
     * Uses the same codes as headerState. A 4 in either field blocks canPull, drag moves and
     * release handling.
     */
    private int footerState;

    private LayoutInflater inflater;
    private OnActionListener footerRefreshListener, headerRefreshListener;
    private ScrollView scrollView;
    private AdapterView<?> adapterView;
    private int headerHeight;
    private int footerHeight;
    /**
     * Raw screen position of the last touch. onTouchEvent overwrites downY on every move, so each
     * move yields a per-event delta.
     */
    private int downY, downX;
    private boolean hasFooter = true;
    /**
     * When false, onInterceptTouchEvent never takes a move. Any ACTION_UP seen here sets it back
     * to true.
     */
    private boolean slideEnabled = true;
    /**
     * 1 for a header pull, 0 for a footer push. Only canPull sets it, so it keeps the last drag's
     * value and starts at 0.
     */
    private int pullDirection;
    private OnToggleListener stateListener;

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Every drag, whether header or footer, moves only the header's top margin. Example: topMargin
     * -150 and deltaY 20 give -150 + 6 = -144; the float sum is cast back to int, truncating
     * toward zero.
     */
    private int offsetHeaderMargin(int deltaY) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        //降低阻尼系数0.3
        params.topMargin = (int) (params.topMargin + 0.3F * deltaY);
        headerView.setLayoutParams(params);
        return params.topMargin;
    }

    /**
     * Measures a child before it is added, falling back to MATCH_PARENT width and WRAP_CONTENT
     * height when it has no layout params.
     */
    private void measureChild(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int widthSpec = getChildMeasureSpec(0, 0, params.width);
        int heightSpec = params.height;
        if (heightSpec <= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    /**
     * 移动底部视图
     */
    private void moveFooter(int deltaY) {
        int margin = offsetHeaderMargin(deltaY);
        if ((headerState == 4) || (footerState == 4)) {
            return;
        }
        //刷新高度
        footerView.setHeight(Math.abs(margin) - footerHeight);
        //手指拖滑超过一个刷新头和尾的高度并且不是填装状态,改变提示并更改状态标志
        if (Math.abs(margin) >= headerHeight + footerHeight && footerState != 3) {
            // The release point is reached when the margin has gone a full footer height past
            // -headerHeight. With both heights at 150 px that is margin -300, about 500 px of
            // finger travel at the 0.3 factor.
            footerView.showReleaseHint();
            footerState = 3;
        }
        //手指拖滑没超过一个刷新头和尾的高度
        if (Math.abs(margin) < headerHeight + footerHeight) {
            //之前超过了，现在没有超过，视图改变
            if (footerState == 3) {
                // Dropping back from the release point first plays the arrow's return animation,
                // then sets the push-up hint.
                footerView.showReturning();
            }
            footerView.showPushUpHint();
            footerState = 2;
        }
    }

    /**
     * 移动顶部刷新视图
     */
    private void moveHeader(int deltaY) {
        int margin = offsetHeaderMargin(deltaY);
        if (headerState == 4 || footerState == 4) {
            return;
        }
        // The height passed is the visible part of the header: margin -100 with headerHeight 150
        // gives 50.
        headerView.setHeight(Math.abs(headerHeight + margin));
        // A margin of 0 or more means the header is fully exposed. The release hint is shown once
        // per crossing.
        if (margin>=0 &&headerState != 3) {
            headerView.showReleaseHint();
            headerState = 3;
        }
        // Only margins strictly between -headerHeight and 0 return to the pull hint. At or below
        // -headerHeight, nothing changes.
        if (margin<0&&margin>-headerHeight) {
            if (headerState == 3) {
                headerView.showReturning();
            }
            headerView.showPullHint();
            headerState = 2;
        }
    }

    /**
     * 初始化子视图
     */
    private void initChildViews() {
        // When this runs, the header is child 0 and the footer is the last child. The scan covers
        // positions 0 to childCount - 2 and keeps the first AdapterView or ScrollView it finds.
        // Example: header, ListView, footer gives count 3, and position 1 becomes adapterView.
        int childViewsNum = getChildCount();
        if (childViewsNum < 2) {
            throw new IllegalArgumentException(
                    "this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        int pos = 0;
        do {
            if (adapterView != null)
                return;
            if (scrollView != null)
                return;
            if (pos >= (childViewsNum - 1)) {
                if (adapterView == null && scrollView == null) {
                    throw new IllegalArgumentException(
                            "must contain a AdapterView or ScrollView in this layout!");
                }
                return;
            } else {
                View child = getChildAt(pos);
                if (child instanceof AdapterView) {
                    adapterView = (AdapterView<?>) child;
                }
                if (child instanceof ScrollView) {
                    scrollView = (ScrollView) child;
                }
                pos++;
            }
        } while (true);
    }

    /**
     * 根据第一个子视图是否已经滚动到最顶端或最底端
     * 判断是否可以上拉或者下拉
     */
    private boolean canPull(int distance) {
        boolean result = true;
        if (headerState != 4 && footerState != 4) {
            // An empty adapter has neither a first nor a last child, so no branch matches and the
            // result is false.
            if (adapterView != null) {
                View child = adapterView.getChildAt(0);
                if (distance > 0 && child != null) {
                    if (adapterView.getFirstVisiblePosition() == 0
                            && child.getTop() == 0) {
                        pullDirection = 1;
                        return true;
                    }
                    // Lets the first row sit up to 8 px from the list's top padding. Any other
                    // position stops a downward pull here without checking the footer.
                    if (adapterView.getFirstVisiblePosition() == 0
                            && Math.abs(child.getTop()
                            - adapterView.getPaddingTop()) <= 8) {
                        pullDirection = 1;
                        return true;
                    } else
                        return false;
                }
                // An upward pull needs the last adapter item visible with its bottom within this
                // view's height. hasFooter false refuses it.
                child = adapterView.getChildAt(adapterView.getChildCount() - 1);
                if (child != null && distance < 0
                        && child.getBottom() <= getHeight()
                        && adapterView.getLastVisiblePosition() == adapterView
                        .getCount() - 1) {
                    if (hasFooter) {
                        pullDirection = 0;
                        return true;
                    }
                    return false;
                }
            }
            if (scrollView != null) {
                View child = scrollView.getChildAt(0);
                if (distance > 0 && scrollView.getScrollY() == 0) {
                    pullDirection = 1;
                    return true;
                }
                // The view is at the bottom when content height fits within view height plus
                // scroll. Example: 2000 px of content, an 800 px view and scrollY 1200 give 2000
                // <= 2000.
                if (distance < 0
                        && child.getMeasuredHeight() <= getHeight()
                        + scrollView.getScrollY()) {
                    if (hasFooter) {
                        pullDirection = 0;
                        return true;
                    }
                    return false;
                }
            }
            result = false;
        } else {
            result = false;
        }
        return result;
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        // Runs from the constructor, before any XML children are added, which makes the header
        // child 0.
        addHeaderView();//添加
    }

    /**
     * 添加页尾视图
     */
    private void addFooterView() {
        footerView = (RefreshHeader) inflater.inflate(R.layout.rotaload_layout, this, false);
        measureChild(footerView);
        footerHeight = DensityUtil.dp2px(getContext(), 50f);
        footerView.setMaxHeight(footerHeight);
        LayoutParams params = new LayoutParams(  //用布局参数类记录布局的高度等信息
                LayoutParams.FILL_PARENT, footerHeight);
        addView(footerView, params);
    }

    /**
     * 添加页头视图
     */
    private void addHeaderView() {
        //获取布局
        headerView = (RefreshHeader) inflater.inflate(R.layout.rotaload_layout, this, false);
        measureChild(headerView); //给一个子视图进行测量，保证视配父布局大小
        headerHeight = DensityUtil.dp2px(getContext(), 50f);
        headerView.setMaxHeight(headerHeight);

        LayoutParams params = new LayoutParams(  //用布局参数类记录布局的高度等信息
                LayoutParams.FILL_PARENT, headerHeight);
        // A negative margin equal to its height hides the header. -headerHeight is the resting
        // value that every finish and snap-back restores.
        params.topMargin = -headerHeight; //将高度设置负的，然后往下拉时候就可以显示头视图
        addView(headerView, params);
    }

    private int getHeaderTopMargin() {
        return ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    /**
     * 开始刷新底部
     */
    private void startFooterRefresh() {
        footerState = 4;
        footerView.showLoading();
        // Holding the margin at -(headerHeight + footerHeight) keeps the footer exposed while
        // loading. The callback runs after the state is already 4.
        setHeaderTopMargin(-(headerHeight + footerHeight));
        if (this.footerRefreshListener != null)
            this.footerRefreshListener.onAction();
    }

    /**
     * 开始刷新顶部
     */
    private void startHeaderRefresh() {
        headerState = 4;
        headerView.showLoading();
        setHeaderTopMargin(0);
        if (headerRefreshListener != null)
            headerRefreshListener.onAction();
    }

    /**
     * 改变头部视图的位移（Margin）
     */
    private void setHeaderTopMargin(int topMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        // Reassigning the params requests a new layout, which is what actually moves the header.
        headerView.setLayoutParams(params);
        invalidate();
    }

    /**
     * 完成上拉加载
     */
    public void finishFooterRefresh() {
        // Restoring -headerHeight and state 2 re-enables drags, since the touch handlers check for
        // state 4.
        setHeaderTopMargin(-headerHeight);
        footerView.showIdle();
        footerState = 2;
    }

    /**
     * 完成下拉刷新
     */
    public void finishHeaderRefresh() {
        setHeaderTopMargin(-headerHeight);
        headerView.showIdle();
        headerState = 2;
    }

    /**
     * Tells any state listener that refreshing stopped; the direction of the last pull decides
     * which end is reset.
     */
    public void stopRefreshing() {
        if (stateListener != null) {
            stateListener.onToggle(false);
        }
        // If no pull has happened yet, pullDirection's initial 0 resets the footer.
        if (pullDirection == 1) {
            finishHeaderRefresh();
        } else if (pullDirection == 0) {
            finishFooterRefresh();
        }
    }

    /**
     * 生命周期
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The footer must be added before initChildViews, because that scan skips the last child.
        addFooterView();
        initChildViews();
    }

    /**
     * 拦截是否执行
     * 拦截父级处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean canPull = false;
        int y = (int) event.getRawY();
        int x = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only records the start point and is never intercepted, so children see the
                // gesture first.
                downY = y;
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (slideEnabled) {
                    int dy = y - downY;
                    // A move more than 30 px sideways of the down point is not taken; otherwise a
                    // vertical move over 8 px is offered to canPull. Example: down at y 400 and a
                    // move to y 412 give dy 12, so canPull(12) is asked.
                    if (Math.abs(x - downX) > 30) {
                        return false;
                    } else if (Math.abs(dy) > 8) {
                        //扔给顶级( PullToRefreshView)来处理
                        if (canPull(dy)) {
                            if (stateListener != null) {
                                stateListener.onToggle(true);
                            }
                            canPull = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                slideEnabled = true;
                if (stateListener != null) {
                    stateListener.onToggle(false);
                }
                break;
        }
        return canPull;
    }

    /**
     * 触摸
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        int y = (int) event.getRawY();
        //头部或者底部任意一个在刷新，不进行触摸响应
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // While refreshing, moves are refused so that the held margin stays put.
                if(headerState==4||footerState==4){
                    return false;
                }
                // The first move after intercepting measures from the DOWN point; later moves
                // measure from the previous move.
                int dy = y - downY;
                downY = y;
                //底部视图改变高度
                if (pullDirection == 0) {
                    moveFooter(dy);
                } else if (pullDirection == 1) {
                    moveHeader(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (headerState == 4 || footerState == 4) {
                    result = true;
                    break;
                }
                int margin = getHeaderTopMargin();
                // A header refresh needs the margin past 0, for example 6. A footer refresh needs
                // the full footer distance during a footer drag. Anything short snaps back to
                // -headerHeight.
                if (margin > 0) {
                    startHeaderRefresh();
                } else if (Math.abs(margin) >= headerHeight + footerHeight&& pullDirection == 0) {
                    startFooterRefresh();
                } else {
                    setHeaderTopMargin(-headerHeight);
                    if (stateListener != null) {
                        stateListener.onToggle(false);
                    }
                }
                slideEnabled = true;
                break;
        }
        if (!result) {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    /**
     * With false, canPull refuses every upward pull, so the footer is never revealed.
     */
    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void setOnFooterRefreshListener(
            OnActionListener footerRefreshListener) {
        this.footerRefreshListener = footerRefreshListener;
    }

    public void setOnHeaderRefreshListener(
            OnActionListener headerRefreshListener) {
        this.headerRefreshListener = headerRefreshListener;
    }

    public void setSlide(boolean slide) {
        this.slideEnabled = slide;
    }

    public void setmStateListener(OnToggleListener stateListener) {
        this.stateListener = stateListener;
    }

}
