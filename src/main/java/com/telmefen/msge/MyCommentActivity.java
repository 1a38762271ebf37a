/*
 * Lists the signed-in user's own comments, with pull-to-refresh paging. onCreate creates the empty
 * list, builds the views and an adapter over that list, and then bindListeners attaches the
 * listeners and requests page 1 with the stored token. Each comment row carries an article tid,
 * and setNextTids passes these tids to the shared ArticleDetailManager.
 */
package com.telmefen.msge;

import android.os.Bundle;

import com.telmefen.msge.adapter.MyCommentAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.database.ArticleDetailManager;
import com.library.util.LogUtil;
import com.jalretix.MyCommentItemMode;

import java.util.ArrayList;

/**
 * 我的评论
 * 
 * 
 */
public class MyCommentActivity extends BaseActivity {
	PullToRefreshView pullToRefresh;
	private ViewPageListView listView;
	MyCommentAdapter adapter;
	ArrayList<MyCommentItemMode> comments;
	LoadErrorRelativeLayout loadErrorLayout;
	private MainActivity host;
	ArticleDetailManager articleDetailManager;
	int currentPage=1,loadedPage=1;

	/**
	 * The callback receives this activity and the requested page. bindListeners treats a return
	 * value of 1 as a failure to start the request.
	 */
	int loadComments(int page,boolean isLoadMore){
		return ApiClient.getMyComments(MyApplication.getUserToken(this), page, new MyCommentResponseCallBack(this,page));
		
	}

	/**
	 * Must run before initViews, which hands this list to the adapter.
	 */
	private void initList(){
		comments=new ArrayList<MyCommentItemMode>();
	}
	private void initViews() {
		pullToRefresh = (PullToRefreshView) findViewById(R.id.my_comment_pull);
		listView = (ViewPageListView) findViewById(R.id.my_comment_list);
		loadErrorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		titleView.setText("我的评论");
		adapter=new MyCommentAdapter(this,comments);
		listView.setAdapter(adapter);
		listView.setmRefresh(pullToRefresh);
		articleDetailManager = ((MyApplication) getApplicationContext())
				.getArticleDetailManager();
	}
	
	/**
	 * Passes the tids of the comment at position and of every comment after it, in order. Example:
	 * with 4 comments and position 1, the tids of items 1, 2 and 3 are passed. A position at or
	 * past the size passes an empty list.
	 */
	final void setNextTids(int position){
		ArrayList<String> nextTids=new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>"+position);
		nextTids.clear();
		for (int i = position; i <comments.size(); i++) {
			nextTids.add(comments.get(i).tid);
		}
		articleDetailManager.setNextTidArray(nextTids);
	}
	private void bindListeners() {
		pullToRefresh.setOnHeaderRefreshListener(new MyCommentHeaderRefreshListener(this));
		pullToRefresh.setOnFooterRefreshListener(new MyCommentFooterRefreshListener(this));
		pullToRefresh.setmStateListener(new MyCommentStateListener(this));
		loadErrorLayout.setOnClickListener(new MyCommentRetryClickListener(this));
		listView.setOnItemClickListener(new MyCommentItemClickListener(this));
		articleDetailManager.setNextMarginListener(new MyCommentNextMarginListener(this));
		// The loading view is shown first and is replaced with the network error view at once when
		// loadComments returns 1.
		loadErrorLayout.showLoading();
		if (loadComments(1,false)==1) {
			loadErrorLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.my_comment_layout);
		// The list must exist before initViews builds the adapter, and the views must exist before
		// bindListeners attaches listeners to them.
		initList();
		initViews();
		bindListeners();
	}

}
