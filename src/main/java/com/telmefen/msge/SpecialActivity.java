/*
 * Lists the topics for one label in a pull-to-refresh list. The label is the entry of
 * ConfigValues.labelList at the intent's "position". onCreate has to set the layout first;
 * initViews then finds the views and resolves specialId, and initListeners wires refresh,
 * load-more and retry before requesting currentPage, which starts at 1.
 */
package com.telmefen.msge;

import android.os.Bundle;

import com.account.ConfigValues;
import com.telmefen.msge.adapter.SpecialAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.jalretix.ZhuantiListMode;

import java.util.ArrayList;

public class SpecialActivity extends BaseActivity {

	private void initViews() {
		refreshView = (PullToRefreshView) findViewById(R.id.special_pullrefresh);
		listView = (ViewPageListView) findViewById(R.id.special_list);
		loadErrorLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		adapter = new SpecialAdapter(this, items);
		listView.setAdapter(adapter);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		position = getIntent().getIntExtra("position", 0);
		titleView.setText("专题列表");
		// If position is out of range, specialId stays null, and loadPage still sends it.
		if(position<ConfigValues.labelList.length){
			specialId = ConfigValues.labelList[position];
		}
	}

	int currentPage = 1, totalPages = 1;
	PullToRefreshView refreshView;
	LoadErrorRelativeLayout loadErrorLayout;
	private ViewPageListView listView;
	SpecialAdapter adapter;
	ArrayList<ZhuantiListMode> items = new ArrayList<ZhuantiListMode>();
	private int position;
	private String specialId;

	/**
	 * Returns ApiClient's status code. Callers here treat 1 as "no network" and show the network
	 * error. The callback is given the page number so it can tell which page it belongs to.
	 */
	final int loadPage(int page) {
		return ApiClient.getSpecialsByLabel(specialId, page, new SpecialListCallBack(this, page));
	}

	private void initListeners() {
		refreshView.setOnHeaderRefreshListener(new SpecialRetryListener(this));
		refreshView.setOnFooterRefreshListener(new SpecialLoadMoreListener(this));
		refreshView.setmStateListener(new SpecialStateListener(this));
		loadErrorLayout.setOnClickListener(new SpecialRetryClickListener(this));
		loadErrorLayout.showLoading();
		int netState = loadPage(currentPage);
		if (netState == 1) {
			loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.special_layout);
		initViews();
		initListeners();
	}

}
