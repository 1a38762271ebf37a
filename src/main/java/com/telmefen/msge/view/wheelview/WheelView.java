/*
 * Draws the items of an ArrayWheelAdapter as centred text rows: the current item in black between
 * two grey lines, and its neighbours in grey above and below. Drags build up dragOffset, which
 * shifts every row as it is drawn. Each time the offset passes half a row, the current index steps
 * by one and the listeners hear the change. Lifting the finger snaps the offset back to zero. Row
 * height is twice the text size, and the preferred height is that times visibleItems.
 */
package com.telmefen.msge.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical picker: the current item sits in the middle row, and dragging moves one item per row
 * height.
 */
public class WheelView extends View {
	private ArrayWheelAdapter<?> adapter;
	private int currentItem;
	private int visibleItems = 5;
	private ArrayList<WheelChangeListener> listeners = new ArrayList<WheelChangeListener>();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int itemHeight;
	private float dragOffset;
	private float lastY;

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// 18 sp is converted to pixels for this screen, so the rows scale with the user's font
		// size setting.
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (paint.getTextSize() * 2);
	}

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addChangingListener(WheelChangeListener listener) {
		listeners.add(listener);
	}

	public void setCurrentItem(int index) {
		// Out-of-range indexes and the current index are ignored, so listeners hear only real
		// changes. Without an adapter nothing moves.
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (WheelChangeListener listener : listeners) {
			listener.onChanged(this, old, index);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// resolveSize honours an exact or at-most height from the parent. For example, 5 rows of
		// 72 px ask for 360 px.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float centerY = getHeight() / 2f;
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
		// Half of ascent plus descent shifts the baseline so that the text sits centred on its
		// row.
		float textOffset = -(paint.ascent() + paint.descent()) / 2;
		// One extra row beyond each half of the visible count is drawn, so rows that slide in
		// during a drag are already painted. For example, 5 visible items draw offsets -3 to 3.
		for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, centerY + i * itemHeight + dragOffset + textOffset, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops a scrolling parent from taking the vertical drag away from the wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			// 拖过半行即换到相邻一项
			while (dragOffset > itemHeight / 2f && currentItem > 0) {
				// Subtracting one row height while the index drops keeps the text where it was.
				// For example, offset 40 with 72 px rows becomes -32 at the previous item.
				dragOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			// At the first or last item the offset keeps growing, so the rows overdrag until the
			// finger is released.
			while (dragOffset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
				dragOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			invalidate();
			break;
		default:
			// Release or cancel drops the leftover offset, which snaps the current item back to
			// the centre.
			dragOffset = 0;
			invalidate();
			break;
		}
		return true;
	}
}
