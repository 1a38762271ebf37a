/*
 * Shows the user's own questions in a pull-to-refresh list inside MyForumActivity. On creation it
 * wires the list, header and footer, fills the list from the file cache, then requests page 1
 * through ApiClient; MyAskResponseCallBack writes results back into forumItems, currentPage and
 * pageCount. The separate listener classes share this fragment's package-private fields and call
 * requestPage for pull-down (page 1), pull-up (currentPage + 1) and retry. Opening an item starts
 * ProblemDetail with request code 11, and onActivityResult swaps in the returned item or reloads
 * after a deletion.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dralafen.FileCache;
import com.telmefen.msge.adapter.ForumAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.jalretix.ForumItemMode;

import java.util.ArrayList;

/**
 * 我的问题
 * 
 */
public class MyAskFragment extends PlaceholderFragment implements View.OnClickListener,
		AbsListView.OnScrollListener {

	/**
	 * Set in onAttach, which runs before onCreateView, so initList and requestPage can use it.
	 */
	MyForumActivity activity;
	LoadErrorRelativeLayout loadErrorLayout;
	private ViewPageListView listView;
	PullToRefreshView refreshView;
	ForumAdapter adapter;

	/**
	 * Backing list shared with ForumAdapter; callbacks and onActivityResult change it in place and
	 * then call notifyDataSetChanged.
	 */
	ArrayList<ForumItemMode> forumItems;

	FileCache cache;

	/**
	 * currentPage is the last page applied and pageCount the server's total; clickedPosition is
	 * the 0-based item index of the last opened item, read by onActivityResult.
	 */
	int currentPage = 1, pageCount = 1, clickedPosition = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.my_ask_layout, container, false);
		refreshView = (PullToRefreshView) rootView.findViewById(R.id.my_ask_list_pull);
		listView = (ViewPageListView) rootView.findViewById(R.id.my_ask_list);
		loadErrorLayout = (LoadErrorRelativeLayout) rootView.findViewById(R.id.loading_layout);

		// The header and the footer are two views of the same layout; the header is not selectable
		// and shifts item positions by one.
		listView.addHeaderView(inflater.inflate(R.layout.girlfriends_page_top, null), null, false);
		listView.addFooterView(inflater.inflate(R.layout.girlfriends_page_top, null));

		// initList must run first, because bindListeners and loadCachedForums use the adapter and
		// cache it creates.
		initList();
		bindListeners();
		loadCachedForums();

		// The loading view stays until the response callback hides it; a return of 1 replaces it
		// with the network error at once.
		loadErrorLayout.showLoading();
		if (requestPage(1) == 1) {
			loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
		return rootView;
	}

	/**
	 * Returns ApiClient's code unchanged, and every caller treats 1 as a failed send. The callback
	 * is given the page so it knows whether to clear the list.
	 */
	final int requestPage(int page) {
		return ApiClient.getMyAskList(MyApplication.getUserToken(activity), page,
				new MyAskResponseCallBack(this, page));
	}

	private void initList() {
		forumItems = new ArrayList<ForumItemMode>();
		cache = new FileCache(activity, "missge");
		adapter = new ForumAdapter(activity, forumItems, false, true, false);
		listView.setAdapter(adapter);
		listView.setmRefresh(refreshView);
	}

	private void bindListeners() {
		listView.setOnScrollListener(this);
		refreshView.setOnHeaderRefreshListener(new MyAskHeaderRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new MyAskFooterRefreshListener(this));
		refreshView.setmStateListener(new MyAskStateListener(this));
		listView.setOnItemClickListener(new MyAskItemClickListener(this));
		adapter.setItemListener(new MyAskItemListener(this));
		loadErrorLayout.setOnClickListener(new MyAskRetryClickListener(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MyForumActivity) activity;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 11 is the one both item listeners pass to startActivityForResult.
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			// The bounds check skips the replacement when clickedPosition is not a current index,
			// for example -1, or past the end after the list was reloaded shorter.
			if (this.clickedPosition >= 0 && this.clickedPosition < this.forumItems.size()) {
				this.forumItems.set(this.clickedPosition,
						(ForumItemMode) data.getSerializableExtra("problem"));
				adapter.notifyDataSetChanged();
			}
			// A deleted question is dropped by reloading from page 1, which clears and refills the
			// list.
			if (data.getBooleanExtra("problemdel", false)) {
				if (requestPage(1) == 1) {
					loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
				}
			}
		}
	}

	/**
	 * Cached items are appended after whatever the list already holds; the cache is read twice,
	 * once for the null test and once for the data.
	 */
	private void loadCachedForums() {
		// Key "-4" holds this list; with no user id nothing is read from the cache.
		if (MyApplication.uid != null && MyApplication.uid.length() > 0
				&& cache.getForumList("-4", MyApplication.uid) != null) {
			forumItems.addAll(this.forumItems.size(), cache.getForumList("-4", MyApplication.uid));
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
