/*
 * Full-screen, non-focusable popup with one switch option, whose label depends on a mode, and a
 * surrounding area that closes it. Construction loads two animations, inflates the layout and
 * wires the clicks. showAtLocation then plays the out_popupwindow animation on the root layout.
 * Tapping the option notifies the registered ProblemChangeListener and dismisses at once, while
 * tapping the other area only dismisses. When the in animation ends, a message to
 * ProblemPopupHandler dismisses the popup.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telmefen.msge.R;

public class ProblemChangePopup extends PopupWindow implements
		View.OnClickListener, Animation.AnimationListener {
	private Context context;
	private LinearLayout rootView;// 根layout

	private TextView changeTextView;
	private TextView otherView;

	private Animation inAnimation;
	private Animation outAnimation;
	private ProblemChangeListener listener;
	/**
	 * Uses the looper of the thread that builds the popup; its only job is dismissing this popup.
	 */
	Handler handler = new ProblemPopupHandler(this);

	/**
	 * Starts at 1; setMode relabels only for 1 or 2, and any other value keeps the current label.
	 */
	private int mode = 1;

	public ProblemChangePopup(Context context) {
		super(context);
		this.context = context;
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setOutsideTouchable(false);
		setBackgroundDrawable(new BitmapDrawable());
		// Not focusable, so key events such as Back go to the window underneath, not to this
		// popup.
		setFocusable(false);
		inAnimation = AnimationUtils.loadAnimation(context,
				R.anim.in_popupwind);
		outAnimation = AnimationUtils.loadAnimation(context,
				R.anim.out_popupwindow);

		initViews();
		bindListeners();
	}

	private void initViews() {
		inflateViews();
		setContentView(rootView);
	}

	private void bindListeners() {
		changeTextView.setOnClickListener(this);
		// Only the in animation gets this listener, so only its end triggers the queued dismiss.
		inAnimation.setAnimationListener(this);
		otherView.setOnClickListener(this);
	}

	private void inflateViews() {
		rootView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.problem_change_popwindow_layout, null);
		changeTextView = (TextView) rootView
				.findViewById(R.id.problem_change_tv);
		otherView = (TextView) rootView.findViewById(R.id.other_ly);
	}

	public void hide() {
		dismiss();
	}

	public void setMode(int mode){
		this.mode = mode;
		if (this.mode == 1) {
			changeTextView.setText("闺蜜圈");
		}else if (this.mode == 2) {
			changeTextView.setText("圈儿");
		}
	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.other_ly:
			hide();
			break;
		case R.id.problem_change_tv:
			// With no listener set, tapping the option neither notifies nor closes the popup.
			if (listener != null) {
				listener.onClick();
				hide();
			}
			break;
		}
	}

	public void setOnChangeListener(ProblemChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// The out animation has no listener here, so playing it on show does not dismiss anything.
		rootView.startAnimation(outAnimation);
	}
}
