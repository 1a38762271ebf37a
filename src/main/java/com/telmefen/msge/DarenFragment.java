/*
 * Shows the list tagged 达人 in a pull-to-refresh staggered grid, one page at a time. loadPage
 * starts a request whose DarenListCallBack fills items, currentPage and totalPages and refreshes
 * the adapter. The refresh, load-more and retry listeners each call loadPage based on those
 * fields. onAttach must run before onCreateView, because setupListeners builds the adapter with
 * the activity.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmefen.msge.adapter.DarenAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.stagger.pulltorefresh.PullMode;
import com.telmefen.msge.view.stagger.pulltorefresh.PullToRefreshStaggeredGridView;
import com.jalretix.ZhuantiListMode;

import java.util.ArrayList;

public class DarenFragment extends PlaceholderFragment {
	PullToRefreshStaggeredGridView gridView;
	private MainActivity activity;
	DarenAdapter adapter;
	/**
	 * The same list object is held by DarenAdapter and written by DarenListCallBack, which clears
	 * it for page 1 and appends for later pages.
	 */
	ArrayList<ZhuantiListMode> items = new ArrayList<ZhuantiListMode>();

	/**
	 * currentPage is the last page that loaded and totalPages the count from the reply; load-more
	 * proceeds only while totalPages > currentPage.
	 */
	int currentPage = 1;
	int totalPages = 1;

	LoadErrorRelativeLayout loadLayout;

	/**
	 * 加载列表数据.
	 * 
	 * @param page
	 *            页面的页码.
	 * @return 加载状态.
	 */
	final int loadPage(int page) {
		// Callers act on the return value: 1 leads to the network-error view, and
		// DarenRetryListener treats 0 as grounds to show the loading view.
		return ApiClient.getSpecialsByTag("达人", page, new DarenListCallBack(this, page));
	}

	private void setupListeners() {

		// Pulling works only from the start; later pages come through the load-more listener
		// instead.
		gridView.setMode(PullMode.PULL_FROM_START);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		adapter = new DarenAdapter(activity, items);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		gridView.setOnRefreshListener(new DarenRefreshListener(this));
		gridView.setOnLoadmoreListener(new DarenLoadMoreListener(this));
		loadLayout.setOnClickListener(new DarenRetryListener(this));

	}

	/**
	 * 初始数据.
	 */
	private void showInitialState() {
		loadLayout.showLoading();
		// Only a return of 1 switches to the error at once; otherwise the loading view stays until
		// the callback answers.
		if (loadPage(1) == 1) {
			loadLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws if the host activity is not a MainActivity.
		this.activity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.zt_daren_layout, container, false);
		gridView = (PullToRefreshStaggeredGridView) rootView.findViewById(R.id.daren_gridview);
		loadLayout = (LoadErrorRelativeLayout) rootView.findViewById(R.id.load_layout);
		setupListeners();
		showInitialState();
		return rootView;
	}
}
