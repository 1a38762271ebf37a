/*
 * Shows the 推荐 list in a ListView inside a PullToRefreshView. onCreateView inflates the layout,
 * adds a decoration header and footer and binds SpecialAdapter to items. setupListeners then wires
 * the header, footer, toggle and retry listeners and starts the first load. Each request goes
 * through loadPage, whose SpecialFragmentListCallBack fills items and the page fields and turns
 * the footer pull on or off.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmefen.msge.adapter.SpecialAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.jalretix.ZhuantiListMode;

import java.util.ArrayList;

/**
 * List of items tagged "推荐", with header and footer pull actions. Pages are 1-based, and paging
 * state is kept by SpecialFragmentListCallBack.
 */
public class SpecialFragment extends PlaceholderFragment {
	PullToRefreshView pullRefresh;
	LoadErrorRelativeLayout loadLayout;
	private MainActivity activity;
	private ViewPageListView listView;
	SpecialAdapter adapter;
	ArrayList<ZhuantiListMode> items;

	/**
	 * currentPage is the last loaded page; the footer pull stays enabled while totalPages >
	 * currentPage.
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
	final int loadPage(int page) {
		// A return of 1 leads callers to show the network error or stop the pull;
		// SpecialFragmentRetryListener shows the loading view on 0.
		return ApiClient.getSpecialsByTag("推荐", page, new SpecialFragmentListCallBack(this, page));
	}

	private void setupListeners() {

		pullRefresh.setOnHeaderRefreshListener(new SpecialHeaderRefreshListener(this));
		pullRefresh.setOnFooterRefreshListener(new SpecialFooterRefreshListener(this));
		pullRefresh.setmStateListener(new SpecialFragmentStateListener(this));
		loadLayout.setOnClickListener(new SpecialFragmentRetryListener(this));
		// The loading view goes up before the first request; a return of 1 replaces it at once
		// with the network-error view.
		loadLayout.showLoading();
		if (loadPage(1) == 1) {
			loadLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.special_layout, container, false);

		pullRefresh = (PullToRefreshView) rootView.findViewById(R.id.special_pullrefresh);
		loadLayout = (LoadErrorRelativeLayout) rootView.findViewById(R.id.load_layout);
		listView = (ViewPageListView) rootView.findViewById(R.id.special_list);

		View headTopView = inflater.inflate(R.layout.zhuanti_page_top_decorate, null);
		// With isSelectable false the header takes no clicks, yet it still holds list position 0.
		listView.addHeaderView(headTopView, null, false);
		View footTopView = inflater.inflate(R.layout.zhuanti_page_top_decorate, null);
		listView.addFooterView(footTopView);

		// items must exist before SpecialAdapter is built, because the adapter and the callback
		// share this one list.
		items = new ArrayList<ZhuantiListMode>();
		adapter = new SpecialAdapter(activity, items);
		listView.setAdapter(adapter);
		listView.setmRefresh(pullRefresh);
		// setupListeners must come after setAdapter, since it starts the first load, and that
		// callback calls adapter.notifyDataSetChanged.
		setupListeners();
		return rootView;
	}
}
