/*
 * Shows an account's username and password, passed as the "username" and "pwd" extras, with the
 * title button hidden. The OK button closes the screen through FinishWithResultListener.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ShowAccountActivity extends BaseActivity{
	private Button okButton;
	private TextView nameText,pwdText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.show_account);
		titleView.setText(R.string.show_account);
		rightButton.setVisibility(View.GONE);
		okButton=(Button)findViewById(R.id.show_ok);
		nameText=(TextView)findViewById(R.id.show_name);
		pwdText=(TextView)findViewById(R.id.show_pwd);
		Intent intent=getIntent();
		String pwd=intent.getStringExtra("pwd");
		pwdText.setText(pwd);
		String name=intent.getStringExtra("username");
		nameText.setText(name);
		okButton.setOnClickListener(new FinishWithResultListener(this));
	}

	

}
