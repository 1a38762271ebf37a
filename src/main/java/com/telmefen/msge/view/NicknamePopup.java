/*
 * Shows a full-screen nickname editor whose text field takes focus and asks for the soft keyboard
 * as soon as the popup is built. setNickname fills the field and records the current value.
 * Confirming text that is non-empty and differs from that value passes it to the listener and then
 * closes the popup. Tapping the outer area or cancel closes without a callback. Every close goes
 * through the overridden dismiss, which hides the keyboard first.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telmefen.msge.R;

import java.util.Timer;

public class NicknamePopup extends PopupWindow implements OnClickListener {
	private Context context;
	private OnTextClickListener listener;
	private String currentNickname;
	EditText nicknameEdit;
	private InputMethodManager inputMethodManager;
	private LinearLayout root, otherArea, editLayout;
	private TextView cancelButton, confirmButton, alertText;

	public NicknamePopup(Context context) {
		super(context);
		this.context = context;
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);

		setOutsideTouchable(true);
		// 　设置透明背景
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);

		inflateViews();
		bindListeners();
	}

	private void inflateViews() {
		root = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.edit_nickname_popwindow_layout, null);
		editLayout = (LinearLayout) root.findViewById(R.id.edit_nick_layout);
		cancelButton = (TextView) editLayout.findViewById(R.id.cancel_btn);
		confirmButton = (TextView) editLayout.findViewById(R.id.enter_btn);
		alertText = (TextView) editLayout.findViewById(R.id.alert_tv);
		nicknameEdit = (EditText) editLayout.findViewById(R.id.nickname_edittext);
		otherArea = (LinearLayout) root.findViewById(R.id.edit_nickname_other_ly);
		setContentView(root);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		otherArea.setOnClickListener(this);
		// editLayout has no case in onClick, so clicks on it are received and ignored.
		editLayout.setOnClickListener(this);
		showKeyboard();
	}

	private void showKeyboard() {
		nicknameEdit.setFocusable(true);
		nicknameEdit.setFocusableInTouchMode(true);
		nicknameEdit.requestFocus();
		inputMethodManager = (InputMethodManager) nicknameEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(nicknameEdit, 0);
		// A new Timer schedules ShowKeyboardTask to run once, 200 ms later, on the Timer's own
		// background thread.
		Timer timer = new Timer();
		timer.schedule(new ShowKeyboardTask(this), 200);
	}

	public void setNicknameListener(OnTextClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The nickname must be non-null, because its length places the cursor at the end; "abc" puts
	 * the cursor at 3. This is the only place currentNickname is set, so call it before the user
	 * can confirm.
	 */
	public void setNickname(String nickname) {
		this.nicknameEdit.setText(nickname);
		this.currentNickname = nickname;
		this.nicknameEdit.setSelection(nickname.length());
	}
	
	/**
	 * Hides the soft keyboard for the edit field's window before closing, so every close path
	 * drops the keyboard, including cancel and the outer area.
	 */
	@Override
	public void dismiss() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nicknameEdit.getWindowToken(), 0);
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_nickname_other_ly:
			dismiss();
			break;
		case R.id.cancel_btn:
			dismiss();
			break;
		case R.id.enter_btn:
			String text = nicknameEdit.getText().toString();
			// Empty input keeps the popup open and shows the alert text. Unchanged input closes
			// without calling the listener: with current "abc" and text "abc", the popup just
			// dismisses. A changed nickname requires a listener to have been set.
			if (text != null && text.length() > 0) {
				if (!currentNickname.equals(text)) {
					listener.onClick(text);
				}
				dismiss();
			} else {
				alertText.setText("昵称不能为空");
			}
			break;
		}
	}
}
