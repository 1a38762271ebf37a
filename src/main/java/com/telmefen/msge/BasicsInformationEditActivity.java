/*
 * Shows a user's basic profile, passed in as the serialized "userinfo" extra, and lets the user
 * change the nickname, gender, location, birthday and brief introduction. onCreate runs initViews,
 * then bindListeners, then fillUserInfo: initViews finds the views and creates the popups,
 * calendar and loading dialog, bindListeners wires them to click handlers and change listeners,
 * and fillUserInfo copies non-empty profile fields into the labels. Edits go through
 * updateUserInfo, which shows the loading dialog and sends one field to the server, and
 * applyUserField writes a changed value into its label. The brief introduction is edited in
 * BriefIntroductionEditActivity, started with request code 10, and its result returns through
 * onActivityResult.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LocationPopupWindow;
import com.telmefen.msge.view.NicknamePopup;
import com.telmefen.msge.view.NoStopDatePickerDialog;
import com.telmefen.msge.view.SexPopupWindow;
import com.library.util.DateUtil;
import com.library.view.LoadDialog;
import com.jalretix.PersonalUserInfoMode;

import java.util.Calendar;

/**
 * 
 * @className: BasicsInformationEditActivity
 *
 * @description: 基本信息编辑
 *		
 */
public class BasicsInformationEditActivity extends Activity implements View.OnClickListener {
	
	private ImageView leftButton;
	private TextView titleView;
	
	private TextView usernameView;
	
	private RelativeLayout nicknameLayout;
	TextView nicknameView;
	
	private RelativeLayout genderLayout;
	TextView genderView;
	
	private RelativeLayout locationLayout;
	TextView locationView;
	
	private RelativeLayout birthdayLayout;
	TextView birthdayView;
	
	private RelativeLayout briefIntroLayout;
	private TextView briefIntroView;
	
	private SexPopupWindow genderPopup;
	private LocationPopupWindow locationPopup;
	private NoStopDatePickerDialog birthdayDialog;
	private NicknamePopup nicknamePopup;
	private DatePickerDialog.OnDateSetListener dateSetListener;
	LoadDialog loadDialog;
	Calendar calendar;
	/**
	 * Null when the "userinfo" extra is absent; fillUserInfo and the nickname click both check for
	 * that before reading it.
	 */
	private PersonalUserInfoMode userInfo;

	/**
	 * 
	 * @function: After changing the user information, send a request to modify this field on the
	 *            server 修改用户信息，请求后台保持数据
	 * 
	 */
	final int updateUserInfo(String field, String content) {
		// Checked first, so a second edit made while a request is pending leaves the already open
		// dialog as it is.
		if (!loadDialog.isShowing()) {
			loadDialog.show();
		}
		// Returns the status code from ApiClient.modifyUserField unchanged. UpdateInfoCallBack is
		// given this activity, the field name and the new content.
		return ApiClient.modifyUserField(MyApplication.getUserToken(this), field, content,
				new UpdateInfoCallBack(this, field, content));
	}

	private void initViews() {
		leftButton = (ImageView) findViewById(R.id.left_btn);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(getResources().getString(R.string.basics_info));

		usernameView = (TextView) findViewById(R.id.login_username);

		nicknameLayout = (RelativeLayout) findViewById(R.id.nickname_ly);
		nicknameView = (TextView) findViewById(R.id.nickname);
		// Each label is blanked here, so any field that fillUserInfo skips because it is null or
		// empty stays blank instead of showing layout text.
		nicknameView.setText("");

		genderLayout = (RelativeLayout) findViewById(R.id.gender_ly);
		genderView = (TextView) findViewById(R.id.gender);
		genderView.setText("");

		locationLayout = (RelativeLayout) findViewById(R.id.location_ly);
		locationView = (TextView) findViewById(R.id.location);
		locationView.setText("");

		birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_ly);
		birthdayView = (TextView) findViewById(R.id.birthday);
		birthdayView.setText("");

		briefIntroLayout = (RelativeLayout) findViewById(R.id.brief_introduction_ly);
		briefIntroView = (TextView) findViewById(R.id.brief_introduction);
		briefIntroView.setText("");
		
