/*
 * Home screen: a pull-to-refresh article list whose header holds an auto-advancing banner pager
 * with a dot indicator, and whose title opens a tag popup. onCreateView runs initServices,
 * createContentView, setListeners and initData in that order, because later steps use fields that
 * earlier ones set. The callback, listener, adapter and handler classes of this package read and
 * write the fragment's package-private fields, so dataList, slideList, currentPage, totalPages and
 * slideIndex are state shared between them. Content is first filled from FileCache, then network
 * callbacks clear and replace it and notify the adapters.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.dralafen.FileCache;
import com.telmefen.msge.adapter.ArticleAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.TagPopupView;
import com.telmefen.msge.view.ViewPageListView;
import com.account.ImageOptions;
import com.database.ArticleDetailManager;
import com.library.util.DensityUtil;
import com.library.util.LogUtil;
import com.jalretix.HomeSlideMode;
import com.jalretix.WebSummaryMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * DotSource lets DotIndicatorAdapter ask for the slide count and the selected slide index.
 */
public class HomeFragment extends PlaceholderFragment implements
		OnPageChangeListener, View.OnClickListener, AbsListView.OnScrollListener, DotIndicatorAdapter.DotSource {
	PullToRefreshView refreshView;
	private TextView titleView;
	private FrameLayout topLayout;
	private ViewPageListView listView;
	private LoadErrorRelativeLayout loadErrorLayout;
	ViewPager slidePager;
	private GridView dotGrid;
	private HomeSlideAdapter slideAdapter;
	private DotIndicatorAdapter dotAdapter;
	ArticleAdapter listAdapter;
	MainActivity activity;
	ArticleDetailManager detailManager;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	FileCache cacheManager;
	TagPopupView tagPopup;
	/**
	 * Both fields start at 1 and change only in ArticleListCallback after a successful parse. The
	 * footer listener, the header listener and NextMarginCallback compute their next request from
	 * them.
	 */
	int currentPage = 1;
	int totalPages = 1;

	ArrayList<WebSummaryMode> dataList = new ArrayList<WebSummaryMode>();
	ArrayList<HomeSlideMode> slideList = new ArrayList<HomeSlideMode>();
	private ArrayList<WebSummaryMode> topList = new ArrayList<WebSummaryMode>();

	/**
	 * Set in onPageSelected. SlideHandler reads it to pick the next slide, and getDotIndex reads
	 * it to highlight a dot.
	 */
	int slideIndex = 0;

	public int getDotCount() {
		return slideList.size();
	}

	public int getDotIndex() {
		return slideIndex;
	}

	/**
	 * Drives the banner auto-advance: onStart posts message 0 after 5 s, SlideHandler re-posts it
	 * after each step, and onStop removes it.
	 */
	Handler handler = new SlideHandler(this);

	/**
	 * The int from ApiClient.getIndexChoice is passed straight back; callers stop the refresh
	 * indicator when it equals 1.
	 */
	private int requestArticles(int page, boolean refresh) {
		return ApiClient.getIndexChoice(page, null, new ArticleListCallback(
				this, page, refresh));
	}

	/**
	 * Static bridges like this let the package's listener and callback classes reach this
	 * fragment's private methods.
	 */
	static int loadArticles(HomeFragment fragment, int page, boolean refresh) {
		return fragment.requestArticles(page, refresh);
	}

	private View createContentView(LayoutInflater inflater, ViewGroup container) {
		View layout = inflater.inflate(R.layout.home_layout, container, false);
		refreshView = (PullToRefreshView) layout
				.findViewById(R.id.home_pull);
		titleView = (TextView) layout.findViewById(R.id.top_title_txt);
		titleView.setText("首页");

		View headerView = inflater.inflate(R.layout.homepage_top_layout, null);
		topLayout = (FrameLayout) headerView.findViewById(R.id.home_top_layout);
		slidePager = (ViewPager) headerView.findViewById(R.id.home_slid_page);
		dotGrid = (GridView) headerView.findViewById(R.id.dot_grid);
		// Taken from the MyApplication instance rather than created here, so it is not tied to
		// this fragment's view.
		detailManager = ((MyApplication) activity.getApplicationContext()).getArticleDetailManager();

		slideAdapter = new HomeSlideAdapter(this);
		dotAdapter = new DotIndicatorAdapter(this, activity);
		slidePager.setAdapter(slideAdapter);
		dotGrid.setAdapter(dotAdapter);

		listView = (ViewPageListView) layout.findViewById(R.id.home_list);
		// Added as a non-selectable header at list position 0, which is why ListItemClickListener
		// subtracts one from the clicked position.
		listView.addHeaderView(headerView, null, false);

		loadErrorLayout = (LoadErrorRelativeLayout) layout
				.findViewById(R.id.load_layout);

		// dataList is never reassigned; the callbacks mutate it in place and then call
		// notifyDataSetChanged on this adapter.
		listAdapter = new ArticleAdapter(getActivity(), dataList, false);
		listView.setAdapter(listAdapter);
		listView.setmRefresh(refreshView);

		tagPopup = new TagPopupView(activity);
		tagPopup.setItemListener(new TagClickListener(this));
		return layout;
	}

	// Hands the tids from the given position onwards to the detail manager for "next article" paging
	private void updateNextTids(int position) {
		ArrayList<String> nextTids = new ArrayList<String>();
		LogUtil.e("TAG", "setNextTid   position=======>" + position);
		nextTids.clear();
		// Position 3 with 10 items sends the tids at indexes 3 to 9; a position at or past the end
		// sends an empty list.
		for (int i = position; i < dataList.size(); i++)
			nextTids.add(dataList.get(i).tid);
		detailManager.setNextTidArray(nextTids);
	}

	static void setNextTids(HomeFragment fragment, int position) {
		fragment.updateNextTids(position);
	}

	static void startDetail(HomeFragment fragment, String tid) {
		fragment.openDetail(tid);
	}

	static void startTypeList(HomeFragment fragment, String tag_id, String tag_name) {
		fragment.openTypeList(tag_id, tag_name);
	}

	private void openDetail(String tid) {
		Intent intent = new Intent(activity,
                DetailActivity.class);
		intent.putExtra("tid", tid);
		activity.startActivity(intent);
	}

	private void openTypeList(String tag_id, String tag_name) {
		Intent intent = new Intent(activity,
                TypeListActivity.class);
		intent.putExtra("tag_id", tag_id);
		intent.putExtra("tag_name", tag_name);
		activity.startActivity(intent);
	}

	private void initServices() {
		imageLoader = ImageLoader.getInstance();
		// loadCache reads the banner list and the summary lists under keys "-1" and "-2" from this
		// cache.
		cacheManager = new FileCache(activity, "missge");
		imageOptions = ImageOptions.build(R.drawable.home_normal_img);
	}

	private void resizeDotGrid(int numColumns) {
		ViewGroup.LayoutParams gridParams = dotGrid
				.getLayoutParams();
		// Each dot gets 15 dp, converted to pixels by DensityUtil; for example, 5 slides give a
		// width of 75 dp.
		gridParams.width = DensityUtil.dp2px(activity,
				15) * numColumns;
		dotGrid.setLayoutParams(gridParams);
	}

	private void setListeners() {
		slidePager.setOnPageChangeListener(this);
		titleView.setOnClickListener(this);
		listView.setOnScrollListener(this);
		refreshView.setOnHeaderRefreshListener(new HomeHeaderRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new HomeFooterRefreshListener(this));
		refreshView.setmStateListener(new RefreshStateListener(this));
		slidePager.setOnTouchListener(new SlideTouchListener(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	private void initData() {
		// The cache is loaded before the requests, so cached items appear at once; the page-1 and
		// banner responses then clear them and replace them.
		loadCache();
		requestArticles(1, false);
		loadSlides();

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		LogUtil.e("TAG", "屏幕分辨率为:" + metrics.widthPixels + " * " + metrics.heightPixels);

		ViewGroup.LayoutParams lp = topLayout.getLayoutParams();
		// The banner height follows the screen width: 1080 px wide gives (int)(1080 / 1.88) = 574
		// px.
		lp.height = (int) (metrics.widthPixels / 1.88f);
		topLayout.setLayoutParams(lp);

		// When the detail manager asks for more, NextMarginCallback loads the next page with
		// refresh set, or calls lastPage when none remain.
		detailManager.setNextMarginListener(new NextMarginCallback(this));
	}

	private void loadCache() {
		if (cacheManager.getBannerList() != null) {
			slideList.addAll(slideList.size(), cacheManager.getBannerList());
			refreshSlides();
		}
		if (cacheManager.getSummaryList("-1", null) != null) {
			dataList.addAll(dataList.size(), cacheManager
					.getSummaryList("-1", null));
			listAdapter.notifyDataSetChanged();
		}
		if (cacheManager.getSummaryList("-2", null) != null) {
			topList.addAll(topList.size(), cacheManager
					.getSummaryList("-2", null));
		}
	}

	/**
	 * Updates the pager, the dot column count and the dot width together so that all three match
	 * slideList. Called after the cache load and after each accepted banner response.
	 */
	final void refreshSlides() {
		slideAdapter.notifyDataSetChanged();
		// One column per slide keeps all the dots on a single row; for example, 4 slides give 4
		// columns.
		dotGrid.setNumColumns(slideList.size());
		dotAdapter.notifyDataSetChanged();
		resizeDotGrid(slideList.size());
	}

	public void loadSlides() {
		ApiClient.getSlides(new HomeSlideCallback(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be MainActivity; any other host throws ClassCastException
		// here.
		this.activity = (MainActivity) activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_title_txt:
			// Shows the tag popup centred over the refresh view; TagClickListener dismisses it and
			// opens the chosen tag.
			tagPopup.showAtLocation(refreshView, Gravity.CENTER, 0, 0);
			return;
		default:
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initServices();
		View layout = createContentView(inflater, container);
		setListeners();
		initData();
		return layout;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// notifyDataSetChanged only schedules the redraw, so the dots read the updated slideIndex
		// through getDotIndex when they are laid out.
		dotAdapter.notifyDataSetChanged();
		slideIndex = position;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start posts one message 0, and onStop removes any pending one, so a stop and
		// restart keeps a single chain of timer messages.
		handler.sendEmptyMessageDelayed(0, 5000L);
	}

	@Override
	public void onStop() {
		super.onStop();
		handler.removeMessages(0);
	}
}
