/*
 * Dialog with a single re-login button. onCreate sets the layout and wires the button, and a tap
 * forwards to the listener from setOnReLoginClickListener and then closes the dialog. That
 * listener must be set before the button is tapped.
 */
package com.telmefen.msge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telmefen.msge.R;

public class ReLoginDialog extends Dialog implements View.OnClickListener {

	private Button reLoginButton;
	private Context context;
	private View.OnClickListener clickListener;

	public ReLoginDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.relogin_dialog_layout);
		initViews();
	}

	private void initViews() {
		reLoginButton = (Button) findViewById(R.id.re_login_btn);
		// Touches outside do not close it, so apart from Back the button is the way out.
		this.setCanceledOnTouchOutside(false);
		reLoginButton.setOnClickListener(this);
	}

	public void setOnReLoginClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.re_login_btn:
			// Listener runs before dismiss, so it still sees the dialog open.
			clickListener.onClick(view);
			dismiss();
			break;
		default:
			break;
		}
	}

}
