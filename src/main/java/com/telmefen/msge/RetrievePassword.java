/*
 * Asks for a phone number and a four-digit code that the device generates and shows in
 * authCodeHint. Confirm checks the phone is non-empty and the typed code equals authCode. Only
 * then does it show the loading dialog and request an SMS through ApiClient.getPasswordSms.
 * SendCodeResponseHandler handles the reply and is given the phone number. The refresh link draws
 * a new code.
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
import com.library.view.LoadDialog;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RetrievePassword extends Activity implements View.OnClickListener {

	private ImageView leftBtn;
	private TextView titleText;
	private ImageView confirmBtn;

	private EditText phoneEt;
	private EditText authCodeEt;
	private TextView authCodeHint;
	private TextView authCodeRefresh;
	LoadDialog loadingDialog;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.auth_code_refresh:
			refreshAuthCode();
			break;
		case R.id.confirm_btn:
			verifyPhone();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_password_layout1);
		initViews();
		setListeners();
	}

	/**
	 * Shows the dialog before the request; nothing in this class dismisses it.
	 */
	private void requestCode(final String phone) {
		showLoading();
		ApiClient
				.getPasswordSms(phone, new SendCodeResponseHandler(this, phone));
	}

	private void initViews() {
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText(getResources().getString(R.string.retrieve_passowrd));

		confirmBtn = (ImageView) findViewById(R.id.confirm_btn);
		phoneEt = (EditText) findViewById(R.id.phone_et);
		authCodeEt = (EditText) findViewById(R.id.auth_code_et);
		authCodeHint = (TextView) findViewById(R.id.auth_code_hint);
		authCodeRefresh = (TextView) findViewById(R.id.auth_code_refresh);

		titleText.setTypeface(FontUtil.getTypeface(this));
		authCodeHint.setTypeface(FontUtil.getTypeface(this));
		authCodeRefresh.setTypeface(FontUtil.getTypeface(this));

		// Runs last so authCodeHint is bound before it is written, and so a code exists before
		// confirm can be pressed.
		refreshAuthCode();
	}

	private void setListeners() {
		leftBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		authCodeRefresh.setOnClickListener(this);
	}

	/**
	 * 更换验证码
	 */
	final void refreshAuthCode() {
		authCode = generateAuthCode();
		authCodeHint.setText(authCode);
	}

	/**
	 * The code the typed input must match exactly; each refresh replaces it.
	 */
	private String authCode;

	/**
	 * Draws digits 0 to 9 until four distinct ones are collected, since the set drops repeats. For
	 * example, draws 3, 3, 7, 1, 9 keep 3, 7, 1 and 9. The digits are joined in the set's
	 * iteration order, not the order they were drawn. The method also stores the result in
	 * authCode.
	 */
	private String generateAuthCode() {
		Random random = new Random();
		Set<Integer> set = new HashSet<Integer>();
		while (set.size() < 4) {
			set.add(random.nextInt(10));
		}
		StringBuffer sb = new StringBuffer();
		for (Integer i : set) {
			sb.append("" + i);
		}
		authCode = sb.toString();
		return authCode;
	}

	@SuppressLint("ShowToast")
	private void verifyPhone() {
		String phone = phoneEt.getText().toString();
		if (StringUtils.isEmpty(phone)) {
			Toast.makeText(this, "请输入手机号！", Toast.LENGTH_LONG).show();
		} else {
			String inputCode = authCodeEt.getText().toString();
			if (StringUtils.isEmpty(inputCode) || !inputCode.equals(authCode)) {
				Toast.makeText(this, "请输入正确的验证码！", Toast.LENGTH_LONG).show();
			} else {
				requestCode(phone);
			}
		}
	}

	/**
	 * Creates the dialog on first use and reuses it on later calls.
	 */
	public void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadDialog(this, R.style.Theme_Dialog);
			loadingDialog.setMessage(getString(R.string.request_send_code));
		}
		loadingDialog.show();
	}

}
