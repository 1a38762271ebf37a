/*
 * Lists the user's forum reply reminders page by page from ApiClient.getUserReplies, with header
 * and footer views around RemindAdapter. items must exist before initViews, which hands it to the
 * adapter and loads page 1. Tapping a reminder opens ProblemDetail for a result, and a returned
 * deletion flag reloads page 1.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telmefen.msge.adapter.RemindAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.jalretix.ForumRemindItemMode;

import java.util.ArrayList;

public class ForumRemindActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	ListView remindList;
	
	RemindAdapter adapter;
	
	LoadErrorRelativeLayout loadingLayout;
	
	ArrayList<ForumRemindItemMode> items;
	
	int pageNo = 1,pageCount = 1;
	
	private void initViews() {
		leftButton.setImageResource(R.drawable.selector_btn_back);
		titleView.setText("圈儿消息");
		remindList = (ListView) findViewById(R.id.my_msg_remind_list);
		LayoutInflater li = LayoutInflater.from(this);
		// Header and footer come from the same layout; the header shifts item positions by one.
		View headView = li.inflate(R.layout.girlfriends_page_top, null);
		remindList.addHeaderView(headView);
		View footView = li.inflate(R.layout.girlfriends_page_top, null);
		remindList.addFooterView(footView);
		loadingLayout = (LoadErrorRelativeLayout) findViewById(R.id.loading_layout);
		remindList.setOnItemClickListener(this);
		adapter = new RemindAdapter(this, items);
		remindList.setAdapter(adapter);
		loadRemind(pageNo);
		remindList.setOnScrollListener(new ForumRemindScrollListener(this));
		loadingLayout.setOnClickListener(new ForumRemindRetryListener(this));
	}
	
	final void loadRemind(int pageNo){
		if (ApiClient.isNetworkAvailable()) {
			// Only the first page covers the list with the loading view; later pages load without
			// it.
			if (pageNo<=1) {
				loadingLayout.showLoading();
			}
			ApiClient.getUserReplies(
					MyApplication.getUserToken(ForumRemindActivity.this), pageNo,
					new ForumRemindCallback(this, pageNo));
		} else {
			// Offline, the error view is shown and the API is not called.
			loadingLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 11 matches the one used in onItemClick.
		if (requestCode == 11&&resultCode==RESULT_OK) {
			//详情页帖子被删除，刷新列表
			if(data.getBooleanExtra("problemdel", false)){
				loadRemind(1);
			}
		} 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.my_message_remind_layout);
		items = new ArrayList<ForumRemindItemMode>();
		initViews();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header, so the item index is one less.
		int location = position - 1;
		// 头部和底部视图不对应任何条目
		if (location < 0 || location >= items.size()) {
			return;
		}
		if (items.get(location).pid != null
				&& items.get(location).pid.length() > 0) {
			String tid = items.get(location).tid;
			Intent intent = new Intent();
			// The extra named "pid" carries the item's tid, and the tap is ignored when pid is
			// empty.
			intent.putExtra("pid", tid);
			intent.setClass(ForumRemindActivity.this, ProblemDetail.class);
			startActivityForResult(intent, 11);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rows are redrawn on every resume.
		adapter.notifyDataSetChanged();
	}
	
}
