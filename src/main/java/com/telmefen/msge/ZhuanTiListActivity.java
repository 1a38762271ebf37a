package com.telmefen.msge;

import android.os.Bundle;

import com.telmefen.msge.adapter.ArticleListAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.bean.ArticleListInfo;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.database.ArticleDetailManager;
import com.library.util.LogUtil;

import java.util.ArrayList;

/**
 * List screen for 专题 items: the articles of all specials, page by page as the server serves them,
 * with pull-to-refresh, and an error layout when the first request fails.
 */
public class ZhuanTiListActivity extends BaseActivity{
	PullToRefreshView refreshView;
	private ViewPageListView listView;
	LoadErrorRelativeLayout loadErrorLayout;
	ArticleListAdapter adapter;
	ArrayList<ArticleListInfo> articles = new ArrayList<ArticleListInfo>();
	int currentPage = 1;
	int nextPage = 1;
	ArticleDetailManager detailManager;
	/**
	 * Asks for a page of special content with an empty special id (all specials). The callback is told
	 * which page was requested and whether the detail pager asked for it.
	 */
	int requestArticles(int page,boolean fromPager){
		return ApiClient.getSpecialContent("", page,new ZhuanTiPageCallback(this, page, fromPager));
	}
	private void bindListeners(){
		refreshView.setOnHeaderRefreshListener(new ZhuanTiHeaderListener(this));
        refreshView.setOnFooterRefreshListener(new ZhuanTiFooterListener(this));
        refreshView.setmStateListener(new StateChangeListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        loadErrorLayout.setOnClickListener(new ErrorRetryListener(this));
	}
	/**
	 * Hands detailManager the tids from currentPosition to the end of the list. A position at or
	 * past the end gives an empty list.
	 */
	final void setNextTids(int currentPosition){
		ArrayList<String> tids = new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>"+currentPosition);
		tids.clear();
		for(int j=currentPosition; j<articles.size();j++){							
			tids.add(articles.get(j).tid);
		}
		detailManager.setNextTidArray(tids);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.zhuanti_list_layout);
		loadErrorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		refreshView=(PullToRefreshView) findViewById(R.id.zhuanti_list_pull);
		listView=(ViewPageListView) findViewById(R.id.zhuanti_list);
		detailManager = ((MyApplication)getApplicationContext()).getArticleDetailManager();
		
		titleView.setText("专题");
		adapter = new ArticleListAdapter(this,articles);
		listView.setAdapter(adapter);
		listView.setmRefresh(refreshView);
		bindListeners();
		loadErrorLayout.showLoading();
		// A return value of 1 means the request was not sent, so the error layout replaces the
		// loading state.
		if(requestArticles(1,false)==1){
			loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
		// Registered after the first request has been issued.
		detailManager.setNextMarginListener(new NextMarginListener(this));
	}
}
