/*
 * Compose screen for a comment on an article, or for a reply to one comment. onCreate reads the
 * "aid", "cid" and "cuser" extras; a non-empty cid selects reply type "2", otherwise "1". The
 * title shows the user being replied to when known. Publishing trims the text, rejects empty
 * input, disables the button and sends through ApiClient.addArticleComment with a
 * ReplyCommentCallBack. The keyboard is requested on open.
 */
package com.telmefen.msge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.api.ApiClient;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

import java.util.Timer;

/**
 * 回复帖子评论
 */
public class ReplyArticleCommentActivity extends BaseActivity implements
		View.OnClickListener {

	private InputMethodManager inputManager;
	/**
	 * "1" is a plain comment on the article and "2" is a reply to commentId; onCreate sets it from
	 * cid.
	 */
	private String replyType = "1";
	private LoadDialog loadDialog;
	/** 评论所属文章ID */
	private String articleId;
	/** 评论ID */
	private String commentId;
	/** 评论作者 */
	private String replyUser;
	// 顶部栏
	EditText inputEdit;
	private TextView titleText;
	private ImageView leftBtn;
	private ImageView rightBtn;
	TextView rightText;

	private void initViews() {
		inputEdit = (EditText) findViewById(R.id.input);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		//有回复用户的时候
		if (replyUser != null && replyUser.length() > 0) {
			titleText.setText("回复 " + replyUser);
		} else {
			titleText.setText("写评论");
		}
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		rightBtn = (ImageView) findViewById(R.id.right_btn);
		rightBtn.setVisibility(View.GONE);
		rightText = (TextView) findViewById(R.id.right_tv);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("发布");
		leftBtn.setImageResource(R.drawable.selector_btn_forum_edit_cancel);
	}

	private void bindListeners() {
		rightText.setOnClickListener(this);
		leftBtn.setOnClickListener(this);
		inputEdit.addTextChangedListener(new ContentTextWatcher(this));
		showKeyboard();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replys_article_comment_layout);
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		loadDialog.setMessage(getString(R.string.loading_tv));
		articleId=getIntent().getStringExtra("aid");
		commentId=getIntent().getStringExtra("cid");
		replyUser=getIntent().getStringExtra("cuser");
		if (null!=commentId&&commentId.length()>0) {
			replyType="2";
		}else{
			replyType="1";
		}
		initViews();
		bindListeners();
	}

	private void sendComment() {
		// 获取评论内容
		String comment = inputEdit.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces counts as empty.
		if (comment == null || comment.length() <= 0) {
			CustomToast.showToast(this, R.string.comment_submit_null, 5000);
			return;
		}
		// 防止回复连续点击
		rightText.setEnabled(false);
		ApiClient
				.addArticleComment(MyApplication.getUserToken(this),
						articleId, commentId, comment,replyType,
						new ReplyCommentCallBack(this));
	}

	/** 显示键盘 */
	private void showKeyboard() {
		inputEdit.setFocusable(true);
		inputEdit.setFocusableInTouchMode(true);
		inputEdit.requestFocus();
		inputManager = (InputMethodManager) inputEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(inputEdit, 0);
		// A second attempt is scheduled 200 ms later through ShowKeyboardTask on a Timer thread,
		// after the direct showSoftInput call.
		new Timer().schedule(new ShowKeyboardTask(this), 200);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_tv:
			sendComment();
			break;
		case R.id.left_btn:
			// Hides the keyboard before finishing, so it does not stay up over the previous
			// screen.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
			finishWithAnimation(true);
			break;
		default:
			break;
		}
	}

}