		// Holds the current date at creation. bindListeners reads it as the birthday dialog's
		// start date, so initViews must run before bindListeners.
		calendar = Calendar.getInstance();
		nicknamePopup = new NicknamePopup(this);
		genderPopup = new SexPopupWindow(this);
		locationPopup = new LocationPopupWindow(this);	
		
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
	}

	private void bindListeners() {
		leftButton.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		briefIntroLayout.setOnClickListener(this);
		
		nicknamePopup.setNicknameListener(new NicknameChangeListener(this));
		genderPopup.setSexSelectListener(new GenderChangeListener(this));
		dateSetListener = new BirthdayDateSetListener(this);
		// The dialog opens on today's date; Calendar.MONTH is zero-based, which matches the month
		// index DatePickerDialog expects.
		birthdayDialog = new NoStopDatePickerDialog(this,dateSetListener,
				calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));	
		
		locationPopup.setLocationSelectListener(new LocationPickListener(this));
	}

	/**
	 * 
	 * @function: make the change to the users' information successfully on the Client UI after the
	 *            request successes 请求成功后，在UI上修改用户信息
	 * 
	 */
	final void applyUserField(String field, String content) {
		// Field keys are the same strings passed to updateUserInfo, for example "autograph" for
		// the brief introduction. For gender, "1" shows 男 and "2" shows 女; any other value leaves
		// the label unchanged.
		if (field.equals("nickname")) {
			nicknameView.setText(content);
		} else if (field.equals("gender")) {
			if (content.equals("1")) {
				genderView.setText("男");
			} 
			if(content.equals("2")){
				genderView.setText("女");
			}
		} else if (field.equals("birday")) {
			
		} else if (field.equals("location")) {
			
		} else if(field.equals("autograph")){
			briefIntroView.setText(content);
		}
	}

	private void fillUserInfo() {
		if (userInfo != null) {
			String uname = userInfo.uname;
			if (uname != null && uname.length() > 0) {
				usernameView.setText(uname);
			}

			String nickname = userInfo.nickname;
			if (nickname != null && nickname.length() > 0) {
				nicknameView.setText(nickname);
			}

			String gender = userInfo.gender;
			if (gender != null && gender.length() > 0) {
				// Any non-empty value other than "1" shows 女. For example, "2" and "0" both
				// display 女.
				String genderStr = "女";
				if (gender.equals("1")) {
					genderStr = "男";
				}
				genderView.setText(genderStr);
			}

			String location = userInfo.location;
			if (location != null && location.length() > 0) {
				locationView.setText(location);
			}

			String birthday = userInfo.birthday;
			if (birthday != null && birthday.length() > 0) {
				// The raw birthday string is passed through DateUtil.formatYMDDate before display.
				birthdayView.setText(DateUtil.formatYMDDate(birthday));
			}

			String autograph = userInfo.autograph;
			if (autograph != null && autograph.length() > 0) {
				briefIntroView.setText(autograph);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 10 is the request code used in onClick when opening the introduction editor. A
		// request is sent only when the returned "content" differs from the current label, so
		// returning the same text sends nothing.
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			String briefIntro = data.getStringExtra("content");
			if(!("" + briefIntroView.getText().toString()).equals(briefIntro)){
				updateUserInfo("autograph", briefIntro);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			this.finish();
			// The exit animation is set right after finish so that it applies to this activity's
			// closing transition.
			overridePendingTransition(R.anim.activity_exit_from_right, R.anim.activity_exit_to_left);
			break;

		case R.id.nickname_ly:
			// Each popup is anchored to the window's content root and shown at the bottom centre.
			nicknamePopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			// Without the "userinfo" extra the popup opens with no nickname, as fillUserInfo leaves
			// the labels blank.
			String nickname = userInfo != null ? userInfo.nickname : null;
			if (nickname != null && nickname.length() > 0) {
				nicknamePopup.setNickname(nickname);
			}
			break;

		case R.id.gender_ly:
			genderPopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		case R.id.location_ly:
			locationPopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		case R.id.birthday_ly:
			birthdayDialog.show();
			break;

		case R.id.brief_introduction_ly:
			Intent intro = new Intent();
			// The current label text goes out as "content_str", which the editor reads as its
			// initial content and compares against before returning a result.
			intro.putExtra("content_str", briefIntroView.getText().toString());
			intro.setClass(this, BriefIntroductionEditActivity.class);
			startActivityForResult(intro, 10);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basics_info_edit_layout);
		Intent intent = getIntent();
		// getSerializableExtra returns null when the extra is missing, which leaves every label
		// blank.
		userInfo = (PersonalUserInfoMode) intent.getSerializableExtra("userinfo");

		initViews();
		bindListeners();
		fillUserInfo();
	}
}
