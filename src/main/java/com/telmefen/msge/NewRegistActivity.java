/*
 * Handles sign-up with phone number, nickname, SMS code and a repeated password. The code button
 * validates the phone, marks itself selected, sends message 1 to the countdown handler and
 * requests an SMS. While the button stays selected, further taps are ignored. The register button
 * validates every field and then asks the server to verify the code. doRegister, which shows the
 * loading dialog and sends the registration with a callback holding the password, is not called
 * within this class.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.TimeUtils;
import com.telmefen.msge.api.ApiClient;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

import java.io.UnsupportedEncodingException;

public class NewRegistActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText authCodeEdit;
	private ImageView registButton;
	TextView getAuthCodeButton;
	EditText usernameEdit;
	private EditText confirmPasswordEdit;
	LoadDialog loadDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_layout_new);

		backButton = (ImageView) findViewById(R.id.left_btn);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText(getResources().getString(R.string.register));
		phoneEdit = (EditText) findViewById(R.id.tel_edittext);
		usernameEdit = (EditText) findViewById(R.id.username_edittext);
		// nicknameWatcher is a field initializer, so it already exists when onCreate runs.
		this.usernameEdit.addTextChangedListener(this.nicknameWatcher);

		authCodeEdit = (EditText) findViewById(R.id.auth_code_edittext);
		passwordEdit = (EditText) findViewById(R.id.password_edittext);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_edittext);
		registButton = (ImageView) findViewById(R.id.regist_btn);
		getAuthCodeButton = (TextView) findViewById(R.id.reget_auth_code_btn);

		setListeners();
	}

	// Cuts the nickname once its width passes 14, counting three-byte UTF-8 characters as two
	 final String limitByteWidth(String nickname)
	  {
	    // Counts by UTF-16 char, so a character outside the BMP is split into two surrogate
	    // halves, each counted as one; the cut never falls between the two halves.
	    int i = nickname.length();
	    int realLength = 0;
	    // Example: eight Chinese characters, three UTF-8 bytes each, add 2 apiece. The eighth
	    // brings the width to 16, so the first seven are kept. Fifteen ASCII letters are cut to
	    // fourteen.
	    for (int j = 0; j < i; j++) {
	      String str2 = nickname.substring(j, j + 1);
	      try {
	        // Two-byte characters, such as accented Latin letters, count as 1 like ASCII does.
	        // UTF-8 is always supported by Java, so the catch only guards the checked exception.
	        int k = str2.getBytes("utf-8").length;
	        if (k == 3)
	          realLength += 2;
	        else
	          realLength++;
	      }
	      catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	      }
	      if (realLength > 14) {
	        // If the overflow lands on a low surrogate at index j, the cut moves back to j-1 so
	        // its high half is dropped too. For example, j = 14 returns the first 13 chars.
	        return nickname.substring(0, Character.isLowSurrogate(nickname.charAt(j)) ? j - 1 : j);
	      }
	    }

	    return nickname;
	  }

	private void setListeners() {
		backButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		getAuthCodeButton.setOnClickListener(this);
	}

	private boolean validateRegister() {
		boolean result = false;
		String telNumber = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		String authCode = authCodeEdit.getText().toString();
		String nickName = usernameEdit.getText().toString();

		// Checks run in a fixed order and only the first failure shows a toast. A password "abc12"
		// of length 5 gets the length message even if the confirmation differs.
		if (isEmpty(telNumber)) {
			CustomToast.showToast(this, R.string.phonenum_null, 5000);
		} else if (telNumber.length() < 11) {
			CustomToast.showToast(this, R.string.phonenum_length_error, 5000);
		} else if (!TimeUtils.isValidPhone(telNumber)) {
			CustomToast.showToast(this, R.string.phonenum_format_error, 5000);
		}
		 else if (isEmpty(nickName)) {
			CustomToast.showToast(this, R.string.nickname_null, 5000);
		}
		 else if (isEmpty(password)) {
			CustomToast.showToast(this, R.string.pwd_hint, 5000);
		} else if (password.length() < 6 || password.length() > 16) {
			CustomToast.showToast(this, R.string.password_length_error, 5000);
		} else if (isEmpty(confirmPassword)
				|| !(confirmPassword.equals(password))) {
			CustomToast.showToast(this, R.string.password_double_error, 5000);
		} else if (isEmpty(authCode)) {
			CustomToast.showToast(this, R.string.auth_code_null, 5000);
		} else {
			result = true;
		}
		return result;
	}

	private boolean validatePhone() {
		boolean result = false;
		String telNumber = phoneEdit.getText().toString();
		// Same three phone checks as validateRegister, used before an SMS is requested.
		if (isEmpty(telNumber)) {
			CustomToast.showToast(this, R.string.phonenum_null, 5000);
		} else if (telNumber.length() < 11) {
			CustomToast.showToast(this, R.string.phonenum_length_error, 5000);
		} else if (!TimeUtils.isValidPhone(telNumber)) {
			CustomToast.showToast(this, R.string.phonenum_format_error, 5000);
		} else {
			result = true;
		}
		return result;
	}

	int countdownSeconds = 60;
	Handler countdownHandler = new RegistCountdownHandler(this);
	private TextWatcher nicknameWatcher = new RegistNicknameTextWatcher(this);

	private void requestSmsCode() {
		String telNumber = phoneEdit.getText().toString();
		ApiClient.getRegisterSms(telNumber, new RegistAuthCodeCallback(this));
	}

	private void dismissLoading() {
		// Only a showing dialog is dismissed, so calling this twice has no extra effect.
		if (loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	final void doRegister() {
		String telNumber = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		String nickName = usernameEdit.getText().toString();
		// The dialog is shown before the network check, and with no network it is just dismissed
		// again without a message.
		showLoading();
		if (ApiClient.isNetworkAvailable()) {
			ApiClient.registerByMobile(nickName, password, telNumber,
					new RegistLoginCallback(this, password));
		} else {
			dismissLoading();
		}
	}
	private void verifyAuthCode() {
		String phoneNumber = phoneEdit.getText().toString();
		String authcode = authCodeEdit.getText().toString();
		ApiClient.verifySmsCode(phoneNumber, authcode, new RegistVerifyCallback(
				this));
	}

	public void showLoading() {
		// The dialog is created on first use and reused afterwards.
		if (loadDialog == null) {
			loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
			loadDialog.setMessage(getString(R.string.login_ing));
		}
		loadDialog.show();
	}

	public boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			// Set right after finish so this exit animation replaces the default one.
			overridePendingTransition(R.anim.activity_exit_from_right,
					R.anim.activity_exit_to_left);
			break;
		case R.id.regist_btn:
			if (validateRegister()) {
				// Only the SMS code check is sent here; the registration request itself is not
				// made on this tap.
				verifyAuthCode();
			}
			break;
		case R.id.reget_auth_code_btn:
			if (validatePhone() && !getAuthCodeButton.isSelected()) {
				// The button is marked selected before the request is sent, which blocks repeat
				// taps no matter how the request ends.
				getAuthCodeButton.setSelected(true);
				countdownHandler.sendEmptyMessage(1);
				requestSmsCode();
			}
			break;
		default:
			break;
		}
	}
}
