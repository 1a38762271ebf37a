/*
 * Lists the articles for one tag, taken from the intent's "tag_id" and "tag_name", with
 * pull-to-refresh, load-more and tap-to-open. onCreate has to read both extras before initViews,
 * because the title is set from tagName there. initListeners then requests page 1. setNextTids
 * passes the detail manager the tids from a given row to the end of the list, in list order.
 */
package com.telmefen.msge;

import android.os.Bundle;

import com.telmefen.msge.adapter.ArticleAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.database.ArticleDetailManager;
import com.library.util.LogUtil;
import com.jalretix.WebSummaryMode;

import java.util.ArrayList;

public class TypeListActivity extends BaseActivity {

	private void initViews() {
		refreshView = (PullToRefreshView) findViewById(R.id.fav_pull);
		loadErrorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		listView = (ViewPageListView) findViewById(R.id.fav_list);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		titleView.setText(tagName);
		adapter = new ArticleAdapter(this, items, true);
		listView.setAdapter(adapter);
		listView.setmRefresh(refreshView);
		// Taken from the application object. It must be set here, before initListeners registers
		// the next-margin listener on it.
		detailManager = ((MyApplication) getApplicationContext()).getArticleDetailManager();
	}

	int currentPage = 1, totalPages = 1;
	PullToRefreshView refreshView;
	LoadErrorRelativeLayout loadErrorLayout;
	private ViewPageListView listView;
	ArticleAdapter adapter;
	ArrayList<WebSummaryMode> items = new ArrayList<WebSummaryMode>();
	private String tagId, tagName;
	ArticleDetailManager detailManager;

	int loadPage(int page, boolean isLoadMore) {
		return ApiClient.getArticlesByTagId(tagId, page, new TypeListCallBack(this, page, isLoadMore));
	}

	private void initListeners() {
		refreshView.setOnHeaderRefreshListener(new TypeRetryListener(this));
		refreshView.setOnFooterRefreshListener(new TypeLoadMoreListener(this));
		refreshView.setmStateListener(new TypeStateListener(this));
		loadErrorLayout.setOnClickListener(new TypeRetryClickListener(this));
		listView.setOnItemClickListener(new TypeItemClickListener(this));
		loadErrorLayout.showLoading();
		// Same status contract as elsewhere: 1 means no network, and the network error is shown
		// right away.
		int netState = loadPage(currentPage, false);
		if (netState == 1) {
			loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
		detailManager.setNextMarginListener(new TypeNextMarginListener(this));
	}

	/**
	 * For example, with 30 items and fromIndex 25, five tids are sent (items 25 to 29). A
	 * fromIndex at or past the list size sends an empty list.
	 */
	final void setNextTids(int fromIndex) {
		ArrayList<String> tids = new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>" + fromIndex);
		tids.clear();
		for (int i = fromIndex; i < items.size(); i++) {
			tids.add(items.get(i).tid);
		}
		detailManager.setNextTidArray(tids);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.fav_layout);
		tagId = getIntent().getStringExtra("tag_id");
		tagName = getIntent().getStringExtra("tag_name");
		initViews();
		initListeners();
	}

}
