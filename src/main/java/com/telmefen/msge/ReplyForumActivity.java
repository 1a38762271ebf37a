/*
 * Compose screen with three modes set by the "npflag" extra: 0 posts a new question, 1 replies to
 * thread "tid", and 2 replies to reply "qid" inside thread "tid". Publishing is guarded by
 * TimeUtils.isDoubleClick. It trims the input, rejects empty text and calls addPost, replyToPost
 * or replyToThread with an anonymous flag of 1 or 0 and a ReplyForumCallBack. The anonymous button
 * toggles that flag and its switch image.
 */
package com.telmefen.msge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.TimeUtils;
import com.telmefen.msge.api.ApiClient;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

public class ReplyForumActivity extends BaseActivity implements
		View.OnClickListener {

	int replyFlag;
	// 顶部栏
	private EditText inputEdit;
	private TextView titleText;
	private ImageView leftBtn;
	private ImageView rightBtn;
	private TextView rightText;
	private ImageView anonymousButton;
	static final String[] successMessages = { "问题发起成功", "回复成功", "回复成功" };
	private String threadId, questionId;
	private boolean anonymous;
	LoadDialog loadDialog;

	@Override
	public void onClick(View v) {
		// Starts at 1, so an npflag outside 0 to 2 sends nothing and leaves the dialog hidden.
		int ret = 1;
		switch (v.getId()) {
		case R.id.right_tv:
			if (!TimeUtils.isDoubleClick()) {
				String content = inputEdit.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					CustomToast.showToast(this, R.string.input_is_empty, 5000);
				} else {
					ReplyForumCallBack replyCallback = new ReplyForumCallBack(
							this,this);
					int anony = anonymous ? 1 : 0;
					if (replyFlag == 0) {
						// 发布问题
						ret = ApiClient.addPost(
								MyApplication.getUserToken(this), content, anony,
								null, replyCallback);
					} else if (replyFlag == 1) {
						// 回复问题
						ret = ApiClient.replyToPost(
								MyApplication.getUserToken(this), content, threadId, anony,
								replyCallback);
					} else if (replyFlag == 2) {
						// 回复回复
						ret = ApiClient.replyToThread(
								MyApplication.getUserToken(this), questionId,
								content, threadId, anony, replyCallback);
					}
					// The dialog is shown only when the ApiClient call returns 0, meaning the
					// request started.
					if (ret == 0) {
						loadDialog.show();
					}
				}
			}
			break;
		case R.id.anonymity_set_btn:
			if (anonymous) {
				anonymous = false;
				anonymousButton.setImageResource(R.drawable.switch_bar);
			} else {
				anonymous = true;
				anonymousButton
						.setImageResource(R.drawable.switch_bar_selected);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replys_froum_layout);
		// Defaults to 0, a new question, when the extra is missing; ProblemDetail passes 1 or 2.
		replyFlag = getIntent().getIntExtra("npflag", 0);
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		loadDialog.setMessage(getString(R.string.loading_tv));
		inputEdit = (EditText) findViewById(R.id.input);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		// Set here and then overwritten per mode; for an unknown npflag it stays "回复" and threadId
		// stays null.
		titleText.setText("回复");
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		rightBtn = (ImageView) findViewById(R.id.right_btn);
		rightBtn.setVisibility(View.GONE);
		rightText = (TextView) findViewById(R.id.right_tv);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("发布");
		leftBtn.setImageResource(R.drawable.selector_btn_forum_edit_cancel);
		anonymousButton = (ImageView) findViewById(R.id.anonymity_set_btn);
		leftBtn.setOnClickListener(new FinishClickListener(this));
		inputEdit.addTextChangedListener(new ContentTextWatcher(this));
		// 设置标题栏等
		if (replyFlag == 0) {
			titleText.setText("新问题");
			inputEdit.setHint("请输入你的新问题");
		} else if (replyFlag == 1) {
			threadId = getIntent().getStringExtra("tid");
			titleText.setText("回复");
			inputEdit.setHint("请输入你的回复");
		} else if (replyFlag == 2) {
			threadId = getIntent().getStringExtra("tid");
			questionId = getIntent().getStringExtra("qid");
			titleText.setText("回复");
			inputEdit.setHint("请输入你的回复");
		}
		anonymousButton.setOnClickListener(this);
		rightText.setOnClickListener(this);
	}
}
