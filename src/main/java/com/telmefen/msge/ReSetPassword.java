/*
 * Sets a new password. onCreate reads the "verify_code" and "user_phone" extras, and the confirm
 * button checks the two password fields. A non-empty matching pair is sent with those extras to
 * ApiClient.resetPassword, and ResetPasswordResponseHandler handles the reply.
 */
package com.telmefen.msge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmefen.msge.api.ApiClient;
import com.common.FontUtil;
import com.library.util.StringUtils;

public class ReSetPassword extends Activity implements View.OnClickListener {

	private ImageView leftBtn;
	private TextView titleText;
	private ImageView confirmBtn;

	private EditText newPasswordEt;
	private EditText confirmPasswordEt;
	/**
	 * Read from the intent in onCreate. It stays null if the caller did not supply the extra.
	 */
	private String verifyCode;
	private String userPhone;

	private void initViews() {
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText(getResources().getString(R.string.reset_password));
		titleText.setTypeface(FontUtil.getTypeface(this));

		confirmBtn = (ImageView) findViewById(R.id.confirm_btn);
		newPasswordEt = (EditText) findViewById(R.id.new_password_et);
		confirmPasswordEt = (EditText) findViewById(R.id.confirm_new_password_et);
	}

	/**
	 * Shows no progress dialog; everything after the request is left to
	 * ResetPasswordResponseHandler.
	 */
	private void submitNewPassword(String password) {
		ApiClient.resetPassword(userPhone, verifyCode, password,
				new ResetPasswordResponseHandler(this));
	}

	private void setListeners() {
		leftBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
	}

	@SuppressLint("ShowToast")
	private void checkAndSubmit() {
		String newPassword = newPasswordEt.getText().toString();
		String confirmPassword = confirmPasswordEt.getText().toString();
		if (StringUtils.isEmpty(newPassword)
				|| StringUtils.isEmpty(confirmPassword)) {
			Toast.makeText(this, "请输入新密码！",
					Toast.LENGTH_LONG).show();
		} else {
			if (newPassword.equals(confirmPassword)) {
				// 两次输入一致
				submitNewPassword(confirmPassword);
			} else {
				Toast.makeText(this, "请确认两次密码是否一致？",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.confirm_btn:
			checkAndSubmit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_password_layout3);
		initViews();
		setListeners();
		verifyCode = getIntent().getStringExtra("verify_code");
		userPhone = getIntent().getStringExtra("user_phone");
	}
}
