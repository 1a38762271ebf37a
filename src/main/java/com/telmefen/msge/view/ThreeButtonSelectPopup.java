/*
 * Full-screen action sheet for a reply with set-best, reply, delete and cancel entries, shown or
 * hidden by comparing the current uid with the publisher and the reply author. The constructor
 * inflates the layout and picks the visible entries in setupVisibility, then wires the clicks and
 * the out animation. Choosing an action passes its code (1 best, 2 reply, 3 delete) to the
 * OnActionSelectListener and closes the sheet. Every close plays the out animation on the panel,
 * and when it ends a message to ThreeButtonPopupHandler does the actual dismiss.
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

import com.telmefen.msge.MyApplication;
import com.telmefen.msge.R;

public class ThreeButtonSelectPopup extends PopupWindow implements
		View.OnClickListener, Animation.AnimationListener {
	private Context context;
	private LinearLayout mainLayout;// 主要layout
	private RelativeLayout rootView;// 根layout
	private LinearLayout otherLayout;
	private TextView bestAnswerView;// 设为最佳
	private TextView cancelView;// 取消
	private TextView deleteView;// 删除
	private TextView replyView;// 回复TA
	private Animation inAnimation;
	private Animation outAnimation;
	private OnActionSelectListener listener;
	Handler handler = new ThreeButtonPopupHandler(this);

	/**
	 * These values reach OnActionSelectListener.onClick, so listeners must switch on the same
	 * numbers.
	 */
	private final int ACTION_BEST_ANSWER = 1;// 设为最佳
	private final int ACTION_REPLY = 2;// 回复TA
	private final int ACTION_DELETE = 3;// 删除

	/**
	 * Both strings are compared with MyApplication.getUid; replyID must be non-null whenever
	 * publisherPhone is non-empty, or equals throws.
	 */
	@SuppressWarnings("deprecation")
	public ThreeButtonSelectPopup(Context context, String publisherPhone,
			String replyID) {
		this.context = context;
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setOutsideTouchable(false);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		inAnimation = AnimationUtils.loadAnimation(context,
				R.anim.in_popupwind);
		outAnimation = AnimationUtils.loadAnimation(context,
				R.anim.out_popupwindow);
		setupVisibility(publisherPhone, replyID);
		bindListeners();
	}

	private void setupVisibility(String publisherPhone, String replyID) {
		initViews();
		// A null or empty publisherPhone skips every visibility change and keeps the layout
		// defaults.
		if (publisherPhone != null && publisherPhone.length() > 0) {
			String userPhone = MyApplication.getUid(context);
			// Example: with uid "A", publisher "A" and reply "B", set-best shows; with reply "A"
			// it stays hidden.
			if (publisherPhone.equals(userPhone) && !replyID.equals(userPhone)) {// 楼主进来
				bestAnswerView.setVisibility(View.VISIBLE);
			} else {
				bestAnswerView.setVisibility(View.GONE);
			}
			// The reply's own author gets delete instead of reply. Example: uid "A" and reply "A"
			// show delete and hide reply.
			if (replyID.equals(userPhone)) {
				deleteView.setVisibility(View.VISIBLE);
				replyView.setVisibility(View.GONE);
			} else {
				deleteView.setVisibility(View.GONE);
				replyView.setVisibility(View.VISIBLE);
			}
		}
		setContentView(rootView);
	}

	private void initViews() {
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.three_btn_select_layout, null);
		mainLayout = (LinearLayout) rootView.findViewById(R.id.main_layout);
		// mainLayout and rootView also use this listener but fall into the default branch, so taps
		// there are consumed without closing the sheet.
		mainLayout.setOnClickListener(this);
		rootView.setOnClickListener(this);
		otherLayout = (LinearLayout) rootView.findViewById(R.id.other_layout);
		bestAnswerView = (TextView) rootView
				.findViewById(R.id.select_best_answer);
		cancelView = (TextView) rootView.findViewById(R.id.select_cancel);
		deleteView = (TextView) rootView.findViewById(R.id.select_delete);
		replyView = (TextView) rootView.findViewById(R.id.select_reply_ta);

	}

	private void bindListeners() {
		otherLayout.setOnClickListener(this);
		// Only the out animation is listened to, so only the slide-out ends in a dismiss.
		outAnimation.setAnimationListener(this);
		bestAnswerView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		replyView.setOnClickListener(this);
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * The dismiss waits for this animation's end; calling it again restarts the animation and
	 * delays the dismiss.
	 */
	public void hideWithAnimation() {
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
		case R.id.other_layout:// 点空白area
			hideWithAnimation();
			break;
		case R.id.select_best_answer:// 设为最佳
			// With no listener set, the action entries neither notify nor close the sheet; only
			// cancel and the blank area still close it.
			if (listener != null) {
				listener.onClick(ACTION_BEST_ANSWER);
				hideWithAnimation();
			}
			break;
		case R.id.select_reply_ta:// 回复TA
			if (listener != null) {
				listener.onClick(ACTION_REPLY);
				hideWithAnimation();
			}
			break;
		case R.id.select_delete:// 删除
			if (listener != null) {
				listener.onClick(ACTION_DELETE);
				hideWithAnimation();
			}
			break;
		case R.id.select_cancel:// 取消
			hideWithAnimation();
			break;
		}
	}

	public void setOnSelectListener(OnActionSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// Only the panel slides in; the full-screen root appears at once.
		mainLayout.startAnimation(inAnimation);
	}
}
