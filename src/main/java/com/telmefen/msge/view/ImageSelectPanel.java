/*
 * Shows a full-screen picker with camera, photo and cancel choices. Its main layout animates in
 * when shown and animates out before the panel closes. Inflation comes before listener binding
 * because binding reads the inflated buttons. Choosing an option runs its SimpleClickListener and
 * starts the out-animation. When that animation ends, onAnimationEnd posts to
 * ImageSelectDismissHandler, which calls dismiss.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.R;

public class ImageSelectPanel extends PopupWindow implements OnClickListener,
		AnimationListener {
	/**
	 * Bound to the constructing thread's Looper, so the dismiss it performs runs there after the
	 * animation callback has returned.
	 */
	Handler dismissHandler = new ImageSelectDismissHandler(this);
	private Context context;
	/**
	 * Optional callbacks. If one is unset, tapping its option does nothing and the panel stays
	 * open.
	 */
	private SimpleClickListener cameraListener, photoListener;
	private RelativeLayout root;
	private LinearLayout mainLayout;
	private TextView cancelButton,cameraButton,photoButton;
	private Animation inAnimation, outAnimation;

	public ImageSelectPanel(Context context) {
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
		cameraButton.setOnClickListener(this);
		photoButton.setOnClickListener(this);
	}

	private void inflateViews() {
		root = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.upload_image_select_layout, null);
		mainLayout = (LinearLayout) root.findViewById(R.id.main_layout);
		cancelButton = (TextView) mainLayout.findViewById(R.id.cancel_btn);
		cameraButton = (TextView) mainLayout.findViewById(R.id.camera_select);
		photoButton = (TextView) mainLayout.findViewById(R.id.photo_select);
	}
	
	/**
	 * Only starts the out-animation; dismiss follows from onAnimationEnd, so calling dismiss
	 * directly closes the panel without animating.
	 */
	public void dismissWithAnimation(){
		mainLayout.startAnimation(outAnimation);
	}
	
	public void setCameraListener(SimpleClickListener listener){
		this.cameraListener = listener;
	}
	
	public void setPhotoListener(SimpleClickListener listener){
		this.photoListener = listener;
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
			// The callback runs before the out-animation starts, so the panel is still showing
			// while the callback executes.
			case R.id.photo_select:
				if(photoListener != null){
					photoListener.onClick();
					dismissWithAnimation();
				}
				break;
			case R.id.camera_select:
				if(cameraListener != null){
					cameraListener.onClick();
					dismissWithAnimation();
				}
				break;
		}
	}

	/**
	 * Shows the window, then plays inAnimation on mainLayout.
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		mainLayout.startAnimation(inAnimation);
	}
}
