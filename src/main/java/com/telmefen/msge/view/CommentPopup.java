/*
 * Shows a full-screen comment popup that offers either reply or delete, plus cancel. Its main
 * layout animates in when shown and animates out before the popup closes. The constructor loads
 * both animations, inflates the layout and then binds the listeners, an order binding depends on
 * because it reads the inflated views. setDeleteMode picks which of the two options is visible.
 * Choosing an option runs its callback and starts the out-animation, and when that animation ends
 * CommentPopupDismissHandler calls the real dismiss.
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

public class CommentPopup extends PopupWindow implements OnClickListener,
		AnimationListener {
	/**
	 * Bound to the Looper of the constructing thread. It receives message 0 from onAnimationEnd
	 * and only then dismisses this popup.
	 */
	Handler dismissHandler = new CommentPopupDismissHandler(this);
	private Context context;
	private CommentActionListener replyListener, deleteListener;
	private boolean deleteMode;
	private RelativeLayout root;
	private LinearLayout mainLayout;
	private TextView cancelButton;
	private TextView deleteButton;
	private TextView replyButton;
	private Animation inAnimation, outAnimation;

	public CommentPopup(Context context) {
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
		replyButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	private void inflateViews() {
		root = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.article_comment_popwindow_layout, null);
		mainLayout = (LinearLayout) root.findViewById(R.id.main_layout);
		cancelButton = (TextView) mainLayout.findViewById(R.id.cancel_btn);
		replyButton = (TextView) mainLayout.findViewById(R.id.reply_select);
		deleteButton = (TextView) mainLayout.findViewById(R.id.detele_select);
	}

	/**
	 * Starts the out-animation only; the window closes when the animation ends, through the
	 * handler.
	 */
	public void dismissWithAnimation() {
		mainLayout.startAnimation(outAnimation);
	}

	public void setReplyListener(CommentActionListener listener) {
		this.replyListener = listener;
	}

	/**
	 * Keeps exactly one of delete and reply visible: true shows delete and hides reply, and false
	 * does the reverse. Until this is called, the two options keep the visibility set in the
	 * layout.
	 */
	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
		if (deleteMode) {
			deleteButton.setVisibility(View.VISIBLE);
			replyButton.setVisibility(View.GONE);
		} else {
			deleteButton.setVisibility(View.GONE);
			replyButton.setVisibility(View.VISIBLE);
		}
	}

	public void setDeleteListener(CommentActionListener listener) {
		this.deleteListener = listener;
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
		// An option with no listener leaves the popup open, because its dismiss sits inside the
		// null check. Cancel always dismisses.
		case R.id.reply_select:
			if (replyListener != null) {
				replyListener.onClick();
				dismissWithAnimation();
			}
			break;
		case R.id.detele_select:
			if (deleteListener != null) {
				deleteListener.onClick();
				dismissWithAnimation();
			}
			break;
		case R.id.cancel_btn:
			dismissWithAnimation();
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
