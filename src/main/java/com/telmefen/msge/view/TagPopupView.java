/*
 * Shows a full-screen category picker: a two-page MyViewPager holding sixteen image buttons, eight
 * per page, with two dots showing which page is current. Construction loads the in and out
 * animations, inflates both pages into the pager and sets the content view. It then binds click
 * listeners to every button and to the outer area, and gives the pager a HomeTypePageListener. A
 * button tap maps its view id to a type code and title and passes them to the OnTagClickListener.
 * A tap on the outer area starts the out-animation, and when that animation ends
 * HomeTypeDismissHandler dismisses the popup.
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

import com.telmefen.msge.R;

public class TagPopupView extends PopupWindow implements OnClickListener,
		AnimationListener {
	/**
	 * Bound to the constructing thread's Looper. onAnimationEnd sends it message 0, so dismiss
	 * runs after the animation callback has returned.
	 */
	Handler dismissHandler = new HomeTypeDismissHandler(this);
	private Context context;
	private OnTagClickListener listener;
	private RelativeLayout root;
	private LinearLayout outsideLayout;
	private RelativeLayout mainLayout;
	/**
	 * Package-private so that HomeTypePageListener can switch their backgrounds when the page
	 * changes.
	 */
	ImageView leftDot, rightDot;
	private Animation inAnimation, outAnimation;
	private MyViewPager viewPager;
	private View pageOne;
	private View pageTwo;
	private ImageView bisexualBtn, encyclopediaBtn, fashionBtn, readingBtn,
			funBtn, healthBtn, testBtn, soupBtn, constellationBtn, shapeBtn,
			travelBtn, beautyBtn, foodBtn, emotionBtn, homeBtn, careerBtn;

	public TagPopupView(Context context) {
		super(context);
		this.context = context;
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);

		setOutsideTouchable(true);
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

	/**
	 * Only inflates; setContentView is already called at the end of inflateViews.
	 */
	private void setupLayout() {
		inflateViews();
	}

	/**
	 * Must run after inflateViews, because every field it touches is assigned there. The animation
	 * listener is set only on outAnimation, so only the closing animation leads to a dismiss.
	 */
	private void bindListeners() {
		outAnimation.setAnimationListener(this);
		outsideLayout.setOnClickListener(this);
		bisexualBtn.setOnClickListener(this);
		encyclopediaBtn.setOnClickListener(this);
		fashionBtn.setOnClickListener(this);
		readingBtn.setOnClickListener(this);
		funBtn.setOnClickListener(this);
		healthBtn.setOnClickListener(this);
		testBtn.setOnClickListener(this);
		soupBtn.setOnClickListener(this);
		constellationBtn.setOnClickListener(this);
		shapeBtn.setOnClickListener(this);
		travelBtn.setOnClickListener(this);
		beautyBtn.setOnClickListener(this);
		foodBtn.setOnClickListener(this);
		emotionBtn.setOnClickListener(this);
		homeBtn.setOnClickListener(this);
		careerBtn.setOnClickListener(this);
		// The pager's index callback drives the two dots through HomeTypePageListener.
		viewPager.setMoveListener(new HomeTypePageListener(this));
	}

	private void inflateViews() {
		root = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.home_type_popwindow_layout, null);
		mainLayout = (RelativeLayout) root
				.findViewById(R.id.hometype_main_layout);
		outsideLayout = (LinearLayout) root.findViewById(R.id.outside_layout);
		viewPager = (MyViewPager) mainLayout
				.findViewById(R.id.home_type_viewpager);
		leftDot = (ImageView) mainLayout.findViewById(R.id.left_dot_img);
		rightDot = (ImageView) mainLayout.findViewById(R.id.right_dot_img);
		// Each page is inflated without a parent and searched for its buttons before it is added
		// to the pager.
		pageOne = RelativeLayout.inflate(context, R.layout.home_type_page_one,
				null);
		bisexualBtn = (ImageView) pageOne
				.findViewById(R.id.home_type_liangxing_btn);
		encyclopediaBtn = (ImageView) pageOne
				.findViewById(R.id.home_type_baike_btn);
		fashionBtn = (ImageView) pageOne.findViewById(R.id.home_type_chuanda_btn);
		readingBtn = (ImageView) pageOne.findViewById(R.id.home_type_yuedu_btn);
		funBtn = (ImageView) pageOne.findViewById(R.id.home_type_lehuo_btn);
		healthBtn = (ImageView) pageOne.findViewById(R.id.home_type_yangsheng_btn);
		testBtn = (ImageView) pageOne.findViewById(R.id.home_type_ceshi_btn);
		soupBtn = (ImageView) pageOne.findViewById(R.id.home_type_jitang_btn);
		pageTwo = RelativeLayout.inflate(context, R.layout.home_type_page_two,
				null);
		constellationBtn = (ImageView) pageTwo
				.findViewById(R.id.home_type_xingzuo_btn);
		shapeBtn = (ImageView) pageTwo.findViewById(R.id.home_type_suxing_btn);
		travelBtn = (ImageView) pageTwo.findViewById(R.id.home_type_lvxing_btn);
		beautyBtn = (ImageView) pageTwo.findViewById(R.id.home_type_meirong_btn);
		foodBtn = (ImageView) pageTwo.findViewById(R.id.home_type_meishi_btn);
		emotionBtn = (ImageView) pageTwo.findViewById(R.id.home_type_qinggan_btn);
		homeBtn = (ImageView) pageTwo.findViewById(R.id.home_type_jiaju_btn);
		careerBtn = (ImageView) pageTwo.findViewById(R.id.home_type_zhichang_btn);

		// Both pages fill the pager and are added in order, with page one first.
		LinearLayout.LayoutParams ll_popupContent_Params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		viewPager.addView(pageOne, ll_popupContent_Params);
		viewPager.addView(pageTwo, ll_popupContent_Params);
		setContentView(root);
	}

	/**
	 * Starts only the out-animation; the window stays open until the animation ends and the
	 * handler dismisses it.
	 */
	public void dismissWithAnimation() {
		mainLayout.startAnimation(outAnimation);
	}

	public void setItemListener(OnTagClickListener listener) {
		this.listener = listener;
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
		// Defaults for ids that have no category case; the outer-area case leaves them unchanged.
		String type = "";
		String title = "";
		switch (v.getId()) {

		// Each id maps to a fixed type code and title. For example, home_type_liangxing_btn gives
		// type "1" and home_type_qinggan_btn gives "3". The codes do not follow page or button
		// order, so when adding a category, use this table rather than the button's position.
		case R.id.home_type_liangxing_btn:
			type = "1";
			title = "两性";
			break;
		case R.id.home_type_baike_btn:
			type = "5";
			title = "百科";
			break;
		case R.id.home_type_chuanda_btn:
			type = "9";
			title = "穿搭";
			break;
		case R.id.home_type_yuedu_btn:
			type = "15";
			title = "阅读";
			break;
		case R.id.home_type_lehuo_btn:
			type = "8";
			title = "乐活";
			break;
		case R.id.home_type_yangsheng_btn:
			type = "12";
			title = "养生";
			break;
		case R.id.home_type_ceshi_btn:
			type = "4";
			title = "测试";
			break;
		case R.id.home_type_jitang_btn:
			type = "16";
			title = "鸡汤";
			break;
		case R.id.home_type_qinggan_btn:
			type = "3";
			title = "情感";
			break;
		case R.id.home_type_xingzuo_btn:
			type = "2";
			title = "星座";
			break;
		case R.id.home_type_suxing_btn:
			type = "11";
			title = "塑型";
			break;
		case R.id.home_type_meirong_btn:
			type = "10";
			title = "美容";
			break;
		case R.id.home_type_meishi_btn:
			type = "6";
			title = "美食";
			break;
		case R.id.home_type_jiaju_btn:
			type = "7";
			title = "家居";
			break;
		case R.id.home_type_lvxing_btn:
			type = "13";
			title = "旅行";
			break;
		case R.id.home_type_zhichang_btn:
			type = "14";
			title = "职场";
			break;
		// Closes only through the out-animation, and only while the window is showing.
		case R.id.outside_layout:
			if (isShowing()) {
				dismissWithAnimation();
			}
			break;
		}
		// Runs for every click, after the switch. A category tap reports its code and title. An
		// outer-area tap also reaches the listener, with type and title left at their initial
		// values. A category tap does not close the popup here. setItemListener must be called
		// before the first click.
		listener.onClick(type, title);
	}

	/**
	 * Shows the window, then animates mainLayout in; outsideLayout is not animated.
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		mainLayout.startAnimation(inAnimation);
	}
}
