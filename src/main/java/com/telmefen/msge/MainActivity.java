/*
 * Hosts the app's five bottom tabs, each backed by a fragment placed in R.id.content, and runs
 * start-up work. onCreate launches StartActivity, sets up stats, reads the screen size, checks for
 * updates and gets the fragment manager. It then shows tab 0, tries an automatic password login
 * and posts client info if that has not yet been done. Switching tabs hides every fragment that
 * exists and shows, or adds, the chosen one in a single transaction. A "LOGIN_SUCCESS" receiver is
 * registered in onStart, and the unread mark is driven by remind counts loaded when the my-center
 * tab is chosen.
 */
package com.telmefen.msge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.telmefen.msge.api.ApiClient;
import com.account.UserPrefs;
import com.baidu.mobstat.StatService;
import com.library.util.LogUtil;
import com.jalretix.RemindMode;

@SuppressLint("Recycle")
public class MainActivity extends FragmentActivity implements View.OnClickListener {
	private ImageView homeTabView, discoverTabView, topicTabView, questTabView,
			myCenterTabView;
	private TextView newMsgMark;
	private FragmentManager fragmentManager;
	private HomeFragment homeFragment;
	private TopicFragment topicFragment;
	private HomeGirlfriendsFragment questFragment;
	private DiscoverFragment discoverFragment;
	MyCenterFragment myCenterFragment;
	private SimpleFragment messageFragment;
	int selectedTab;
	private BroadcastReceiver loginReceiver;
	RemindMode remindMode;

	/**
	 * Every icon is reset to unselected before the chosen tab gets its selected drawable. An index
	 * outside 0 to 4 leaves all icons unselected and all fragments hidden.
	 */
	private void selectTab(int index) {
		resetTabIcons();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		hideFragments(fragmentTransaction);
		switch (index) {
		case 0:
			homeTabView.setBackgroundResource(R.drawable.home_page_selector);
			// Each fragment is added once, with a tag equal to its tab index, and is only shown
			// after that, so it keeps its state across tab switches.
			if (homeFragment == null) {
				currentTag = "0";
				homeFragment = new HomeFragment();
				fragmentTransaction.add(R.id.content, homeFragment,
						currentTag);
			} else {
				fragmentTransaction.show(homeFragment);
			}
			break;
		case 1:
			discoverTabView
					.setBackgroundResource(R.drawable.home_discover_selector);
			if (discoverFragment == null) {
				currentTag = "1";
				discoverFragment = new DiscoverFragment();
				fragmentTransaction.add(R.id.content, discoverFragment,
						currentTag);
			} else {
				fragmentTransaction.show(discoverFragment);
			}
			break;
		case 2:
			topicTabView
					.setBackgroundResource(R.drawable.home_zhuanti_selector);
			if (topicFragment == null) {
				currentTag = "2";
				topicFragment = new TopicFragment();
				fragmentTransaction.add(R.id.content, topicFragment,
						currentTag);
			} else {
				fragmentTransaction.show(topicFragment);
			}
			break;
		case 3:
			questTabView.setBackgroundResource(R.drawable.home_quaner_selector);
			// This is the only tab that sets currentTag on every selection. When the existing
			// fragment is shown again, refreshLoginState is called on it; a newly added fragment
			// gets no such call here.
			currentTag = "3";
			if (questFragment == null) {
				questFragment = new HomeGirlfriendsFragment();
				fragmentTransaction.add(R.id.content, questFragment, currentTag);
			} else {
				fragmentTransaction.show(questFragment);
				questFragment.refreshLoginState();
			}
			break;
		case 4:
			myCenterTabView
					.setBackgroundResource(R.drawable.home_mycenter_selector);
			if (myCenterFragment == null) {
				currentTag = "4";
				myCenterFragment = new MyCenterFragment();
				fragmentTransaction.add(R.id.content, myCenterFragment,
						currentTag);
			} else {
				fragmentTransaction.show(myCenterFragment);			
			}
			// The remind count is fetched each time tab 4 is chosen, but only for a logged-in
			// user.
			if(UserPrefs.getInstance(this).isLoggedIn()){
				loadRemind();
			}
			break;
		default:
			break;
		}
		// The hide, show and add steps above take effect together when this commit runs.
		fragmentTransaction.commit();
	}

