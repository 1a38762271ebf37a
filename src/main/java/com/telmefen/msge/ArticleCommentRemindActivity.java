/*
 * Shows the user's article comment reminders as a paged list. onCreate creates msgList before
 * initViews so the adapter is built on that same list; initViews loads page 1 and installs the
 * scroll and error-layout click helpers, which receive this activity. loadPage asks
 * ApiClient.getUserComments for one page and hands the page number to CommentRemindCallBack.
 * Tapping an item with a tid opens CommentListActivity with it.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telmefen.msge.adapter.MsgRemindAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.jalretix.MyMsgRemindItemMode;

import java.util.ArrayList;

public class ArticleCommentRemindActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private RelativeLayout remindLayout;
	ListView listView;
	MsgRemindAdapter adapter;
	ArrayList<MyMsgRemindItemMode> msgList;
	LoadErrorRelativeLayout loadErrorLayout;
	/**
	 * pageNum is the page to request; pageCount is changed by the scroll and load callbacks.
	 */
	int pageNum    = 1;
	int pageCount = 1;

	private void initViews() {
		leftButton.setImageResource(R.drawable.selector_btn_back);
		titleView.setText("文章评论");
		listView           = (ListView)findViewById(R.id.my_msg_remind_list);
		loadErrorLayout    = (LoadErrorRelativeLayout) findViewById(R.id.loading_layout);
		listView.setOnItemClickListener(this);
		adapter            = new MsgRemindAdapter(this, msgList);
		listView.setAdapter(adapter);

		remindLayout       = (RelativeLayout)findViewById(R.id.my_msgremind_layout);
		remindLayout.setBackgroundColor(Color.WHITE);

		// The first page is requested before the scroll listener is attached.
		loadPage(pageNum);
		listView.setOnScrollListener(new ArticleCommentScrollListener(this));
		loadErrorLayout.setOnClickListener(new ArticleCommentRemindClickListener(this));
	}

	/**
	 * 方法功能描述：加载网络 数据
	 * 输入参数：int page    页码数       
	 * 返回类型：void
	 */
	final void loadPage(final int page) {
		if (ApiClient.isNetworkAvailable()) {
			// The full loading view covers the list only for the first page; later pages load
			// without it.
			if (page <= 1) {
				loadErrorLayout.showLoading();
			}
			String token = MyApplication.getUserToken(this);
			ApiClient.getUserComments(token, page, new CommentRemindCallBack(this, page));
		}else {
			// Without a network no request is made and the error layout shows the network error.
			loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.my_message_remind_layout);
		msgList                 = new ArrayList<MyMsgRemindItemMode>();
		initViews();
	}



	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		// Items whose tid is null or empty do nothing on tap.
		if(msgList.get(position).tid != null && msgList.get(position).tid.length()> 0){
			String  tid           = msgList.get(position).tid;
			intent = new Intent();
			intent.putExtra("tid", tid);
			intent.setClass(ArticleCommentRemindActivity.this, CommentListActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws from msgList each time the screen returns to the front.
		adapter.notifyDataSetChanged();
	}
	

}
