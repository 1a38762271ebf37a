/*
 * Shows the single locally saved post draft, if there is one, as one ForumItemMode row in a
 * ForumAdapter list with a resend button. onCreate runs initData, initViews, setListeners and
 * showDrafts in that order, because the views bind the adapter and manager created first.
 * showDrafts turns the PostDraftBoxMode from LocalDataDao into a list item and fills uploadImgs
 * with its photo paths.
 */
package com.telmefen.msge;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.adapter.ForumAdapter;
import com.telmefen.msge.init.LocalDataDao;
import com.database.UploadImageManager;
import com.jalretix.ForumItemMode;
import com.jalretix.PostDraftBoxMode;
import com.jalretix.UpLoadImgMode;

import java.util.ArrayList;

/**
 * 此界面用来显示文章的草稿
 */

public class DraftBoxActivity extends BaseActivity{
	
	private ForumAdapter adapter;
	
	ForumItemMode forumItem;
	
	ArrayList<UpLoadImgMode> uploadImgs;
	
	private RelativeLayout sendLayout;
	
	private ListView draftList;
	
	private ArrayList<ForumItemMode> items;
	
	private TextView reSendBtn;
	
	//用来重新发送草稿的管理类
	UploadImageManager uploadManager;
	
	private void initData(){
		items = new ArrayList<ForumItemMode>();
		uploadImgs = new ArrayList<UpLoadImgMode>();
		// The adapter is given the same items list that showDrafts adds to, so
		// notifyDataSetChanged is enough to show the draft.
		adapter = new ForumAdapter(this, this.items, false,false,true);
		// Application-wide upload manager.
		uploadManager = ((MyApplication)getApplicationContext()).getUploadImageManager();
	}
	
	private void initViews(){
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(R.string.draft_box);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		reSendBtn = (TextView) findViewById(R.id.re_send_btn);
		draftList = (ListView) findViewById(R.id.draftbox_list);
		
		sendLayout = (RelativeLayout) findViewById(R.id.send_layout);
		draftList.setAdapter(adapter);
	}
	
	private void setListeners(){
		reSendBtn.setOnClickListener(new DraftUploadClickListener(this));
	}
	
	/**
	 * 显示草稿内容
	 */
	private void showDrafts(){
		PostDraftBoxMode draftBox = LocalDataDao.getDraft();
		//如果从本地数据库获取的草稿为空就隐藏草稿
		if(draftBox==null){
			// When there is no draft, both the resend bar and the list are hidden.
			hideDrafts();
		}else{
			sendLayout.setVisibility(View.VISIBLE);
			draftList.setVisibility(View.VISIBLE);
			forumItem = new ForumItemMode();
			forumItem.anonymous = draftBox.is_anonymous;
			forumItem.content = draftBox.content;
			// The full and small thumbnail lists both get the same local file paths, and each path
			// also becomes one UpLoadImgMode.
			if (draftBox.photoFilePath != null) {
				ArrayList<String> thumbList = draftBox.photoFilePath;
				forumItem.thumb = new ArrayList<String>();
				forumItem.thumb_small = new ArrayList<String>();
				forumItem.thumb.addAll(0, thumbList);
				forumItem.thumb_small.addAll(0, thumbList);
				for (int i = 0;  i< thumbList.size(); i++) {
					uploadImgs.add(new UpLoadImgMode(thumbList.get(i)));
				}
			}
			// The author fields are filled from the current user's profile.
			forumItem.nickname = MyApplication.getNickname(DraftBoxActivity.this);
			forumItem.uface = MyApplication.getAvatar(DraftBoxActivity.this);
			
			//显示草稿内容
			items.add(forumItem);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 隐藏草稿内容，如果没有草稿就隐藏草稿盒子
	 */
	private void hideDrafts(){
		sendLayout.setVisibility(View.GONE);
		draftList.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.draft_box_layout);
		initData();
		initViews();
		setListeners();
		showDrafts();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
}