	private void hideFragments(FragmentTransaction fragmentTransaction) {
		if (homeFragment != null) {
			fragmentTransaction.hide(homeFragment);
		}
		if (discoverFragment != null) {
			fragmentTransaction.hide(discoverFragment);
		}
		if (topicFragment != null) {
			fragmentTransaction.hide(topicFragment);
		}
		if (questFragment != null) {
			fragmentTransaction.hide(questFragment);
		}
		if (messageFragment != null) {
			fragmentTransaction.hide(messageFragment);
		}
		if (myCenterFragment != null) {
			fragmentTransaction.hide(myCenterFragment);
		}
	}

	/**
	 * Parses mode.cnt as an integer. A positive count is shown in the mark, and zero or a negative
	 * count hides it. For example, "3" shows 3 and "0" hides the mark. A non-numeric cnt throws
	 * NumberFormatException, which is printed, and the mark keeps its previous state.
	 */
	void showUnreadCount(RemindMode mode) {
		if (mode != null) {
			try {
				int cnt = Integer.parseInt(mode.cnt);
				if (newMsgMark != null && cnt > 0) {
					newMsgMark.setVisibility(View.VISIBLE);
					newMsgMark.setText(cnt + "");
				} else {
					newMsgMark.setVisibility(View.GONE);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		} else {
			newMsgMark.setVisibility(View.GONE);
		}
	}

	/**
	 * When isForce is "1", the dialog cannot be cancelled and has no cancel button, so the only
	 * choice is update. Any other value, including null, adds a cancel button. The update handler
	 * receives url.
	 */
	final void showUpdateDialog(final String url, final String isForce) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.prompt);
		if (isForce != null && isForce.equals("1")) {
			builder.setCancelable(false);
			builder.setMessage(R.string.must_update_version_lable);
		} else {
			builder.setMessage(R.string.update_version_lable);
			builder.setNegativeButton(R.string.cancle, null);
		}
		builder.setPositiveButton(R.string.update, new UpdateConfirmListener(this, url));
		// The dialog is skipped while the activity is finishing, because its window can no longer
		// be attached then.
		if (!isFinishing()) {
			builder.create().show();
		}
	}

	/**
	 * fragmentManager is assigned here, and initSdk runs before initViews, whose selectTab(0)
	 * needs the manager.
	 */
	private void initSdk() {
		StatService.setSessionTimeOut(100);
		MyApplication.readScreenSize(this);
		StatService.setSessionTimeOut(100);
		checkUpdate();
		fragmentManager = getSupportFragmentManager();
	}

	/**
	 * The tab views must be assigned before selectTab(0), which sets their backgrounds.
	 */
	private void initViews() {
		homeTabView = (ImageView) findViewById(R.id.home_page_img);
		discoverTabView = (ImageView) findViewById(R.id.home_discover_img);
		topicTabView = (ImageView) findViewById(R.id.home_zhuanti_img);
		questTabView = (ImageView) findViewById(R.id.home_quaner_img);
		myCenterTabView = (ImageView) findViewById(R.id.home_mycenter_img);
		newMsgMark = (TextView) findViewById(R.id.new_msg_mark);
		selectTab(0);
	}

	private void initData() {

	}

	private void bindClicks() {
		homeTabView.setOnClickListener(this);
		discoverTabView.setOnClickListener(this);
		topicTabView.setOnClickListener(this);
		questTabView.setOnClickListener(this);
		myCenterTabView.setOnClickListener(this);

	}

	private void resetTabIcons() {
		homeTabView.setBackgroundResource(R.drawable.home_page);
		discoverTabView.setBackgroundResource(R.drawable.home_discover);
		topicTabView.setBackgroundResource(R.drawable.home_zhuanti);
		questTabView.setBackgroundResource(R.drawable.home_quaner);
		myCenterTabView.setBackgroundResource(R.drawable.home_mycenter);
	}

