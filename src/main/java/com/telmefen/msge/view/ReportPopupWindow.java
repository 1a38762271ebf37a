/*
 * Full-screen, focusable popup with a report entry and a cancel button on a panel over a
 * background area. showAtLocation slides the panel in. Every close path in onClick goes through
 * hideWithAnimation, which plays the out animation, and when that animation ends a message to
 * ReportPopupHandler does the actual dismiss, so the window stays until the animation finishes.
 * Tapping report first notifies the ReportClickListener and then closes. Cancel and the background
 * area only close.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.R;

public class ReportPopupWindow extends PopupWindow implements View.OnClickListener,Animation.AnimationListener {
	private Context context;
	private LinearLayout mainLayout;//主要layout
	private RelativeLayout rootView;//根layout
	private RelativeLayout addReportLayout;
	private LinearLayout otherLayout;
	private TextView cancelButton;
	private Animation inAnimation;
	private Animation outAnimation;
	private ReportClickListener listener;
	/**
	 * sendEmptyMessage queues the dismiss, so it runs in a later message on this looper instead of
	 * inside the animation callback.
	 */
	Handler handler = new ReportPopupHandler(this);
	public ReportPopupWindow(Context context) {
		super(context);
		this.context = context;
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setOutsideTouchable(false);
		setBackgroundDrawable(new BitmapDrawable());
		// Focusable and given a background, so Back dismisses it directly without the out
		// animation.
		setFocusable(true);
		inAnimation = AnimationUtils.loadAnimation(context, R.anim.in_popupwind);
		outAnimation = AnimationUtils.loadAnimation(context, R.anim.out_popupwindow);
		
		initViews();
		bindListeners();
	}
	
	private void initViews() {
		inflateViews();
		setContentView(rootView);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		// Only the out animation is listened to; the in animation ending triggers nothing.
		outAnimation.setAnimationListener(this);
		addReportLayout.setOnClickListener(this);
		otherLayout.setOnClickListener(this);
	}

	private void inflateViews() {
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.personal_homepage_popwindow_layout, null);
		mainLayout = (LinearLayout) rootView.findViewById(R.id.main_layout);
		otherLayout = (LinearLayout) rootView.findViewById(R.id.other_layout);

		// Looked up under mainLayout, so these views must sit inside the animated panel.
		addReportLayout = (RelativeLayout) mainLayout.findViewById(R.id.add_report_ly);
		cancelButton = (TextView) mainLayout.findViewById(R.id.cancel_btn);
	}
	
    

	@Override
	public void onAnimationStart(Animation animation) {

	}
	
	public void hideWithAnimation(){
		mainLayout.startAnimation(outAnimation);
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
		case R.id.cancel_btn:
			hideWithAnimation();
			break;
		case R.id.other_layout:
			hideWithAnimation();
			break;
		case R.id.add_report_ly:
			 // With no listener set, the report entry neither notifies nor closes the popup.
			 if (listener != null) {
				 listener.onClick();
				 hideWithAnimation();
			 }
			break;
		}
	}

	public void setOnReportListener(ReportClickListener listener){
		this.listener = listener;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// Only the panel animates in; the root and background area appear at once.
		mainLayout.startAnimation(inAnimation);
	}
}
