/*
 * Horizontal pager that lays its children side by side, each as wide as the pager, and scrolls
 * between them by touch. onInterceptTouchEvent takes over a gesture once it passes the touch slop,
 * onTouchEvent drags the content within bounds and on release animates to the nearest page, and
 * computeScroll steps that animation and notifies the listener at the edges. A background set
 * through setBackgroundDrawable spans all pages.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.library.util.LogUtil;

public class MyViewPager extends FrameLayout {

    private Scroller scroller;
    private Drawable background;
    private String tag = "ScrollerView";
    private int pageWidth;
    private PointF lastTouch = new PointF();
    /**
     * Minimum horizontal movement, in pixels, before a move counts as a drag.
     */
    private final int touchSlop = ViewConfiguration.get(getContext())
            .getScaledTouchSlop();
    private OnIndexSelectListener pageListener;

    public MyViewPager(Context context) {
        super(context);
        initScroller(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);
        pageWidth = getWidth();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The listener hears -1 when the animation is exactly at scroll x 0 and 1 when it is
            // exactly one page width; no other page is reported.
            if (scroller.getCurrX() == 0) {
                pageListener.onIndexSelected(-1);
            } else if (scroller.getCurrX() == getWidth()) {
                pageListener.onIndexSelected(1);
            }
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    protected void dispatchDraw(Canvas canvas) {
        int count = getChildCount();
        if (background != null) {
            // Spans the drawable over every page, e.g. 3 children at 1080 px wide give 3240 px, so
            // it scrolls with the content.
            background.setBounds(0, 0, count == 0 ? getWidth() : count * getWidth(), getHeight());
            background.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.d(tag, "onInterceptTouchEvent ACTION_DOWN");
                lastTouch.x = x;
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.d(tag, "onInterceptTouchEvent ACTION_MOVE");
                int dx = (int) (lastTouch.x - x);
                // Returning true once the finger has moved more than the slop from the down point
                // sends the rest of the gesture to onTouchEvent.
                if (Math.abs(dx) > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.d(tag, "onInterceptTouchEvent ACTION_UP");
                break;
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LogUtil.d(tag, "onLayout");
        int width = getWidth();
        int count = getChildCount();
        int height = getHeight();
        int offset = 0;
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            // Child i occupies x from i * width to (i + 1) * width.
            child.layout(offset, 0, offset + width, height);
            offset += width;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int width = getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.d(tag, "onTouchEvent ACTION_DOWN");
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.d(tag, "onTouchEvent ACTION_MOVE");
                int dx = (int) (lastTouch.x - x);
                // lastTouch moves only when a step reaches the slop, so smaller moves add up until
                // they do.
                if (Math.abs(dx) >= touchSlop) {
                    lastTouch.x = x;
                    if (dx < 0) {
                        if (getScrollX() > 0) {
                            // Dragging right is clamped at scroll x 0: with scroll x 30 and dx -50
                            // it scrolls by -30.
                            scrollBy(Math.max(-getScrollX(), dx), 0);
                        }
                    } else if (dx > 0) {
                        // Remaining distance before the last child's right edge meets the pager's
                        // right edge; the scroll never goes past it.
                        int delta = getChildAt(getChildCount() - 1).getRight()
                                - getScrollX() - getWidth();
                        if (delta > 0) {
                            delta = Math.min(delta, dx);
                            scrollBy(delta, 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                LogUtil.d(tag, "onTouchEvent ACTION_UP");
                // Adding half a width rounds to the nearest page: width 1080 and scroll x 600 give
                // page 1, a 480 px scroll lasting 1440 ms.
                int position = (getScrollX() + width / 2) / width;
                if (position < 0) {
                    position = 0;
                }
                int count = getChildCount() - 1;
                position = position > count ? count : position;
                dx = position * width - getScrollX();
                scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 3);
                break;
        }
        invalidate();
        return true;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(background);
        background = drawable;
        super.setBackgroundDrawable(null);
    }

    public void setMoveListener(OnIndexSelectListener listener) {
        pageListener = listener;
    }
}
