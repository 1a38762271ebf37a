/*
 * Registration form with name, email, password and password confirmation fields. The register
 * button, or the confirm field's editor action through RegistEditorActionListener, leads to
 * register. register shows progress, checks that all four fields are filled and the two passwords
 * match, then calls ApiClient.registerByEmail with a RegistCallBack that carries the password. The
 * back button finishes with an exit animation.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.api.ApiClient;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

public class RegistActivity extends Activity implements View.OnClickListener {

	private ImageView backButton, registButton;
	private EditText nameInput, pwdInput, emailInput, pwdConfirmInput;
	/**
	 * Stays null until showLoadDialog first runs, then is reused.
	 */
	LoadDialog loadDialog;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_layout);
		backButton = (ImageView) findViewById(R.id.left_btn);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(getResources().getString(R.string.register));
		nameInput = (EditText) findViewById(R.id.reg_name);
		emailInput = (EditText) findViewById(R.id.reg_email);
		pwdInput = (EditText) findViewById(R.id.reg_pwd);
		pwdConfirmInput = (EditText) findViewById(R.id.reg_pwd_confirm);
		registButton = (ImageView) findViewById(R.id.regist_btn);
		bindClicks();
	}

	private void bindClicks() {
		backButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		this.pwdConfirmInput
				.setOnEditorActionListener(new RegistEditorActionListener(this));
	}

	/** 关闭进度条 */
	private void dismissLoadDialog() {
		// Only called from register after showLoadDialog, so loadDialog is set by then.
		if (loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	/** 显示进度条 */
	public void showLoadDialog() {
		if (loadDialog == null) {
			loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
			loadDialog.setMessage(getString(R.string.login_ing));
		}
		loadDialog.show();
	}

	/** 判断输入内容是否为空 */
	public boolean isEmpty(String inputStr) {
		return TextUtils.isEmpty(inputStr);
	}

	/** 注册 */
	public void register() {
		// The dialog is shown before validation, so each failing branch below must dismiss it
		// again.
		showLoadDialog();
		String name = nameInput.getText().toString();
		String pwd = pwdInput.getText().toString();
		String pwdConfirm = pwdConfirmInput.getText().toString();
		String email = emailInput.getText().toString();
		// 判断是否输入注册内容
		if (!isEmpty(name) && !isEmpty(pwd) && !isEmpty(pwdConfirm)
				&& !isEmpty(email)) {
			// 判断输入的两次密码是否一致
			if (pwd.equals(pwdConfirm)) {
				// When offline, the dialog is dismissed without any message.
				if (ApiClient.isNetworkAvailable()) {
					ApiClient.registerByEmail(name, pwd, email,
							new RegistCallBack(this,pwd));
				} else {
					dismissLoadDialog();
				}
			} else {
				if (loadDialog != null && loadDialog.isShowing()) {
					loadDialog.dismiss();
				}
				CustomToast.showToast(RegistActivity.this,
						R.string.register_pwd_err, 5000);
			}
		} else { // 输入信息有误的情况
			if (loadDialog != null && loadDialog.isShowing()) {
				loadDialog.dismiss();
			}
			CustomToast.showToast(RegistActivity.this,
					R.string.input_is_empty, 5000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			this.finish();
			overridePendingTransition(R.anim.activity_exit_from_right,
					R.anim.activity_exit_to_left);
			break;
		case R.id.regist_btn:
			register();
			break;
		default:
			break;
		}
	}
}
