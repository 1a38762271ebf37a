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
		errorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		listView = (ViewPageListView) findViewById(R.id.fav_list);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		titleView.setText(tagName);
		adapter = new ArticleAdapter(this, articleList, true);
		listView.setAdapter(adapter);
		listView.setmRefresh(refreshView);
		articleManager = ((MyApplication) getApplicationContext()).getArticleDetailManager();
	}

	int page = 1, pageCount = 1;
	PullToRefreshView refreshView;
	LoadErrorRelativeLayout errorLayout;
	private ViewPageListView listView;
	ArticleAdapter adapter;
	ArrayList<WebSummaryMode> articleList = new ArrayList<WebSummaryMode>();
	private String tagId, tagName;
	ArticleDetailManager articleManager;

	private int loadPage(int page, boolean isLoadMore) {
		return ApiClient.getArticlesByTagId(tagId, page, new TypeListCallBack(this, page, isLoadMore));
	}

	private void initListeners() {
		refreshView.setOnHeaderRefreshListener(new TypeRetryListener(this));
		refreshView.setOnFooterRefreshListener(new TypeLoadMoreListener(this));
		refreshView.setmStateListener(new TypeStateListener(this));
		errorLayout.setOnClickListener(new TypeRetryClickListener(this));
		listView.setOnItemClickListener(new TypeItemClickListener(this));
		errorLayout.showLoading();
		int netState = loadPage(page, false);
		if (netState == 1) {
			errorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
		articleManager.setNextMarginListener(new TypeNextMarginListener(this));
	}

	final void setNextTids(int fromIndex) {
		ArrayList<String> tids = new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>" + fromIndex);
		tids.clear();
		for (int i = fromIndex; i < articleList.size(); i++) {
			tids.add(articleList.get(i).tid);
		}
		articleManager.setNextTidArray(tids);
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