	/**
	 * The positive slot carries the cancel label with DialogDismissListener. The negative slot
	 * carries the confirm label with ExitConfirmListener.
	 */
	private void confirmExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("亲，确定要退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("取消", new DialogDismissListener(this));
		builder.setNegativeButton("确认", new ExitConfirmListener(this));
		builder.create().show();
	}

	private void autoLogin() {
		// Auto login runs only when the username and password are both stored and the network is
		// up. It runs on a background thread.
		if (UserPrefs.getInstance(this).isLoggedIn()) {
			String username = MyApplication.getUsername(this);
			String password = MyApplication.getPassword(this);
			if (username != null && username.length() > 0 && password != null
					&& password.length() > 0 && ApiClient.isNetworkAvailable()) {
				// The login request runs off the main thread in AutoLoginRunnable, which receives
				// this activity and the stored credentials.
				new Thread(new AutoLoginRunnable(this, username, password)).start();
			}
		}
	}

	/**
	 * Clears the login flag and the test flag in UserPrefs and leaves any stored username and
	 * password in place.
	 */
	final void resetLoginState() {
		UserPrefs prefs = UserPrefs.getInstance(this);
		prefs.setLoginState(false);
		prefs.saveTestFlag(false);
	}

	private void sendClientInfo() {
		// Client info is posted on each start until UserPrefs reports it ready. The reply goes to
		// PostUserInfoCallBack.
		if (!UserPrefs.getInstance(this).isUserInfoReady()) {
			String token = MyApplication
					.getUserToken(this);
			ApiClient
					.sendClientInfo(
							this,
							token,
							new PostUserInfoCallBack(this));
		}
	}

	public void loadRemind() {	
		ApiClient.getRemindCount(MyApplication.getUserToken(MainActivity.this), new RemindCntCallBack(this));		
	}
	
	/**
	 * The text is cleared as well as hidden, so a stale count does not show if the mark is made
	 * visible again.
	 */
	public void hideUnreadMark(){
		if(newMsgMark.getVisibility()==View.VISIBLE){
			newMsgMark.setText("");
			newMsgMark.setVisibility(View.GONE);
		}		
	}
	public void checkUpdate() {
		ApiClient
				.getAppUpdate(new SilentVersionCheckCallBack(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.home_page_img:
			selectTab(0);
			break;
		case R.id.home_discover_img:
			selectTab(1);
			break;
		case R.id.home_zhuanti_img:
			selectTab(2);
			break;
		case R.id.home_quaner_img:
			selectTab(3);
			break;
		case R.id.home_mycenter_img:
			selectTab(4);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// StartActivity is launched before this activity's layout is set, so it opens on top while
		// the main screen is built underneath.
		Intent intent = new Intent(this,StartActivity.class);
 		startActivity(intent);
 
		this.setContentView(R.layout.main_activity_layout);
		initSdk();
		initViews();
		initData();
		bindClicks();
		// Both calls run after the views and fragment manager exist.
		autoLogin();
		sendClientInfo();
		
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
	 
		// The device id is only written to the log.
		String imei=tm.getDeviceId(); 
		LogUtil.e("TAG", "IMEI------->"+imei);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always opens the exit confirmation and consumes the event, so it never
		// closes the activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		StatService.onResume(this);
	}

	/**
	 * super is not called, so the framework saves no view or fragment state for this activity.
	 */
	@Override
	protected void onSaveInstanceState(Bundle state) {

	}

	@Override
	protected void onStart() {
		super.onStart();
		// A receiver left from an earlier onStart is unregistered first, so at most one
		// registration exists at a time.
		if(loginReceiver!=null){
			unregisterReceiver(loginReceiver);
		}
		loginReceiver = new LoginSuccessReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("LOGIN_SUCCESS");
		registerReceiver(loginReceiver, filter);		
	}
	/**
	 * Holds the tag of the most recently added fragment. selectTab writes it before each add.
	 */
	private String currentTag="0";

}
