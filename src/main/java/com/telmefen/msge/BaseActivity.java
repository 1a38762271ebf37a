/*
 * Gives screens a shared frame built from base_layout: a top bar 50dp tall and a body area below
 * it. A subclass calls setBaseContentLayout with a layout resource, or setContentWithView with a
 * ready view. Either one looks up the title, left, right and title-image views into the protected
 * fields, wires the left button and pushes the body down by the bar height. onCreate caches the
 * application object. onResume and onPause report a page named BaseActivity to MobclickAgent in
 * matching pairs.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	/**
	 * The view fields stay null until setBaseContentLayout or setContentWithView runs, so a
	 * subclass must call one of them before touching these.
	 */
	protected TextView titleView;
	protected RelativeLayout topLayout;
	protected ImageView leftButton;
	protected ImageView rightButton;
	protected ImageView titleImage;
	/**
	 * Set in onCreate by casting getApplication(); the cast throws ClassCastException if the
	 * application object is not a MyApplication.
	 */
	protected MyApplication app;

	public void setBaseContentLayout(int layout) {
		super.setContentView(R.layout.base_layout);
		MyApplication.readScreenSize(this);
		titleView = (TextView) findViewById(R.id.top_title);
		leftButton = (ImageView) findViewById(R.id.left_btn);
		rightButton = (ImageView) findViewById(R.id.right_btn);

		FrameLayout bodyLayout = (FrameLayout) findViewById(R.id.body);
		titleImage = (ImageView) findViewById(R.id.top_title_img);

		leftButton.setOnClickListener(new ResultCancelClickListener(this));
		topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
		FrameLayout.LayoutParams bodyParams = (FrameLayout.LayoutParams) bodyLayout.getLayoutParams();
		// The bar height is converted from 50dp to pixels, and the body's top margin copies it so
		// the body starts right under the bar instead of behind it.
		topParams.height = DensityUtil.dp2px(this, 50.0f);
		bodyParams.topMargin = topParams.height;
		topLayout.setLayoutParams(topParams);
		bodyLayout.setLayoutParams(bodyParams);
		LayoutInflater inflater = LayoutInflater.from(this);
		// With attachToRoot true, the inflated layout is added to bodyLayout at once, and
		// bodyLayout resolves its layout params.
		inflater.inflate(layout, bodyLayout, true);
	}

	public void setContentWithView(View v, FrameLayout.LayoutParams params) {
		super.setContentView(R.layout.base_layout);
		MyApplication.readScreenSize(this);
		titleView = (TextView) findViewById(R.id.top_title);
		leftButton = (ImageView) findViewById(R.id.left_btn);
		rightButton = (ImageView) findViewById(R.id.right_btn);
		FrameLayout body = (FrameLayout) findViewById(R.id.body);
		titleImage = (ImageView) findViewById(R.id.top_title_img);

		// Unlike setBaseContentLayout, the left button here gets a ResultDismissClickListener.
		leftButton.setOnClickListener(new ResultDismissClickListener(this));
		topLayout = (RelativeLayout) findViewById(R.id.top_layout);

		FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
		FrameLayout.LayoutParams bodyParams = (FrameLayout.LayoutParams) body.getLayoutParams();
		topParams.height = DensityUtil.dp2px(this, 50.0f);
		bodyParams.topMargin = topParams.height;
		topLayout.setLayoutParams(topParams);
		body.setLayoutParams(bodyParams);
		// The given params apply to v as a child of the body FrameLayout, on top of the margin set
		// above.
		body.addView(v, params);
	}

	public void finishWithAnimation(boolean animation) {
		super.finish();
		if (animation) {
			// Android applies the transition only when overridePendingTransition comes right after
			// finish(), so the order matters; with false, the default transition is used.
			overridePendingTransition(R.anim.activity_exit_from_right, R.anim.activity_exit_to_left);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is reported before the session pause, the reverse of onResume's
		// start-then-resume order, so each page span sits inside a session.
		MobclickAgent.onPageEnd("BaseActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BaseActivity");
		MobclickAgent.onResume(this);
	}
}
