/*
 * Settings screen with three rows: clear cache, feedback and about. Each row's tap goes to a
 * separate listener class that gets this activity. It uses BaseActivity's shared layout and the
 * title and back views from it. It opens a FileCache named "missge" and a progress dialog, both
 * kept in fields for this activity.
 */
package com.telmefen.msge;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralafen.FileCache;
import com.library.view.LoadDialog;

public class SettingActivity extends BaseActivity {

	private RelativeLayout cacheItem, feedbackItem, aboutItem;
	private LoadDialog loadDialog;
	FileCache fileCache;
	boolean enabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called first, because titleView and leftButton, inherited from BaseActivity, are used
		// right after it.
		setBaseContentLayout(R.layout.setting_layout);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("设置");
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		loadDialog.setMessage(getString(R.string.loading_tv));
		cacheItem = (RelativeLayout) findViewById(R.id.item_cache);
		feedbackItem = (RelativeLayout) findViewById(R.id.item_feedback);
		aboutItem = (RelativeLayout) findViewById(R.id.item_about_us);
		fileCache = new FileCache(this, "missge");
		leftButton.setImageResource(R.drawable.selector_btn_back);

		cacheItem.setOnClickListener(new ClearCacheClickListener(this));
		feedbackItem.setOnClickListener(new OpenFeedbackListener(this));
		aboutItem.setOnClickListener(new OpenAboutListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
