/*
 * Shows a full-screen popup with a copy-link action, an other-browser action and a cancel button.
 * Its main layout animates in when shown and animates out before the popup closes. The constructor
 * loads both animations, inflates the layout and then binds the click and animation listeners, in
 * that order because binding reads the inflated views. A tap on any of the three controls runs the
 * matching callback, if one is set, and then starts the out-animation. When that animation ends, a
 * message goes to WebViewMenuDismissHandler, which performs the real dismiss.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.R;

public class AdInteractionView extends PopupWindow implements OnClickListener,
		AnimationListener {
	/**
	 * Created on the Looper of the thread that builds this popup. onAnimationEnd sends it message
	 * 0, so dismiss runs only after the animation callback has returned.
	 */
	Handler dismissHandler = new WebViewMenuDismissHandler(this);
	private Context context;
	/**
	 * Both callbacks are optional, and onClick checks each one for null before calling it.
	 */
	private OnCopyClickListener copyLinkListener, otherBrowserListener;
	private RelativeLayout root;
	private LinearLayout mainLayout;
	private TextView cancelButton;
	private ImageView copyLinkBtn,otherBrowserBtn;
	private Animation inAnimation, outAnimation;

	public AdInteractionView(Context context) {
		super(context);
		this.context = context;
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);

		setOutsideTouchable(false);
		// 　设置透明背景
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);

		inAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.in_popupwind);
		outAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.out_popupwindow);

		setupLayout();

		bindListeners();
	}

	private void setupLayout() {
		inflateViews();
		setContentView(root);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		outAnimation.setAnimationListener(this);
		copyLinkBtn.setOnClickListener(this);
		otherBrowserBtn.setOnClickListener(this);
	}

	private void inflateViews() {
		root = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.webview_menu_popwindow_layout, null);
		mainLayout = (LinearLayout) root.findViewById(R.id.main_layout);
		cancelButton = (TextView) mainLayout.findViewById(R.id.cancel_btn);
		copyLinkBtn = (ImageView) mainLayout.findViewById(R.id.copylink_img);
		otherBrowserBtn = (ImageView) mainLayout.findViewById(R.id.other_browser_img);
	}
	
	/**
	 * Only starts the out-animation. The popup stays showing until outAnimation ends and the
	 * handler dismisses it, so calling dismiss directly closes the popup without animating.
	 */
	public void dismissWithAnimation(){
		mainLayout.startAnimation(outAnimation);
	}
	
	public void setCopyLinkListener(OnCopyClickListener listener){
		this.copyLinkListener = listener;
	}
	
	public void setOtherBrowserListener(OnCopyClickListener listener){
		this.otherBrowserListener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 通过Handler关闭弹窗
		dismissHandler.sendEmptyMessage(0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_btn:
				dismissWithAnimation();
				break;
			// The copy and browser actions run their callback, if any, before the out-animation
			// starts, so the popup is still showing while the callback runs. They dismiss even
			// when no callback is set.
			case R.id.copylink_img:
				if(copyLinkListener != null){
					copyLinkListener.onClick();
				}
				dismissWithAnimation();
				break;
			case R.id.other_browser_img:
				if(otherBrowserListener != null){
					otherBrowserListener.onClick();
				}
				dismissWithAnimation();
				break;
		}
	}

	/**
	 * Shows the window first, then runs inAnimation on mainLayout only; the full-screen root is
	 * not animated.
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		mainLayout.startAnimation(inAnimation);
	}
}
