/*
 * Two-tab screen that switches between the user's asks fragment and replies fragment. onCreate
 * takes back any fragments the manager already holds under the tags "ask" and "reply", then
 * initViews wires the clicks and selects the ask tab. Each switch restyles both tabs and uses one
 * transaction to hide both fragments and then show or add the chosen one.
 */
package com.telmefen.msge;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MyForumActivity extends FragmentActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private TextView askTab ,replyTab;
	private FragmentManager fragmentManager;
	private MyAskFragment askFragment;
	private MyReplyFragment replyFragment;
	/**
	 * Both values are constant final fields, which lets them serve as case labels in the switch
	 * statements below.
	 */
	private final int askTabIndex = 0;
	private final int replyTabIndex = 1;

	private void initViews() {

		titleView = (TextView) findViewById(R.id.top_title_txt);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("我的圈儿");

		backButton = (ImageView) findViewById(R.id.left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.selector_btn_back);

		askTab = (TextView) findViewById(R.id.my_ask_tv);
		replyTab = (TextView) findViewById(R.id.my_reply_tv);

		askTab.setOnClickListener(this);
		replyTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		selectTab(askTabIndex);
	}

	/**
	 * The tab style is updated first. Fragments are created once, each with its own tag, and are
	 * hidden or shown after that.
	 */
	private void selectTab(int index) {
		updateTabStyle(index);
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Both fragments are hidden first, so the one shown or added afterwards is the only one
		// visible.
		hideFragments(fragmentTransaction);
		switch(index){
		case askTabIndex:
			if(this.askFragment == null){
				this.askFragment = new MyAskFragment();
				fragmentTransaction.add(R.id.content, askFragment, "ask");
			}else{
				fragmentTransaction.show(askFragment);
			}
			break;
		case replyTabIndex:
			if(this.replyFragment == null){
				this.replyFragment = new MyReplyFragment();
				fragmentTransaction.add(R.id.content, this.replyFragment, "reply");
			}else{
				fragmentTransaction.show(replyFragment);
			}
			break;
		}
		fragmentTransaction.commit();
	}

	private void hideFragments(FragmentTransaction fragmentTransaction) {
		if (askFragment != null) {
			fragmentTransaction.hide(askFragment);
		}
		if (replyFragment != null) {
			fragmentTransaction.hide(replyFragment);
		}
	}

	/**
	 * The active tab gets white text on the selector background, and the other gets default-colour
	 * text on a white background. An index other than 0 or 1 changes neither tab.
	 */
	private void updateTabStyle(int index){
		switch(index){
		case askTabIndex:
			this.askTab.setTextColor(getResources().getColor(R.color.white));
			this.askTab.setBackgroundResource(R.drawable.myforum_tag_selector_bg);
			this.replyTab.setTextColor(getResources().getColor(R.color.tuijian_item_default));
			this.replyTab.setBackgroundResource(R.color.white);
			break;
		case replyTabIndex:
			this.replyTab.setTextColor(getResources().getColor(R.color.white));
			this.replyTab.setBackgroundResource(R.drawable.myforum_tag_selector_bg);
			this.askTab.setTextColor(getResources().getColor(R.color.tuijian_item_default));
			this.askTab.setBackgroundResource(R.color.white);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.left_btn:
			// Closes the screen with the default transition, since no custom animation is set
			// here.
			this.finish();
			break;
		case R.id.my_ask_tv:
			selectTab(askTabIndex);
			break;
		case R.id.my_reply_tv:
			selectTab(replyTabIndex);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_forum_layout);
		// Must be assigned before initViews, whose selectTab opens a transaction with this
		// manager.
		fragmentManager = getSupportFragmentManager();
		// Fragments the manager restored after a recreate are taken up again, not added twice.
		askFragment = (MyAskFragment) fragmentManager.findFragmentByTag("ask");
		replyFragment = (MyReplyFragment) fragmentManager.findFragmentByTag("reply");
		initViews();
	}

}
