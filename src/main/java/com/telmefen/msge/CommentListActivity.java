/*
 * Shows the comments on the article given by the "tid" extra, loading them page by page through
 * ApiClient.getArticleComments into comments, which commentAdapter displays. Scroll, item-click,
 * reply, delete and retry handling are separate listener classes that each receive this activity
 * and can reach its package-private fields and methods. deleteComment sends a deletion request,
 * checkLogin opens LoginActivity when no user is logged in, and onActivityResult reloads page 1
 * when request code 20 returns RESULT_OK.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telmefen.msge.adapter.CommentAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.CommentPopup;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.account.UserPrefs;
import com.jalretix.CommentItemMode;

import java.util.ArrayList;

/**
 * 
 * @className: CommentListActivity
 *
 * @description: 评论列表
 *		
 */
public class CommentListActivity extends BaseActivity {

	ListView commentList;
	private TextView commentEdit;
	LoadErrorRelativeLayout loadingLayout;
		
	private CommentPopup commentPopup;
	
	CommentAdapter commentAdapter;

	String threadId;
	/**
	 * Created in initViews; the adapter is built over this same list.
	 */
	ArrayList<CommentItemMode> comments;
	
	private final int firstPage = 1;
	int currentPage = 1;
	int lastPage = 1;
	/**
	 * Starts at -1, which is not a valid list position.
	 */
	int selectedIndex = -1;

	private final int pageSize = 20;

	private void initViews() {
		comments = new ArrayList<CommentItemMode>();
		commentList = (ListView) findViewById(R.id.comment_list);
		commentEdit = (TextView) findViewById(R.id.comment_edit);
		loadingLayout = (LoadErrorRelativeLayout) findViewById(R.id.loading_layout);

		commentAdapter = new CommentAdapter(this, comments);
		commentList.setAdapter(commentAdapter);

		commentPopup = new CommentPopup(this);
	}
	
	/**
	 * This field initializer runs before onCreate, so CommentClickListener is built before any
	 * view exists.
	 */
	View.OnClickListener retryListener = new CommentClickListener(this);

	private void bindListeners() {
		commentPopup.setReplyListener(new ReplyCommentClickListener(this));
		commentPopup.setDeleteListener(new DeleteCommentClickListener(this));
		commentEdit.setOnClickListener(new ReplyArticleClickListener(this));
		commentList.setOnScrollListener(new CommentListScrollListener(this));
		commentList.setOnItemClickListener(new CommentItemClickListener(this));		
		loadingLayout.setOnClickListener(new CommentListRetryListener(this));
	}
	
	void deleteComment(String cid) {
		// A null or empty cid sends no request.
		if (cid != null && cid.length() > 0) {
			ApiClient.deleteComment(MyApplication.getUserToken(this), cid, new DeleteCommentCallBack(this));
		}
	}

	/**
	 * 请求评论
	 * 
	 * @param page
	 *            请求的页码
	 */
	int loadPage(int page) {
		// Without a tid no request is made and 3 is returned, which onCreate shows as an exception
		// error. Otherwise ApiClient's code is returned, where 1 shows the network error.
		if (threadId != null && threadId.length() > 0) {
			return ApiClient.getArticleComments(threadId, page, new CommentListCallBack(this, page));
		} else {
			return 3;
		}
	}
	
	void showCommentPopup(boolean deletable) {
		commentPopup.setDeleteMode(deletable);
		commentPopup.showAtLocation((View) findViewById(R.id.comment_list_ly), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
		// Outside touches are turned off after the popup is already showing.
		commentPopup.setOutsideTouchable(false);
	}
	
	final boolean checkLogin() {
		// When no user is logged in, LoginActivity starts with request code 1 and false is
		// returned.
		if (!UserPrefs.getInstance(this).isLoggedIn()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 1);
			return false;
		} else {
			return true;
		}
	}

	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 20 && resultCode == RESULT_OK) {
			// Reloads from the first page.
			loadPage(1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setBaseContentLayout(R.layout.comment_list_layout);
		// rightButton and titleView come from BaseActivity and are used after
		// setBaseContentLayout.
		this.rightButton.setVisibility(View.GONE);
		titleView.setText("评论");
		Intent intent = getIntent();
		threadId = intent.getStringExtra("tid");
		
		// initViews must run first because bindListeners uses the popup, list and views that it
		// creates.
		initViews();
		bindListeners();
		
		loadingLayout.showLoading();
		int startLoading = loadPage(currentPage);
		if(startLoading == 1) {
			loadingLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		} else if(startLoading == 3) {
			loadingLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}	
}
