/*
 * Shows the article list found for a search keyword that arrives as the "keyword" intent extra.
 * onCreate sets the layout and calls initViews, which reads the keyword and binds the adapter to
 * the summaries list. bindListeners then attaches pull-to-refresh, retry, item-click and
 * next-article listeners, each holding this activity, and page 1 is requested. Search replies come
 * back through a callback that is given the requested page and a load-more flag. summaries,
 * currentPage and pageCount are the state that the listeners and callbacks share.
 */
package com.telmefen.msge;

import android.os.Bundle;

import com.telmefen.msge.adapter.ArticleAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.database.ArticleDetailManager;
import com.database.KeyWordResult;
import com.library.util.LogUtil;
import com.jalretix.WebSummaryMode;

import java.util.ArrayList;

/**
 * 关键字搜索结果的文章列表
 */
public class KeyWordResultActivity extends BaseActivity {
	PullToRefreshView pullToRefresh;
	private ViewPageListView resultList;
	com.telmefen.msge.adapter.ArticleAdapter resultAdapter;
	LoadErrorRelativeLayout loadErrorLayout;
	private KeyWordResult keyWordResult;
	private    String keyword;
	int currentPage=1,pageCount=1;
	ArrayList<WebSummaryMode> summaries = new ArrayList<WebSummaryMode>();
	ArticleDetailManager articleDetailManager;
	

	
	/**
	 * Returns whatever ApiClient.searchArticles returns. The callback receives this activity, the
	 * requested page and the load-more flag.
	 */
	int searchPage(int page,boolean isLoadMore){
		return  ApiClient.searchArticles(keyword, page, new KeyWordSearchCallBack(this,page,isLoadMore));
		
	}

	
	private void initViews() {
		keyword=getIntent().getStringExtra("keyword");
		keyWordResult = ((MyApplication) getApplication()).getKeyWordResult();
		pullToRefresh = (PullToRefreshView) findViewById(R.id.fav_pull);
		resultList = (ViewPageListView) findViewById(R.id.fav_list);
		loadErrorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		// When the intent carried no keyword, or an empty one, the title keeps its layout default.
		if(keyword!=null&&keyword.length()>0){
			titleView.setText(keyword);
		}
		// The adapter is given this same summaries list instance, so rows come from whatever
		// summaries holds.
		resultAdapter = new ArticleAdapter(this,summaries, false);
		resultList.setAdapter(resultAdapter);
		resultList.setmRefresh(pullToRefresh);
		// This is the application-wide manager. It must be assigned here, before bindListeners
		// registers a listener on it and before setNextTids uses it.
		articleDetailManager = ((MyApplication) getApplicationContext())
				.getArticleDetailManager();
	}

	
	private void bindListeners() {
		pullToRefresh.setOnHeaderRefreshListener(new KeyWordRefreshListener(this));
		pullToRefresh.setOnFooterRefreshListener(new KeyWordLoadMoreListener(this));
		pullToRefresh.setmStateListener(new KeyWordScrollListener(this));
		loadErrorLayout.setOnClickListener(new KeyWordRetryClickListener(this));
		resultList.setOnItemClickListener(new KeyWordItemClickListener(this));
		articleDetailManager.setNextMarginListener(new KeyWordNextMarginListener(this));
	}

	/**
	 * Collects the tids of the row at position and of every row after it, in list order, and hands
	 * them to the shared manager. Example: with 5 summaries and position 3, the tids of items 3
	 * and 4 are passed. A position at or past the size passes an empty list.
	 */
	final void setNextTids(int position){
		ArrayList<String> nextTids=new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>"+position);
		nextTids.clear();
		for (int i = position; i <summaries.size(); i++) {
			nextTids.add(summaries.get(i).tid);
		}
		articleDetailManager.setNextTidArray(nextTids);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.fav_layout);
		// Must follow initViews, because the listeners are attached to the views and to the
		// manager assigned there.
		initViews();
		bindListeners();
		//加载搜索数据
		searchPage(1, false);
	}

}
