/*
 * Shows the 问答 article list under a banner image in a pull-to-refresh list, and passes
 * ArticleDetailManager the tids from a tapped item onward. onCreateView runs initData,
 * createContentView, setupListeners and loadInitialData in that order, because the adapter needs
 * items and the listeners need the views. loadWendaPage sends each list request with a
 * WendaListCallBack that updates items, paging and the footer. loadTopBanner fills topImage
 * through WendaTopBannerCallBack. WendaNextMarginListener, registered on the manager, requests
 * further pages in append mode.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmefen.msge.adapter.WendaAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.database.ArticleDetailManager;
import com.library.util.LogUtil;
import com.jalretix.WebSummaryMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.account.ImageOptions;

import java.util.ArrayList;

public class WendaFragment extends PlaceholderFragment {
	PullToRefreshView pullRefresh;
	MainActivity activity;
	private ViewPageListView listView;
	/**
	 * Shared with WendaAdapter and the callbacks; because of the list header, item index i sits at
	 * list position i+1.
	 */
	ArrayList<WebSummaryMode> items;
	WendaAdapter adapter;
	LoadErrorRelativeLayout loadLayout;
	ImageView topImage;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	ArticleDetailManager articleManager;

	/**
	 * currentPage is the last loaded page and totalPages the server's count; both change only when
	 * a reply reports page_count above 0.
	 */
	int currentPage = 1;
	int totalPages = 1;

	/**
	 * 加载列表数据.
	 * 
	 * @param page
	 *            页面的页码.
	 * @return 加载状态.
	 */
	final int loadWendaPage(int page, boolean isAppend) {
		// With isAppend true, the callback also resends the tid list to the manager after merging;
		// WendaNextMarginListener passes true, while the refresh, retry and first loads pass
		// false.
		return ApiClient.getArticlesByTag("问答", page, new WendaListCallBack(this, page, isAppend));
	}

	private View createContentView(LayoutInflater inflater, ViewGroup container) {
		View rootView = inflater.inflate(R.layout.zt_wenda_layout, container, false);
		pullRefresh = (PullToRefreshView) rootView.findViewById(R.id.wenda_pullrefresh);

		View headerContent = inflater.inflate(R.layout.wenda_head_layout, null);
		RelativeLayout headLayout = (RelativeLayout) headerContent.findViewById(R.id.wenda_head_ly);
		topImage = (ImageView) headerContent.findViewById(R.id.wenda_top_img);

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		ViewGroup.LayoutParams params = headLayout.getLayoutParams();
		// The header height is a fixed ratio of screen width: 1080px wide gives 1080 / 3.2 =
		// 337.5, truncated to 337.
		params.height = (int) (displayMetrics.widthPixels / 3.2f);
		headLayout.setLayoutParams(params);
		listView = (ViewPageListView) rootView.findViewById(R.id.wenda_list);
		// As a non-selectable header it takes no clicks but still holds position 0, which is why
		// item positions elsewhere are shifted by one.
		listView.addHeaderView(headerContent, null, false);
		loadLayout = (LoadErrorRelativeLayout) rootView.findViewById(R.id.load_layout);
		// activity and items must already be set by onAttach and initData when this runs.
		adapter = new WendaAdapter(activity, items);
		listView.setAdapter(adapter);
		listView.setmRefresh(pullRefresh);
		return rootView;
	}

	/**
	 * 初始数据对象.
	 */
	private void initData() {
		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptions.build(R.drawable.wenda_top_img_bg);
		items = new ArrayList<WebSummaryMode>();
		// The cast requires the application context to be a MyApplication.
		articleManager = ((MyApplication) activity.getApplicationContext()).getArticleDetailManager();

	}

	/**
	 * Takes a list position, where the header is 0, and collects the tids from that position's
	 * item to the end; position 3 with 10 items gives items 2 through 9, eight tids. The position
	 * must be at least 1.
	 */
	final void setNextTidList(int position) {
		ArrayList<String> tidList = new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>" + position);
		tidList.clear();
		for (int i = position - 1; i < items.size(); i++) {
			tidList.add(items.get(i).tid);
		}
		// The manager gets a new list on every call.
		articleManager.setNextTidArray(tidList);
	}

	private void setupListeners() {

		pullRefresh.setOnHeaderRefreshListener(new WendaHeaderRefreshListener(this));
		pullRefresh.setOnFooterRefreshListener(new WendaFooterRefreshListener(this));
		pullRefresh.setmStateListener(new WendaStateListener(this));

		listView.setOnItemClickListener(new WendaItemClickListener(this));
		loadLayout.setOnClickListener(new WendaRetryListener(this));
	}

	private void loadInitialData() {
		this.loadTopBanner();
		// The banner request goes out first, and its result does not affect the list; a return of
		// 1 shows the network error.
		if (loadWendaPage(1, false) == 1) {
			loadLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
		articleManager.setNextMarginListener(new WendaNextMarginListener(this));
	}

	final void loadTopBanner() {
		ApiClient.getAnswerAds(new WendaTopBannerCallBack(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws if the host activity is not a MainActivity.
		this.activity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initData();
		View rootView = createContentView(inflater, container);
		setupListeners();
		loadInitialData();
		return rootView;
	}
}
