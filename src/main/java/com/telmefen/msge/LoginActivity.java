/*
 * Login screen with password, QQ and Sina sign-in and a link to registration. Password login shows
 * the load dialog, checks that both fields are filled and the network is up, then calls
 * ApiClient.login. loginQq posts a QQ token and openid as a "qq" third-party login. Registration
 * and Sina sign-in run as child activities with request codes 0 and 1, and a RESULT_OK from either
 * is passed up before this screen closes. loadDialog is built lazily and shared by every login
 * path.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.api.ApiClient;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.Tencent;

public class LoginActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	private TextView registerButton;
	private ImageView loginButton, sinaLoginButton, qqLoginButton;
	private EditText nameInput;
	EditText pwdInput;
	LoadDialog loadDialog;
	private QQAuth qqApi;
	private Tencent tencentAuth;
	/**
	 * The dialog is shown before the request starts. LoginResultCallBack, which holds this
	 * activity, receives the server reply.
	 */
	final void loginQq(final String token, final String openid) {
		showLoadDialog();
		ApiClient.thirdPartyLogin("qq", token, openid, new LoginResultCallBack(this));
	}

	private void bindClicks() {
		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);	
		loginButton.setOnClickListener(this);
		sinaLoginButton.setOnClickListener(this);
		qqLoginButton.setOnClickListener(this);
	}

	/**
	 * If qqApi.isSessionValid() reports false, an interactive login starts with the "all" scope and a listener
	 * that calls back into this activity. Otherwise logout(this) is called.
	 */
	private void qqLogin() {
			if (!qqApi.isSessionValid()) {
				QqLoginListener qqLoginListener = new QqLoginListener(this, this);
				qqApi.login(this, "all", qqLoginListener);
			} else {
				qqApi.logout(this);
			}
		
	}

	/**
	 * Does nothing when the dialog was never created or is already hidden.
	 */
	final void dismissLoadDialog() {
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	
	/**
	 * The dialog and its message are built on first use and reused on every later call.
	 */
	public void showLoadDialog() {
		if (loadDialog == null) {
			loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
			loadDialog.setMessage(getString(R.string.login_ing));
		}
		loadDialog.show();
	}
	
	/**
	 * Shows no dialog of its own, because login() has already shown it. The callback receives the
	 * password along with this activity.
	 */
	public void loginWithPassword(String username, String password) {
		ApiClient.login(username, password,
				new PasswordLoginCallBack(this, password));
	}
	
	public void login() {
		// The dialog is shown before the fields are checked, so each branch that sends no request
		// has to dismiss it again.
		showLoadDialog();
		String name = nameInput.getText().toString();
		String password = pwdInput.getText().toString();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
			if (loadDialog != null && loadDialog.isShowing()) {
				loadDialog.dismiss();
			}
			CustomToast.showToast(LoginActivity.this, R.string.input_is_empty,5000);
		} else {
			if(ApiClient.isNetworkAvailable()){
				loginWithPassword(name,password);
			}else{
				// With no network the dialog is closed and no message is shown.
				dismissLoadDialog();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is registration and request code 1 is Sina sign-in, both started from
		// onClick. Any other code, or a result other than RESULT_OK, leaves this screen open.
		if ((requestCode == 1 || requestCode == 0) && (resultCode == RESULT_OK)) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_btn:
			this.finish();
			overridePendingTransition(R.anim.activity_exit_from_right,
					R.anim.activity_exit_to_left);
			break;
		case R.id.right_tv:
			startActivityForResult(new Intent(this, NewRegistActivity.class),
					0);
			break;
		case R.id.login:
			login();
			break;
		case R.id.sina_login_btn:
			
			startActivityForResult(new Intent(this,SinaAuthActivity.class), 1);

			break;
		case R.id.qq_login_btn:

				qqLogin();
			

			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login_layout);
		backButton = (ImageView) this.findViewById(R.id.left_btn);
		titleView = (TextView) this.findViewById(R.id.title_tv);
		titleView.setText(getResources().getString(R.string.login));
		registerButton = (TextView) this.findViewById(R.id.right_tv);
		registerButton.setVisibility(View.VISIBLE);
		loginButton = (ImageView) this.findViewById(R.id.login);
		sinaLoginButton = (ImageView) this.findViewById(R.id.sina_login_btn);
		qqLoginButton = (ImageView) this.findViewById(R.id.qq_login_btn);
		nameInput = (EditText) this.findViewById(R.id.login_name);
		pwdInput = (EditText) this.findViewById(R.id.login_pwd);
		nameInput.setOnEditorActionListener(new LoginFocusActionListener(this));
		pwdInput.setOnEditorActionListener(new LoginSubmitActionListener(this));
		nameInput.setFocusableInTouchMode(true);
		nameInput.requestFocus();
		bindClicks();
		
		// qqApi must exist before qqLogin can run. Clicks wired by bindClicks above are only
		// delivered after onCreate returns, so it is in place by then.
		qqApi = QQAuth.createInstance("YOUR_QQ_APP_ID", this);
		tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", this);



	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
