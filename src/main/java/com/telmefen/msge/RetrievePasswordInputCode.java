/*
 * Takes the code the user received by SMS and sends it with the "user_phone" extra to
 * ApiClient.verifySmsCode. VerifyCodeResponseHandler handles the reply and is also given the code.
 * An empty field only shows a toast.
 */
package com.telmefen.msge;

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

public class RetrievePasswordInputCode extends Activity implements View.OnClickListener {

	private ImageView leftBtn;
	private TextView titleText;
	private ImageView confirmBtn;

	private EditText codeEt;
	
	String userPhone;

	private void initViews() {
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText(getResources().getString(R.string.retrieve_passowrd));
		titleText.setTypeface(FontUtil.getTypeface(this));

		confirmBtn = (ImageView) findViewById(R.id.confirm_btn);
		codeEt = (EditText) findViewById(R.id.auth_code_et);
		// Read inside initViews, so it is set before any confirm press.
		userPhone=getIntent().getStringExtra("user_phone");
	}

	/**
	 * Shows no progress dialog and ignores the call's return value; the outcome is left to
	 * VerifyCodeResponseHandler.
	 */
	private void verifyCode(final String code) {
		ApiClient.verifySmsCode(userPhone, code,
				new VerifyCodeResponseHandler(this, code));
	}

	private void setListeners() {
		leftBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
	}

	private void submitCode() {
		String code = codeEt.getText().toString();
		if (StringUtils.isEmpty(code)) {
			Toast.makeText(this, "请输入验证码！",
					Toast.LENGTH_LONG).show();
		} else {
			verifyCode(code);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.confirm_btn:
			submitCode();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_password_layout2);
		initViews();
		setListeners();
	}
}
