/*
 * Fragment showing the tagged article list in a pull-to-refresh list with header and footer
 * decorations. onCreateView builds the views, takes the shared ArticleDetailManager from
 * MyApplication, binds the listener classes and loads page 1; ZhuantiListCallBack then fills items
 * and the page counters. The paging listeners call loadPage, and setNextTids passes the detail
 * manager the tids from a list position onward.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmefen.msge.adapter.ZhuantiListAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.database.ArticleDetailManager;
import com.library.util.LogUtil;
import com.jalretix.WebSummaryMode;

import java.util.ArrayList;

public class ZhuantiFragment extends PlaceholderFragment {
	MainActivity mainActivity;
	/**
	 * 下拉刷新布局；
	 */
	PullToRefreshView refreshView;
	/**
	 * 文章列表；
	 */
	private ViewPageListView listView;
	/**
	 * 文章列表数据；
	 */
	ArrayList<WebSummaryMode> items;
	/**
	 * 文章列表数据适配器；
	 */
	ZhuantiListAdapter adapter;
	/**
	 * 加载布局；
	 */
	LoadErrorRelativeLayout errorLayout;
	/**
	 * 文章详情页布局管理；
	 */
	ArticleDetailManager detailManager;
	/**
	 * 当前文章列表页数；
	 */
	int currentPage = 1;
	/**
	 * 文章列表总页数；
	 */
	int totalPages = 1;

	/**
	 * Builds the tid list from index currentPosition minus 1 to the end; for example position 3
	 * with 5 items gives the tids of items 2, 3 and 4. The item click passes a position that
	 * counts the header row, so that index is the tapped item.
	 */
	void setNextTids(int currentPosition) {
		final ArrayList<String> nextTidArray = new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>" + currentPosition);
		nextTidArray.clear();
		for (int i = currentPosition - 1; i < items.size(); i++) {
			nextTidArray.add(items.get(i).tid);
		}
		detailManager.setNextTidArray(nextTidArray);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast ties the fragment to MainActivity, and mainActivity must be set before
		// onCreateView builds the adapter.
		mainActivity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.zt_activity_layout, container,
				false);
		refreshView = (PullToRefreshView) rootView.findViewById(R.id.activity_pullrefresh);
		View headView = inflater.inflate(R.layout.zhuanti_page_top_decorate, null);
		listView = (ViewPageListView) rootView.findViewById(R.id.activity_list);
		// The header is added with isSelectable false, yet it still shifts list positions by one.
		listView.addHeaderView(headView, null, false);
		View footerView = inflater.inflate(R.layout.zhuanti_page_top_decorate, null);
		listView.addFooterView(footerView);
		errorLayout = (LoadErrorRelativeLayout) rootView.findViewById(R.id.load_layout);
		items = new ArrayList<WebSummaryMode>();
		adapter = new ZhuantiListAdapter(mainActivity, items);
		listView.setAdapter(adapter);
		listView.setmRefresh(refreshView);
		// detailManager must be set before bindListeners, which registers the next-margin listener
		// on it.
		detailManager = ((MyApplication) mainActivity.getApplicationContext()).getArticleDetailManager();
		bindListeners();
		//加载页面；
		loadPage(1, false);
		return rootView;
	}

	private void bindListeners() {
		refreshView.setOnHeaderRefreshListener(new ZhuantiRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new ZhuantiLoadMoreListener(this));
		refreshView.setmStateListener(new ZhuantiStateListener(this));
		listView.setOnItemClickListener(new ZhuantiItemClickListener(this));
		errorLayout.setOnClickListener(new ZhuantiRetryClickListener(this));
		detailManager.setNextMarginListener(new ZhuantiNextMarginListener(this));
	}

	final int loadPage(int requestPage, boolean append) {
		// The return value of getArticlesByTag goes back to the listeners, which test it for 1.
		return ApiClient.getArticlesByTag("活动", requestPage, new ZhuantiListCallBack(this, requestPage, append));
	}
}
