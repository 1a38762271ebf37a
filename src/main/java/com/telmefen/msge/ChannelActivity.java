/*
 * Lists the article summaries of one special section, identified by the "sid" extra, loading them
 * page by page through ApiClient.getSpecialContent. channelAdapter displays the summaries list.
 * Refresh, load-more, state, item-click and retry handling are separate listener classes that each
 * receive this activity and can reach its package-private fields and methods. setNextTidsFrom
 * hands the tids that follow a position to the application-wide ArticleDetailManager, and
 * NextPageListener is registered as that manager's next-margin listener.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.account.ImageOptions;
import com.database.ArticleDetailManager;
import com.library.util.LogUtil;
import com.jalretix.WebSummaryMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 
 * @className: ChannelActivity
 *
 * @description: 专题频道
 *		
 */
public class ChannelActivity extends BaseActivity {

	private ViewPageListView listView ;
	
	PullToRefreshView refreshView;
	LoadErrorRelativeLayout loadErrorLayout;
	com.telmefen.msge.adapter.ArticleAdapter channelAdapter;
	
	private String sectionId;
	
	private View headerView;
	private ImageView headerImage;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	
	ArticleDetailManager articleManager;
	ArrayList<WebSummaryMode> summaries = new ArrayList<WebSummaryMode>();
	
	/**
	 * Both page counters start at 1 and are not changed within this class.
	 */
	int currentPage = 1;
	int lastPage = 1;
	
	/**
	 * Returns ApiClient's status code; onCreate treats 1 as a network failure. PageCallback gets
	 * the page number and whether the load came from a pull-down.
	 */
	int requestPage(int page, boolean pullDown) {
		return ApiClient.getSpecialContent(sectionId, page, new PageCallback(this, page, pullDown));
	}
	
	private void initListeners() {
		refreshView.setOnHeaderRefreshListener(new ChannelRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new ChannelLoadMoreListener(this));
		refreshView.setmStateListener(new ChannelStateListener(this));
		listView.setOnItemClickListener(new ChannelItemClickListener(this));
		loadErrorLayout.setOnClickListener(new RetryClickListener(this));
	}
	
	/**
	 * 在指定位置，将其后面的文章的tid关联起来
	 * @param position
	 */
	final void setNextTidsFrom(int position) {
		ArrayList<String> tids = new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>"+position);
		tids.clear();
		// Collects the tids from position to the end. For example, position 2 with 5 summaries
		// gives the tids of items 2, 3 and 4, and a position at or past the size gives an empty
		// list.
		for (int i = position; i < summaries.size(); i++) {
			tids.add(summaries.get(i).tid);
		}
		articleManager.setNextTidArray(tids);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.channel_layout);
		Intent data = getIntent();
		sectionId = data.getStringExtra("sid");

		loadErrorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		refreshView = (PullToRefreshView) findViewById(R.id.channel_pull);
		listView = (ViewPageListView) findViewById(R.id.channel_list);
		// The manager comes from the application object, so every activity that uses it sees the
		// same instance.
		articleManager = ((MyApplication) getApplicationContext()).getArticleDetailManager();

		titleView.setText("详情");

		channelAdapter = new com.telmefen.msge.adapter.ArticleAdapter(this, summaries, false);
		listView.setAdapter(channelAdapter);
		// Links the list to the pull-to-refresh view that contains it.
		listView.setmRefresh(refreshView);
		initListeners();
		
		// Loading is shown before the first request, and is replaced at once by the network error
		// view when the request returns 1.
		loadErrorLayout.showLoading();
		if(requestPage(1, false) == 1) {
			loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}

		// The options use home_normal_img as their placeholder drawable.
		displayOptions = ImageOptions.build(R.drawable.home_normal_img);
		imageLoader = ImageLoader.getInstance();
		
		// The passed header image url is read but not used; the header stays hidden.
		String headImgUrl = "";
		getIntent().getStringExtra("channel_headimg_url");
		if (headImgUrl != null && headImgUrl.length() > 0) {
			headerView = LayoutInflater.from(this).inflate(R.layout.channel_head_layout, null);
			headerImage = (ImageView) headerView.findViewById(R.id.channel_head_img);
			listView.addHeaderView(headerView, null, false);
			imageLoader.displayImage(headImgUrl, headerImage, displayOptions);
		}
		
		// Registered last, after the adapter and the first page request are in place.
		articleManager.setNextMarginListener(new NextPageListener(this));
	}
}
