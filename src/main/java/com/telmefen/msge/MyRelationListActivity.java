/*
 * Shows a paged list of users tied to one user, either fans or followed accounts, chosen by the
 * relation_type extra (1 or 2), with the user id taken from personal_homepage_userid. onCreate
 * sets the layout, then runs initViews, setListeners and a first loadPage(1) in that order,
 * because the listeners attach to views found in initViews. The adapter is built over the same
 * comments list the activity keeps. Each listener and callback class is handed this activity, so
 * it can reach the package-visible fields.
 */
package com.telmefen.msge;

import android.os.Bundle;

import com.account.UserPrefs;
import com.telmefen.msge.adapter.UserRelationAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.jalretix.UserRelationListItemMode;

import java.util.ArrayList;

public class MyRelationListActivity extends BaseActivity {

	PullToRefreshView pullToRefresh;
	private ViewPageListView listView;

	int currentPage = 1;
	int loadedPage = 1;
	LoadErrorRelativeLayout loadErrorLayout;
	UserRelationAdapter adapter;
	private int relationType;
	ArrayList<UserRelationListItemMode> comments = new ArrayList<UserRelationListItemMode>();
	private String userId;

	private void initViews() {
		// Any relation_type other than 1 or 2, including the default 0, sets no title and makes
		// loadPage send an empty request type.
		this.relationType = getIntent().getIntExtra("relation_type", 0);
		this.userId = getIntent().getStringExtra("personal_homepage_userid");
		if (relationType == 1) {
			titleView.setText(getResources().getString(R.string.fans));
		} else if (relationType == 2) {
			titleView.setText(getResources().getString(R.string.follow));
		}

		pullToRefresh = (PullToRefreshView) findViewById(R.id.my_relation_pull);
		listView = (ViewPageListView) findViewById(R.id.my_relation_list);
		loadErrorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);

		leftButton.setImageResource(R.drawable.selector_btn_back);

		adapter = new UserRelationAdapter(MyRelationListActivity.this, comments,
				relationType);
		listView.setAdapter(adapter);

		listView.setmRefresh(pullToRefresh);

		adapter.setOnChangeListener(new MyRelationClickListener(this));
	}

	/**
	 * Returns whatever ApiClient.getRelations returns; the callback is given the page number so
	 * it can tell a first load from an appended one.
	 */
	final int loadPage(int page) {
		String requestType = "";
		if (relationType == 1) {
			requestType = "getFans";
		} else if (relationType == 2) {
			requestType = "getFollowed";
		}
		String userToken = UserPrefs.getInstance(this).isLoggedIn() ? MyApplication
				.getUserToken(this) : "";
		// A logged-out user sends an empty token. For example, relationType 2 on page 3 asks
		// getRelations for getFollowed, page 3, and the callback is told page 3.
		return ApiClient.getRelations(userId, userToken, requestType, page,
				new MyRelationResponseCallBack(this, page));
	}

	private void setListeners() {

		pullToRefresh
				.setOnHeaderRefreshListener(new MyRelationHeaderRefreshListener(
						this));
		pullToRefresh
				.setOnFooterRefreshListener(new MyRelationFooterRefreshListener(
						this));
		pullToRefresh.setmStateListener(new MyRelationStateListener(this));
		loadErrorLayout.setOnClickListener(new MyRelationRetryClickListener(this));
		listView.setOnItemClickListener(new MyRelationItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.my_relation_layout);
		initViews();
		setListeners();
		loadPage(1);
	}
}
