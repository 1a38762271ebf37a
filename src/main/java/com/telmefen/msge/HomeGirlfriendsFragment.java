/*
 * Shows a paged, pull-to-refresh list of forum posts that switches between two list modes from the
 * title bar. onCreateView finds the views, then runs initList, bindListeners and loadCachedItems
 * in that order, because the listeners and the cache read use the adapter, list and cache that
 * initList creates. After that it requests page 1. loadPage starts a request whose
 * GirlfriendsListCallBack fills items and the paging fields, and the listener classes read and
 * write these package-private fields directly. Results from the new-post screen (code 10) and the
 * detail screen (code 11) reload or patch the list.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.account.UserPrefs;
import com.dralafen.FileCache;
import com.telmefen.msge.adapter.ForumAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.ProblemChangePopup;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ViewPageListView;
import com.library.util.LogUtil;
import com.jalretix.ForumItemMode;

import java.util.ArrayList;

public class HomeGirlfriendsFragment extends PlaceholderFragment implements View.OnClickListener, AbsListView.OnScrollListener{
	LoadErrorRelativeLayout loadErrorLayout;
	private View rootView;
	private TextView titleText;
	private LinearLayout titleLayout;
	private ImageView titleDotImage, rightButton;
	PullToRefreshView pullToRefreshView;
	private ViewPageListView listView;
	ForumAdapter adapter;
	ArrayList<ForumItemMode> items;
	MainActivity mainActivity;
	FileCache forumCache;
	/**
	 * Only GirlfriendsListCallBack sets these, after a successful response; the footer listener
	 * asks for currentPage + 1.
	 */
	int currentPage = 1;
	int pageCount = 1;
	/**
	 * Returns the value of ApiClient.getForumPosts unchanged; callers compare it to 1 and, on a
	 * match, stop refreshing or show the network error.
	 */
	final int loadPage(int page){
		return ApiClient.getForumPosts(page, listMode, MyApplication.getUserToken(mainActivity), new GirlfriendsListCallBack(this, page));
	}
	/**
	 * forumId only keys the file cache; the request itself goes by listMode.
	 */
	String forumId = "3";
	/**
	 * selectedPosition is the items index of the post opened in the detail screen, written by both
	 * item listeners and read back on result 11; listMode is 1 or 2 and selects both the request
	 * and the title.
	 */
	int selectedPosition = 0, listMode = 1;
	private ProblemChangePopup modePopup;
	private void initList() {
		// items, the cache and the adapter are created here and the adapter wraps this same list,
		// so later changes to items show after notifyDataSetChanged.
		items = new ArrayList<ForumItemMode>();
		forumCache = new FileCache(mainActivity, "missge");
		adapter = new ForumAdapter(mainActivity, items, true, true, false);
		listView.setAdapter(adapter);
		listView.setmRefresh(pullToRefreshView);
		// The title is set here whatever the login state; refreshLoginState sets it again only for
		// a logged-in user.
		updateTitle();
		refreshLoginState();
	}
	final void updateTitle(){
		// Any listMode other than 1 or 2 leaves the title text unchanged.
		if(listMode == 1){
			titleText.setText("圈儿");
		}else if(listMode == 2){
			titleText.setText("闺蜜圈");
		}
	}
	private void bindListeners() {
		rightButton.setOnClickListener(this);
		listView.setOnScrollListener(this);
		titleLayout.setOnClickListener(this);
		pullToRefreshView.setOnHeaderRefreshListener(new GirlfriendsHeaderRefreshListener(this));
		pullToRefreshView.setOnFooterRefreshListener(new GirlfriendsFooterRefreshListener(this));
		pullToRefreshView
				.setmStateListener(new PullStateListener(this));
		listView.setOnItemClickListener(new ProblemItemClickListener(this));
		adapter.setItemListener(new ProblemItemOpenListener(this));
		modePopup.setOnChangeListener(new TitleClickListener(this));
	}
	private void loadCachedItems(){
		// A null cache result leaves the list empty until page 1 arrives; cached rows are
		// appended, and page 1's callback clears them.
		if(forumCache.getForumList(forumId, null) != null){
			items.addAll(items.size(), forumCache.getForumList(forumId, null));
			adapter.notifyDataSetChanged();	
		}
	}
	public HomeGirlfriendsFragment() {
	}
	/**
	 * Mode switching is offered only to logged-in users: the dot is shown and the title layout
	 * accepts clicks only then.
	 */
	public void refreshLoginState(){
		if(UserPrefs.getInstance(mainActivity).isLoggedIn()){
			titleDotImage.setVisibility(View.VISIBLE);
			titleLayout.setEnabled(true);
			updateTitle();
		}else{
			titleDotImage.setVisibility(View.GONE);
			titleLayout.setEnabled(false);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 10 is the new-post screen started from onClick; a successful post reloads page 1.
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			if (loadPage(1) == 1) {
				loadErrorLayout.showError(R.string.load_error_net,
						R.drawable.data_error_img);
			}
		}else if(requestCode == 11 && resultCode == Activity.RESULT_OK){
			// Code 11 is the detail screen: the returned post replaces the row at
			// selectedPosition, and the range check covers an index left at -1 by a header tap.
			if(selectedPosition >= 0 && selectedPosition < items.size()){
				LogUtil.e("TAG", "mSelect--------->" + selectedPosition);
				items.set(selectedPosition, (ForumItemMode) data.getSerializableExtra("problem"));
				adapter.notifyDataSetChanged();
			}
			// A deleted post is handled by reloading page 1 instead of removing the row.
			if(data.getBooleanExtra("problemdel", false)){
				loadPage(1);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a MainActivity; any other activity fails this cast.
		this.mainActivity = (MainActivity) activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.right_btn) {
			// 跳转到提问页面...
			if (UserPrefs.getInstance(mainActivity).isLoggedIn()) {
				Intent intent = new Intent(mainActivity, NewProblemActivity.class);
				intent.putExtra("npflag", 0);
				startActivityForResult(intent, 10);
			} else {
				Intent loginIntent = new Intent(mainActivity, LoginActivity.class);
				startActivityForResult(loginIntent, 1);
			}
		}
		if(v.getId() == R.id.top_title_txt_ly){
			if(modePopup.isShowing()){
				modePopup.dismiss();
			}else{
				modePopup.setMode(listMode);
				// The popup is shifted left by half the title's x position; e.g. a title at x 200
				// drops it at offset -100.
				modePopup.showAsDropDown(titleText, -(int)titleText.getX() / 2, 0);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.home_girlfriends_layout, container,
				false);
		pullToRefreshView = (PullToRefreshView) rootView
				.findViewById(R.id.girlfriends_pull);
		listView = (ViewPageListView) rootView
				.findViewById(R.id.girlfriends_list);
		titleText = (TextView) rootView.findViewById(R.id.top_title_txt);
		titleLayout = (LinearLayout) rootView.findViewById(R.id.top_title_txt_ly);
		titleDotImage = (ImageView) rootView.findViewById(R.id.top_title_dot);
		rightButton = (ImageView) rootView.findViewById(R.id.right_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.selector_btn_ask);
		loadErrorLayout = (LoadErrorRelativeLayout) rootView
				.findViewById(R.id.loading_layout);
		modePopup = new ProblemChangePopup(mainActivity);
		View headerView = inflater.inflate(R.layout.girlfriends_page_top, null);
		// The header is added as not selectable, so list positions are one higher than items
		// indexes, which ProblemItemClickListener corrects.
		listView.addHeaderView(headerView, null, false);
		View footerView = inflater.inflate(R.layout.girlfriends_page_top, null);
		listView.addFooterView(footerView);
		initList();
		bindListeners();
		loadCachedItems();
		// Page 1 is requested even when cached rows are shown; a return of 1 shows the network
		// error over them.
		if(loadPage(1) == 1){
			loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
		return rootView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
