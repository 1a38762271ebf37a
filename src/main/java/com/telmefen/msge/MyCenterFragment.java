/*
 * Drives the user-center screen: it shows profile info that depends on login, opens other screens
 * from row taps, checks for app updates and replaces the avatar. The avatar change runs through
 * activity results: a 10000 (camera) or 10001 result goes to cropImage, whose crop returns as
 * 10002, and that branch writes a JPEG and calls uploadAvatar. AvatarHandler later shows
 * avatarBitmap and rebinds the uploaded id through bindAvatar. onResume repaints the logged-in or
 * logged-out state each time the screen returns, and logout repaints it immediately.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.account.ImageFiles;
import com.account.ImageOptions;
import com.account.UserPrefs;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.ImageSelectPanel;
import com.library.util.CustomToast;
import com.library.util.LogUtil;
import com.library.view.LoadDialog;
import com.jalretix.RemindMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyCenterFragment extends PlaceholderFragment implements
		View.OnClickListener {
	/**
	 * Package-private because AvatarHandler sets the scaled avatar on it.
	 */
	ImageView avatarView;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private TextView titleText, usernameText, msgNumText, favText, bestNumText;
	private ImageView loginButton, logoutButton, verifyImage, arrowImage;
	private RelativeLayout msgItem, girlfriendsItem, commentItem, draftItem,
			favItem, settingItem, checkUpdateItem, headLayout;
	MainActivity activity;
	private final int initialValue = 1;
	private File photoFile;
	private Uri photoUri;
	/**
	 * Static, so a later instance of this fragment in the same process still sees the path that
	 * takePhoto set.
	 */
	private static String currentPhotoPath;
	private RemindMode remindData;
	private ImageSelectPanel popupWindow;

	public MyCenterFragment() {
		// These display options are used only for the verify badge image loaded in onResume.
		displayOptions = ImageOptions.build(R.color.transparent);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.my_center_layout, container, false);
		// initImageLoader creates popupWindow and initViews finds the views; both must run before
		// bindClicks, which registers listeners on them.
		initImageLoader();
		initViews(rootView);
		bindClicks();
		return rootView;

	}

	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		// The image panel is created here, so bindClicks can attach its camera and photo
		// listeners.
		popupWindow = new ImageSelectPanel(activity);
	}

	private void bindClicks() {
		avatarView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		checkUpdateItem.setOnClickListener(this);
		girlfriendsItem.setOnClickListener(this);
		msgItem.setOnClickListener(this);
		commentItem.setOnClickListener(this);
		favItem.setOnClickListener(this);
		settingItem.setOnClickListener(this);
		draftItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		popupWindow.setCameraListener(new MyCenterPopupClickListener(this));
		popupWindow
				.setPhotoListener(new PickPhotoClickListener(this));

	}

	private void initViews(View v) {
		titleText = (TextView) v.findViewById(R.id.top_title_txt);
		titleText.setText("闺房");
		avatarView = (ImageView) v.findViewById(R.id.my_center_imgview);
		loginButton = (ImageView) v.findViewById(R.id.login_btn);
		usernameText = (TextView) v.findViewById(R.id.my_username);
		bestNumText = (TextView) v.findViewById(R.id.best_num_tv);
		msgNumText = (TextView) v.findViewById(R.id.center_msg_num_tv);
		logoutButton = (ImageView) v.findViewById(R.id.log_out_btn);
		verifyImage = (ImageView) v.findViewById(R.id.user_verify_img);
		arrowImage = (ImageView) v.findViewById(R.id.arrow_img);
		favText = (TextView) v.findViewById(R.id.center_fav_tv);
		checkUpdateItem = (RelativeLayout) v
				.findViewById(R.id.center_checkupdate_item);
		girlfriendsItem = (RelativeLayout) v
				.findViewById(R.id.center_girlfriends_item);
		msgItem = (RelativeLayout) v.findViewById(R.id.center_msg_item);
		commentItem = (RelativeLayout) v.findViewById(R.id.center_comment_item);
		favItem = (RelativeLayout) v.findViewById(R.id.center_fav_item);
		settingItem = (RelativeLayout) v.findViewById(R.id.center_setting_item);
		draftItem = (RelativeLayout) v.findViewById(R.id.center_draftbox_item);
		headLayout = (RelativeLayout) v.findViewById(R.id.my_center_head_layout);
		// loadDialog is created with the views, and checkUpdate shows it before requesting version
		// info.
		loadDialog = new LoadDialog(activity, R.style.Theme_Dialog);
		loadDialog.setMessage(this.getString(R.string.loading_tv));
	}

	/**
	 * Returns true when the user is logged in; otherwise it starts LoginActivity with code 1 and
	 * returns false, so callers skip their action.
	 */
	private boolean checkLogin() {
		if (!UserPrefs.getInstance(activity).isLoggedIn()) {
			Intent loginIntent = new Intent(activity, LoginActivity.class);
			startActivityForResult(loginIntent, 1);
			return false;
		}
		return true;
	}

	/**
	 * The first tap on the update row clears this, so later taps start no further check unless it
	 * is set true again.
	 */
	boolean checkingUpdate = true;

	/**
	 * Returns true only when the external storage state equals MEDIA_MOUNTED; any other state
	 * shows a toast and blocks the camera.
	 */
	private boolean checkSdCard() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			CustomToast.showToast(activity, R.string.pelase_plug_incard, 5000);
			return false;
		}
	}

	/**
	 * Starts empty, so onResume downloads the stored avatar until this holds a value containing
	 * "http".
	 */
	String avatarUrl = "";

	/**
	 * Null or empty avatar skips the download; otherwise it runs on a new thread with
	 * CacheLoadRunnable.
	 */
	void downloadAvatar(String avatar) {
		if (avatar == null || avatar.length() <= 0) {
			return;
		}
		new Thread(new CacheLoadRunnable(this, avatar)).start();

	}

	/**
	 * Shared with AvatarHandler, which scales and shows it; uploadAvatar sets it and onDestroy
	 * recycles it.
	 */
	Bitmap avatarBitmap;
	/**
	 * The handler is created with the fragment, so it is tied to the Looper of the thread that
	 * constructs the fragment.
	 */
	Handler handler = new AvatarHandler(this);

	/**
	 * Sends the uploaded image id to modifyAvatar with the user token; the url is passed on to
	 * AvatarUploadCallback.
	 */
	void bindAvatar(String imageId, String url) {
		ApiClient.modifyAvatar(MyApplication.getUserToken(activity), imageId,
				new AvatarUploadCallback(this,url));
	}

	protected void takePhoto() {
		if (!checkSdCard()) {
			return;
		}
		Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// The capture goes into a new timestamped file whose path is kept in currentPhotoPath,
			// because a 10000 result may carry no data and then that file is cropped instead. If
			// creating the file throws, the camera is not started.
			photoFile = ImageFiles.createTimestampImageFile();
			currentPhotoPath = photoFile.getAbsolutePath();
			photoUri = Uri.fromFile(photoFile);
			cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
					photoUri);
			startActivityForResult(cameraIntent, 10000);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void uploadAvatar(Bitmap bitmap, String url) {
		// avatarBitmap is set before the network check, so it changes even when no upload starts.
		this.avatarBitmap = bitmap;
		if (ApiClient.isNetworkAvailable()) {
			CustomToast.showToast(activity, "正在上传头像...", 3000);
			ApiClient.uploadUserImage(url,
					new ImageUploadCallback(this));
		} else {
			CustomToast.showToast(activity, R.string.load_error_net_tv, 5000);
		}
	}

	private void cropImage(Uri uri) {
		if (uri != null) {
			// Requests a square crop scaled to 300x300 and returned inline as the "data" extra,
			// which the 10002 branch reads; a null uri only shows a failure toast.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 300);
			intent.putExtra("outputY", 300);
			intent.putExtra("return-data", true);
			intent.putExtra("noFaceDetection", true);
			startActivityForResult(intent, 10002);
		} else {
			CustomToast.showToast(activity, R.string.faild, 5000);
		}
	}

	public void updateRemindCount(RemindMode mode) {
		if (mode == null)
			return;
		remindData = mode;
		// remindData is kept before parsing, so the message screen receives it even when the badge
		// cannot be computed.
		try {
			// The badge shows the sum of the four counts; e.g. 2+1+0+3 shows 6, a zero sum hides
			// it, and a missing or non-numeric count leaves the badge as it was.
			int countAll = Integer.parseInt(mode.comment)
					+ Integer.parseInt(mode.reply)
					+ Integer.parseInt(mode.quot)
					+ Integer.parseInt(mode.bests);
			if (countAll > 0) {
				msgNumText.setVisibility(View.VISIBLE);
				msgNumText.setText(new StringBuilder(String.valueOf(countAll))
						.toString());
			} else {
				msgNumText.setVisibility(View.GONE);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The dialog is shown only while the activity is not finishing; the positive button hands
	 * updateUrl to UpdateDialogClickListener, and cancel just dismisses it.
	 */
	final void showUpdateDialog(final String updateUrl) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.prompt);
		builder.setMessage(R.string.update_version_lable);
		builder.setPositiveButton(R.string.update, new UpdateDialogClickListener(this, updateUrl));

		builder.setNegativeButton(R.string.cancle, null);
		if (!this.activity.isFinishing()) {
			builder.create().show();
		}
	}

	LoadDialog loadDialog;

	public void checkUpdate() {
		// The loading dialog is shown only if it is not already visible, so repeated checks don't
		// stack it.
		if (loadDialog != null && !loadDialog.isShowing()) {
			loadDialog.show();
		}
		ApiClient.getAppUpdate(new VersionCheckCallback(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

		case R.id.my_center_head_layout:
			// The head area opens the personal page only for a logged-in user and, unlike the
			// other rows, does not send others to login.
			if(UserPrefs.getInstance(activity).isLoggedIn()){
				intent = new Intent();
				intent.putExtra("user_id", MyApplication.getUid(activity));
				intent.setClass(activity, PersonalHomePageActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.my_center_imgview:// 选择头像..
			if (checkLogin()) {
				// The image panel is anchored at the bottom center of the activity's my_center
				// view and is shown only after the login check.
				popupWindow.showAtLocation(
						(View) activity.findViewById(R.id.my_center),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				popupWindow.setOutsideTouchable(false);
			}
			break;

		case R.id.login_btn:
			// 登录或者注册....
			checkLogin();
			break;
		case R.id.center_girlfriends_item:
			if (checkLogin()) {
				// 跳转闺蜜圈
				intent = new Intent(activity, MyForumActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.center_msg_item:
			// Opening messages passes remindData, which is null until updateRemindCount receives a
			// mode, and clears the badge.
			if (checkLogin()) {
				intent = new Intent();
				intent.putExtra("remind_data", remindData);
				intent.setClass(activity, AllMessageActivity.class);
				startActivity(intent);
				msgNumText.setText("");
				msgNumText.setVisibility(View.GONE);
			}
			break;
		case R.id.center_fav_item:
			if (checkLogin()) {
				// 跳转我的收藏
				intent = new Intent(activity, FavActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.center_comment_item:
			if (checkLogin()) {
				// 跳转到我的评论
				intent = new Intent(activity, MyCommentActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.center_draftbox_item:
			if (checkLogin()) {
				// 跳转到草稿箱
				intent = new Intent(activity, DraftBoxActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.center_setting_item:
			// 跳转到设置页面
			intent = new Intent(activity, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.center_checkupdate_item:
			if (checkingUpdate) {
				checkingUpdate = false;
				checkUpdate();
			}
			break;
		case R.id.log_out_btn:
			showLoggedOutState();
			CustomToast.showToast(activity, R.string.login_out_succeed, 5000);
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Code 10001 is cropped only when the result carries a uri; otherwise nothing happens.
			if (10001 == requestCode) {
				if (data != null && data.getData() != null) {
					cropImage(data.getData());
				}
			} else if (10000 == requestCode) {
				if (data != null && data.getData() != null) {
					cropImage(data.getData());
				} else {
					// Falls back to the file saved by takePhoto; a null path makes cropImage show
					// a failure toast.
					cropImage(currentPhotoPath != null ? Uri.fromFile(new File(currentPhotoPath)) : null);
				}
			} else if (10002 == requestCode) {
				if (data != null) {
					try {
						// The cropped bitmap from the "data" extra and loadBitmap of a new
						// timestamped path are merged by combineBitmaps and written as JPEG at
						// quality 100.
						photoFile = ImageFiles.createTimestampImageFile();
						currentPhotoPath = photoFile.getAbsolutePath();
						Bitmap b = ImageOptions.combineBitmaps(
								ImageOptions.loadBitmap(currentPhotoPath),
								(Bitmap) data.getParcelableExtra("data"));
						FileOutputStream out = new FileOutputStream(photoFile);
						if (b.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
							out.flush();
							out.close();
						}
						if (!b.isRecycled()) {
							b.recycle();
							b = null;
						}
						uploadAvatar(b, photoFile.getAbsolutePath());
					} catch (IOException e) {
						CustomToast.showToast(activity, R.string.faild, 5000);
						e.printStackTrace();
					}
				}
				if (photoFile != null) {
					try {
						ImageFiles.deleteRecursively(photoFile);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				ImageFiles.deleteImageDir();
			}
		} else {
			// When the capture is cancelled, the file reserved by takePhoto is deleted.
			if (10000 == requestCode) {
				if (currentPhotoPath != null) {
					new File(currentPhotoPath).delete();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (UserPrefs.getInstance(activity).isLoggedIn()) {
			// The stored avatar is fetched again on each resume unless avatarUrl already contains
			// "http"; downloadAvatar skips a null or empty value.
			if(!avatarUrl.contains("http")){
				downloadAvatar(MyApplication.getAvatar(activity));
			}
			loginButton.setVisibility(View.GONE);
			usernameText.setVisibility(View.VISIBLE);
			usernameText.setText(MyApplication.getNickname(activity));
			bestNumText.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.VISIBLE);
			arrowImage.setVisibility(View.VISIBLE);
			String signImage = MyApplication.getVerifyImgUrl(activity);
			// The verify badge appears only when a badge url is stored; otherwise it stays hidden.
			if (signImage != null && signImage.length() > 0) {
				verifyImage.setVisibility(View.VISIBLE);
				imageLoader.displayImage(signImage, verifyImage, displayOptions);
			} else {
				verifyImage.setVisibility(View.GONE);
			}
			try {
				// The best-answer count is read from the best-num value; a non-number shows 0.
				int bestNum = Integer.parseInt(MyApplication
						.getBestNum(activity));
				// Zero and negative counts both show the 0 text.
				if (bestNum > 0) {
					bestNumText.setText("最佳答案（" + bestNum + "）");
				} else {
					bestNumText.setText("最佳答案（0）");
				}
			} catch (NumberFormatException e) {
				bestNumText.setText("最佳答案（0）");
				e.printStackTrace();
			}
			// The unread mark is hidden in both branches whenever this screen resumes.
			activity.hideUnreadMark();
			headLayout.setEnabled(true);
		} else {
			// 显示注销状态的界面
			avatarView.setImageResource(R.drawable.my_img_logout_bg);
			usernameText.setVisibility(View.GONE);
			bestNumText.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.GONE);
			verifyImage.setVisibility(View.GONE);
			arrowImage.setVisibility(View.GONE);
			activity.hideUnreadMark();
			headLayout.setEnabled(false);
		}
	}

	/**
	 * Clears the login state and test flag, then hides the same views as onResume's logged-out
	 * branch; headLayout stays enabled, but its click checks login and does nothing.
	 */
	private void showLoggedOutState() {
		UserPrefs prefs = UserPrefs.getInstance(activity);
		prefs.setLoginState(false);
		prefs.saveTestFlag(false);
		logoutButton.setVisibility(View.GONE);
		usernameText.setVisibility(View.GONE);
		bestNumText.setVisibility(View.GONE);
		loginButton.setVisibility(View.VISIBLE);
		verifyImage.setVisibility(View.GONE);
		arrowImage.setVisibility(View.GONE);
		avatarView.setImageResource(R.drawable.my_img_logout_bg);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			LogUtil.e("TAG", "HomeMyFragment onResume....");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null and isRecycled checks keep this from running on a bitmap that is missing or
		// already freed.
		if(avatarBitmap != null && !avatarBitmap.isRecycled()){
			avatarBitmap.recycle();
			avatarBitmap = null;
			System.gc();
		}
	}
}
