/*
 * Lets the user report another user passed in the Serializable "report_user_info" extra. onCreate
 * runs initData, initViews and bindListeners, then marks the current reason and fills in the
 * user's details; the verify icon loads through Universal Image Loader and the avatar on a
 * background thread via AddReportUserBitmapTask. Five TextViews act as a single-choice reason list
 * tracked by selectedIndex and lastIndex. The report button sends the chosen reason code and the
 * typed detail through ApiClient.submitReport, with AddReportUserCallBack receiving the reply.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.api.ApiClient;
import com.account.ImageOptions;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;
import com.jalretix.ReportUserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AddReportUserActivity extends Activity implements View.OnClickListener {
	private ImageView            backButton;
	private TextView             titleText;
	ImageView                    avatarImage;
	private TextView             nickNameText;
	private ImageView            verifyImage;
	private TextView             autographText;
	private TextView             radio1;
	private TextView             radio2;
	private TextView             radio3;
	private TextView             radio4;
	private TextView             radio0;
	private EditText             detailEdit;
	private ImageView            reportButton;
	LoadDialog                   loadDialog;
	private DisplayImageOptions  imageOptions;
	private ImageLoader          imageLoader;
	private ReportUserInfo       reportUserInfo;
	private TextView[]           radioButtons;
	/**
	 * Both start at 0, so reason 0 is selected when the screen opens; lastIndex holds the index
	 * currently drawn as selected so it can be cleared on the next change.
	 */
	private int                	 selectedIndex;
	private int                  lastIndex;
	Bitmap                       bitmap;
	Handler                      handler = new AddReportUserHandler(this);

	/**
	 * Maps radio indexes 0 to 4 to reason codes 11 to 15, e.g. index 2 gives 13; any other index
	 * gives 0.
	 */
	private int getReasonCode(int index) {
		int code = 0;
		switch (index)
		{
		case 0:
			code = 11;
			break;
		case 1:
			code = 12;
			break;
		case 2:
			code = 13;
			break;
		case 3:
			code = 14;
			break;
		case 4:
			code = 15;
			break;
		default:
			break;
		}
		return code;
	}

	/**
	 * Returns ApiClient.submitReport's result, which onClick treats as a network failure when it
	 * is 1; with no reportUserInfo nothing is sent and 0 is returned.
	 */
	private int submitReport(String reason, String detail) {
		if (reportUserInfo != null) {
			String token = MyApplication.getUserToken(this);
			return ApiClient.submitReport(token, reportUserInfo.userId, reportUserInfo.userName, "3", reason,
					detail, new AddReportUserCallBack(this));
		}
		return 0;
	}

	private void initData() {
		imageLoader     = ImageLoader.getInstance();
		// Null when the extra is missing; fillUserInfo and submitReport check for that.
		reportUserInfo  = (ReportUserInfo) getIntent().getSerializableExtra("report_user_info");
		imageOptions    = ImageOptions.build(R.color.transparent);
	}

	/**
	 * The old item is cleared before the new one is marked, so on the first call from onCreate
	 * with both indexes 0 the selected icon wins. Both drawables take the normal icon's minimum
	 * size as bounds, so they draw at the same size.
	 */
	private void updateRadioSelection(int newIndex, int lastIndex) {
		Drawable drawableNormal = getResources().getDrawable(R.drawable.report_item_bg);
		Drawable drawableSelected = getResources().getDrawable(R.drawable.report_item_bg_selected);
		drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());
		drawableSelected.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());

		radioButtons[lastIndex].setCompoundDrawables(drawableNormal, null, null, null);
		radioButtons[newIndex].setCompoundDrawables(drawableSelected, null, null, null);
	}

	private void loadAvatar(String url) {
		if (url != null && url.length() > 0) {
			// A null or empty URL starts no thread.
			new Thread(new AddReportUserBitmapTask(this, url)).start();
		}
	}

	private void initViews() {
		backButton      = (ImageView) findViewById(R.id.left_btn);
		titleText       = (TextView) findViewById(R.id.title_tv);
		titleText.setText(getResources().getString(R.string.report));
		avatarImage     = (ImageView) findViewById(R.id.report_user_img);
		nickNameText    = (TextView) findViewById(R.id.report_user_tv);
		verifyImage     = (ImageView) findViewById(R.id.report_user_verify_img);
		autographText   = (TextView) findViewById(R.id.report_user_autograph);
		radio0          = (TextView) findViewById(R.id.report_radio_button0);
		radio1          = (TextView) findViewById(R.id.report_radio_button1);
		radio2          = (TextView) findViewById(R.id.report_radio_button2);
		radio3          = (TextView) findViewById(R.id.report_radio_button3);
		radio4          = (TextView) findViewById(R.id.report_radio_button4);

		detailEdit      = (EditText) findViewById(R.id.report_detail_edittext);
		reportButton    = (ImageView) findViewById(R.id.report_btn);
		loadDialog      = new LoadDialog(this,R.style.Theme_Dialog);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		radio1.setOnClickListener(this);
		radio2.setOnClickListener(this);
		radio3.setOnClickListener(this);
		radio4.setOnClickListener(this);
		radio0.setOnClickListener(this);
		reportButton.setOnClickListener(this);
		// Array order matches the indexes used by onClick and getReasonCode; it is filled here, so
		// bindListeners must run before updateRadioSelection.
		radioButtons = new TextView[]{radio0, radio1, radio2, radio3, radio4};
	}

	private void fillUserInfo() {
		if (reportUserInfo != null) {
			// The nickname text is set only when userName is non-empty.
			if (reportUserInfo.userName != null && reportUserInfo.userName.length() > 0) {
				nickNameText.setText(reportUserInfo.nickName);
			}

			if (reportUserInfo.userAutograph != null && reportUserInfo.userAutograph.length() > 0) {
				autographText.setText(reportUserInfo.userAutograph);
			}

			String verifyImg = reportUserInfo.userVerifyImg;
			if (verifyImg != null  && verifyImg.length() >0) {
				verifyImage.setVisibility(View.VISIBLE);
				imageLoader.displayImage(verifyImg, verifyImage, imageOptions);
			}else {
				verifyImage.setVisibility(View.GONE);
			}

			if (reportUserInfo.userAvatar != null ) {
				loadAvatar(reportUserInfo.userAvatar);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			overridePendingTransition(R.anim.activity_exit_from_right, R.anim.activity_exit_to_left);
			break;
		case R.id.report_radio_button0:
			// Each radio case ignores a tap on the item already selected and updates lastIndex
			// only after redrawing; e.g. tapping 3 while 1 is selected calls
			// updateRadioSelection(3, 1), then sets lastIndex to 3.
			if (selectedIndex != 0) {
				selectedIndex = 0;
				updateRadioSelection(selectedIndex, lastIndex);
				lastIndex     = selectedIndex;
			}
			break;
		case R.id.report_radio_button1:
			if (selectedIndex != 1) {
				selectedIndex = 1;
				updateRadioSelection(selectedIndex, lastIndex);
				lastIndex     = selectedIndex;
			}
			break;
		case R.id.report_radio_button2:
			if (selectedIndex != 2) {
				selectedIndex = 2;
				updateRadioSelection(selectedIndex, lastIndex);
				lastIndex     = selectedIndex;
			}
			break;
		case R.id.report_radio_button3:
			if (selectedIndex != 3) {
				selectedIndex = 3;
				updateRadioSelection(selectedIndex, lastIndex);
				lastIndex     = selectedIndex;
			}
			break;
		case R.id.report_radio_button4:
			if (selectedIndex != 4) {
				selectedIndex = 4;
				updateRadioSelection(selectedIndex, lastIndex);
				lastIndex     = selectedIndex;
			}
			break;
		case R.id.report_btn: {
			// The dialog is shown before sending and dismissed here only when submitReport returns
			// 1.
			if (loadDialog != null && !loadDialog.isShowing()) {
				loadDialog.setMessage(getString(R.string.release_ing));
				loadDialog.show();
			}
			String detail  = detailEdit.getText().toString();
			// The code is sent as a decimal string, so index 4 sends "15".
			if (submitReport(new StringBuilder().append(getReasonCode(selectedIndex)).toString(), detail) == 1) {
				if (loadDialog != null && loadDialog.isShowing()) {
					loadDialog.dismiss();
				}
				CustomToast.showToast(AddReportUserActivity.this, R.string.network_err, 5000);
			}
		}
		break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_reportuser_layout);

		initData();
		initViews();
		bindListeners();
		updateRadioSelection(selectedIndex, lastIndex);
		fillUserInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the avatar bitmap, if one was set, when the screen is destroyed.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
