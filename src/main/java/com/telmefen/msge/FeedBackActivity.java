/*
 * Collects feedback text and an optional phone number and sends them with ApiClient.sendFeedback.
 * The close and submit buttons are handled by separate listener classes.
 */
package com.telmefen.msge;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.api.ApiClient;
import com.library.util.Utils;
import com.library.view.LoadDialog;

public class FeedBackActivity extends BaseActivity {

	private TextView titleText,rightText;
	private ImageView leftBtn,rightBtn;
	
	EditText feedbackEdit;
	
	private EditText telEdit;
	
	LoadDialog loadDialog;
	
	private void initViews(){
		titleText = (TextView) findViewById(R.id.top_title_txt);
		titleText.setText("意见反馈");
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		rightBtn = (ImageView) findViewById(R.id.right_btn);
		rightBtn.setVisibility(View.GONE);
		rightText = (TextView) findViewById(R.id.right_tv);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("提交");
		leftBtn.setImageResource(R.drawable.selector_btn_forum_edit_cancel);
		feedbackEdit = (EditText) findViewById(R.id.feedback_et);
		telEdit = (EditText) findViewById(R.id.tel_et);
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		leftBtn.setOnClickListener(new FeedBackCloseClickListener(this));
		rightText.setOnClickListener(new FeedBackSubmitListener(this));
	}
	
	/**
	 * 提交意见反馈
	 * @param feedback
	 */
	public int submitFeedback(String feedback){
		// The phone part is empty when the field is blank. Example: feedback "slow" with no phone
		// sends head + "slow#telphone:", where head is the system info string from
		// Utils.getSystemInfo.
		String tel = "";
		if(telEdit.getText().toString()!=null&&telEdit.getText().toString().length()>0){
			tel = telEdit.getText().toString();
		}
		String head = Utils.getSystemInfo(this, this.getString(R.string.feedback_head_label));
		String content = head + feedback + "#telphone:"+tel;
		// Returns ApiClient's start code; FeedBackCallback handles the reply.
		return ApiClient.sendFeedback(content, new FeedBackCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_layout);
		initViews();
	}
}
