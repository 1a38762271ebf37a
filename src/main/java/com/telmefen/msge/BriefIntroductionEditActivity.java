/*
 * Edits the brief introduction text. onCreate reads the current text from the "content_str" extra,
 * initViews puts it in the edit box with a count out of 70 and the cursor at the end,
 * bindListeners attaches ContentWatcher to the box, and showKeyboard focuses the box and opens the
 * soft keyboard. Saving returns the text as the "content" extra with RESULT_OK only when the text
 * is non-empty and changed. Empty text shows a toast and keeps the screen open.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.util.CustomToast;

import java.util.Timer;

/**
 * 
 * @className: BriefIntroductionEditActivity
 *
 * @description: 简介编辑界面
 *		
 */
public class BriefIntroductionEditActivity extends Activity implements View.OnClickListener {

	private ImageView leftButton;
	private TextView titleView;
	private TextView saveView;
	TextView wordCountView;
	EditText contentEditText;

	/**
	 * Null when the extra is missing; in that case the edit box and count keep their layout
	 * values.
	 */
	private String initialContent;
	private InputMethodManager inputMethodManager;

	/****
	 * 
	 * @function: 初始化界面，并填入已有的简介及字数
	 * 
	 */
	private void initViews() {
		leftButton = (ImageView) findViewById(R.id.left_btn);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(getResources().getString(R.string.briefintroduction_edit));

		saveView = (TextView) findViewById(R.id.right_tv);
		saveView.setText(getResources().getString(R.string.save));
		saveView.setVisibility(View.VISIBLE);

		contentEditText = (EditText) findViewById(R.id.brief_introduction_edittext);
		wordCountView = (TextView) findViewById(R.id.num);

		if (initialContent != null && initialContent.length() > 0) {
			contentEditText.setText(initialContent);
			// Shows the length over 70; for example, a 12-character introduction shows "12/70".
			wordCountView.setText("" + initialContent.length() + "/70");
			// Places the cursor after the last character so typing continues at the end.
			contentEditText.setSelection(initialContent.length());
		}

	}

	private void bindListeners() {
		leftButton.setOnClickListener(this);
		saveView.setOnClickListener(this);
		contentEditText.addTextChangedListener(new ContentWatcher(this));
	}

	/****
	 * 
	 * @function: 弹开键盘,显示出编辑框
	 * 
	 */
	private void showKeyboard() {

		contentEditText.setFocusable(true);
		contentEditText.setFocusableInTouchMode(true);
		contentEditText.requestFocus();
		
		inputMethodManager = (InputMethodManager) contentEditText.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Flags of 0 request the keyboard with no extra options.
		inputMethodManager.showSoftInput(contentEditText, 0);
		
		// Shows the keyboard again after 200 ms through BriefIntroKeyboardTask, since the first
		// showSoftInput call can come before the window is ready.
		Timer timer = new Timer();
		timer.schedule(new BriefIntroKeyboardTask(this), 200L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;

		case R.id.right_tv:
			String content = ("" + contentEditText.getText().toString());
			if (content != null && content.length() > 0) {
				// Unchanged text finishes without calling setResult, so the caller receives the
				// default RESULT_CANCELED and sends no update.
				if (!content.equals(initialContent)) {
					Intent data = new Intent();
					data.putExtra("content", content);
					setResult(Activity.RESULT_OK, data);
				}
				finish();
			} else {
				// The 5000 is passed to CustomToast as the display time.
				CustomToast.showToast(this, R.string.content_null, 5000);
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_brief_introduction_layout);

		Intent intent = getIntent();
		// Must be read before initViews, which fills the edit box from it.
		initialContent = intent.getStringExtra("content_str");

		initViews();
		bindListeners();
		showKeyboard();
	}
}
