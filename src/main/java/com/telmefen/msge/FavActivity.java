/*
 * Shows the user's favorite articles. Cached summaries stored under key "-3" and the user's uid
 * appear first, and each onResume then requests page 1 from ApiClient. summaries is the list
 * ArticleAdapter draws from; pull-down, pull-up, item tap, long press and retry are each handled
 * by a separate listener class. setNextTids and FavNextMarginListener feed the application-wide
 * ArticleDetailManager, which DetailActivity reads for its next-article button.
 */
package com.telmefen.msge;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.telmefen.msge.adapter.ArticleAdapter;
import com.telmefen.msge.api.ApiClient;
import com.dralafen.FileCache;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.database.ArticleDetailManager;
import com.jalretix.WebSummaryMode;

import java.util.ArrayList;

public class FavActivity extends BaseActivity {
	
	ArticleAdapter adapter;
	
	private ViewPageListView listView;
	
	PullToRefreshView refreshView;

	FileCache cache;
	
	private MainActivity mainActivity;
	
	LoadErrorRelativeLayout loadingLayout;
	
	ArticleDetailManager detailManager;
	
	int pageNo = 1;
	
	int pageCount = 1;
	
	ArrayList<WebSummaryMode> summaries = new ArrayList<WebSummaryMode>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.fav_layout);
		
		initViews();
		
		loadCachedFavs();
		
		setListeners();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The error view appears only when the request could not be started and there is nothing
		// cached to show.
		if(requestFavs(1, false)==1&&summaries.size()==0){
			loadingLayout.setVisibility(View.VISIBLE);
			loadingLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}
	
	/**
	 * 请求收藏列表
	 */
	int requestFavs(int pageNo, boolean updateNextTids){
		// pageNo and updateNextTids are handed to the callback that receives the page.
		return ApiClient.getCollectedArticles(MyApplication.getUserToken(this), pageNo, new FavListCallBack(this,pageNo,updateNextTids));
	}
	
	private void initViews(){
		refreshView = (PullToRefreshView) findViewById(R.id.fav_pull);
		listView =(ViewPageListView) findViewById(R.id.fav_list);
		loadingLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		titleView.setText("收藏");
		adapter = new ArticleAdapter(this, summaries, false);
		listView.setAdapter(adapter);
		listView.setmRefresh(refreshView);
		detailManager = ((MyApplication)getApplicationContext()).getArticleDetailManager();
		cache = new FileCache(this, "missge");
	}
	
	/**
	 * 取消收藏
	 * @param tid
	 */
	void cancelFavorite(String tid,int position){
		// Uses the same collectArticle call as adding a favorite; DeleteFavCallBack gets the list
		// position.
		ApiClient.collectArticle(MyApplication.getUserToken(FavActivity.this), tid, new DeleteFavCallBack(FavActivity.this,FavActivity.this,position));
	}
	
	private void setListeners(){
		refreshView.setOnHeaderRefreshListener(new FavRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new FavLoadMoreListener(this));
		refreshView.setmStateListener(new FavStateListener(this));
		loadingLayout.setOnClickListener(new FavRetryClickListener(this));
		listView.setOnItemClickListener(new FavItemClickListener(this));
		listView.setOnItemLongClickListener(new FavItemLongClickListener(this));
		
		// The loading view is shown before the first request's reply arrives.
		loadingLayout.showLoading();

		detailManager.setNextMarginListener(new FavNextMarginListener(this));
	}
	
	/**
	 * Copies the tids from position to the end of the list. Example: with five summaries and
	 * position 2, the list holds the tids of items 2, 3 and 4.
	 */
	final void setNextTids(int position){
		ArrayList<String> nextTids = new ArrayList<String>();
		nextTids.clear();
		for(int i=position;i<summaries.size();i++){
			nextTids.add(summaries.get(i).tid);
		}
		detailManager.setNextTidArray(nextTids);
	}
	
	/**
	 * 本地缓存获取
	 */
	private void loadCachedFavs(){
		//本地缓存获取
		if(MyApplication.uid!=null&&MyApplication.uid.length()>0
				&&cache.getSummaryList("-3",MyApplication.uid)!=null){
			// Runs only when a uid is set. The cache is read twice, once to test for null and once
			// to append.
			summaries.addAll(summaries.size(), cache.getSummaryList("-3",MyApplication.uid));
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 弹出确认框
	 */
	final void confirmCancel(final int position){
		AlertDialog.Builder builder = new AlertDialog.Builder(FavActivity.this);
		builder.setMessage("亲，确定要取消这篇文章的收藏吗?"); 
		builder.setTitle("提示");
		// The positive button carries the cancel label and dismisses; the negative one carries the
		// confirm label and passes position to FavDeleteConfirmListener.
		builder.setPositiveButton("取消",new FavDismissListener(this));
		builder.setNegativeButton("确认", new FavDeleteConfirmListener(this, position));
		builder.create().show();
	}


}
