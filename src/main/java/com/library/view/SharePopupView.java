/*
 * Shows a full-screen popup whose bottom holds a PlatformGridView of share targets. The
 * constructor builds the popup through init, and show opens it at the bottom of the anchor view's
 * window. A tap on the background, on the grid's cancel control or on a share target closes it,
 * and a chosen share code goes to the listener from setOnClickListener.
 */
package com.library.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class SharePopupView {

	private Context mContext;
	
	private LinearLayout linear;
	
	private View anchorView;

	PopupWindow mPop;
	
	public SharePopupView(Context context, View anchorView) {
		mContext = context;
		this.anchorView = anchorView;
		
		init(context);
	}
	
	public void dismiss() {
		mPop.dismiss();
	}

	public void init(Context context) {
		linear = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				    LinearLayout.LayoutParams.MATCH_PARENT, 
		            LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM;

		// ARGB value with alpha 0xb0, giving a partly transparent black backdrop.
		linear.setBackgroundColor(0xb0000000);

		PlatformGridView pgv = new PlatformGridView(context);
		linear.addView(pgv, params);
		
		// Fills the parent in both directions, so taps outside the grid land on linear and dismiss
		// the popup.
		mPop = new PopupWindow(linear, 
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);

		linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPop != null && mPop.isShowing()) {
					mPop.dismiss();
				}
			}
			
		});
		
		pgv.setCancelOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPop != null && mPop.isShowing()) {
					mPop.dismiss();
				}
			}
		});
		
		pgv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Consumes taps on the grid so they don't reach the dismissing background
			}
		});
		
		pgv.setOnShareContentListener(new PlatformGridView.onShareContentListener() {
			
			@Override
			public void shareContent(String shareCode) {
				// Closes the popup before forwarding the code, so the listener runs with it
				// already dismissed.
				if (mPop != null && mPop.isShowing()) {
					mPop.dismiss();
				}
				
				if (mListener != null) {
					mListener.itemListener(shareCode);
				}
			}
		});
	}
	
	public boolean isShowing() {
		return mPop.isShowing();
	}
	
	/**
	 * Static, so every SharePopupView shares one listener, and setting it on any instance replaces
	 * it for all of them.
	 */
	static OnShareItemClickListener mListener;
	public interface OnShareItemClickListener {
		public void itemListener(String code);
		public void favListener();
	}

	public void setOnClickListener(OnShareItemClickListener listener) {
		mListener = listener;
	}

	public void show() {
		mPop.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}
	
}
