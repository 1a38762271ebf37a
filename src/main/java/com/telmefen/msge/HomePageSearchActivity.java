/*
 * Search entry screen that shows stored keywords from LocalDataDao, or an empty view when there
 * are none. Text changes go to SearchTextWatcher and history taps go to
 * SearchHistoryItemClickListener. The search button's current label decides whether a tap closes
 * the screen or runs a search. A search stores the trimmed keyword, opens KeyWordResultActivity
 * with it and finishes this screen.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telmefen.msge.init.LocalDataDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面的搜索关键词的历史纪录
 */
public class HomePageSearchActivity extends BaseActivity implements View.OnClickListener {
	private EditText searchEdit;
	TextView searchBtn;
	ImageView clearBtn;
	private ListView historyList;
	private LinearLayout historyEmptyLayout;
	List<String> historyItems;

	private SearchHistoryAdapter adapter;

	private void initViews() {
		searchEdit = (EditText) findViewById(R.id.search_et);
		searchBtn = (TextView) findViewById(R.id.search_btn);
		clearBtn = (ImageView) findViewById(R.id.search_et_clear);
		clearBtn.setVisibility(View.GONE);
		historyList = (ListView) findViewById(R.id.search_history_listview);
		adapter = new SearchHistoryAdapter(this);
		historyList.setAdapter(adapter);
		historyEmptyLayout = (LinearLayout) findViewById(R.id.history_empty_ly);
	}
	
	void openResult(String keyword){
		Intent intent = new Intent(HomePageSearchActivity.this, KeyWordResultActivity.class);
		intent.putExtra("keyword", keyword);
		startActivity(intent);
		// finish() removes the search screen, so pressing back from the results skips it.
		finish();
	}

	private void setListeners() {
		searchBtn.setOnClickListener(this);
		clearBtn.setOnClickListener(this);	
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));	
		historyList.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		
	}

	private void loadHistory() {
		historyItems = new ArrayList<String>();
		// The empty list made above is replaced by whatever LocalDataDao returns.
		historyItems = LocalDataDao.getSearchKeywords();
		//保证得到的搜索关键词容器里面有值
		if(historyItems.size()>0){
			historyEmptyLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
		}else {
			historyEmptyLayout.setVisibility(View.VISIBLE);
			historyList.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_layout);
		initViews();
		loadHistory();
		setListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_btn:
			// The label is compared with the localized cancel and search strings; any other label
			// does nothing.
			String btnTxt = searchBtn.getText().toString();
			//点击按钮显示  取消的时候退出搜索
			if(btnTxt.equals(getResources().getString(R.string.cancel))){
				searchEdit.setText("");
				finishWithAnimation(true);
			}else{
				if(btnTxt.equals(getResources().getString(R.string.search))){
					String keyword = searchEdit.getText().toString().trim();
					LocalDataDao.addSearchKeyword(keyword);
					openResult(keyword);
				}
			}
			
			break;
		case R.id.search_et_clear:
			searchEdit.setText("");
			break;
		}
	}
}
