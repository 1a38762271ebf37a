/*
 * Uploads a post's images in the background, then publishes the post, using one notification for
 * both progress and result. onStartCommand copies the image list from UploadImageManager, counts
 * the real images, builds an UploadManager with that count and queues the images. publishPost
 * sends the text with the uploaded ids. If the id string is null or empty, it shows a failure and
 * saves the post as the only draft. showResultNotification waits 3 s and then stops the service,
 * and onDestroy clears the list and the manager's data.
 */
package com.telmefen.msge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.telmefen.msge.api.UploadManager;
import com.telmefen.msge.init.LocalDataDao;
import com.database.UploadImageManager;
import com.library.util.LogUtil;
import com.jalretix.PostDraftBoxMode;
import com.jalretix.UpLoadImgMode;

import java.util.ArrayList;

public class UploadImgService extends Service {

	synchronized void publishPost(String uploadIds) {
		if (uploadIds != null && uploadIds.length() > 0) {
			// The result of the publish call goes to PostPublishCallBack. The text and anonymity
			// flag come from the last onStartCommand.
			imageManager.addPost(content, anonymousFlag, uploadIds, new PostPublishCallBack(this));
		} else {
			LogUtil.e("TAG", "ids is null!!!");
			showResultNotification(getResources().getString(R.string.forum_send_faild),
					getResources().getString(R.string.forum_send_faild_content), true);
			saveDraft();
		}
	}

	private synchronized void uploadNext() {
		if (uploadList != null && uploadList.size() > 0) {
			for (UpLoadImgMode currentUpload : uploadList) {
				// An "add" entry is the placeholder slot. It is skipped while its upload state is
				// false; every other entry is queued.
				if (currentUpload.getFile().equals("add") && !currentUpload.getUploadState()) {
					continue;
				}
				uploadHelper.enqueue(currentUpload);
				if (!uploadHelper.isStopped()) {
					uploadHelper.start();
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private UploadManager uploadHelper;
	int totalCount, uploadedCount;
	String uploadIds;
	private String content;
	private int anonymousFlag;
	private UploadImageManager imageManager;
	private ArrayList<UpLoadImgMode> uploadList = new ArrayList<UpLoadImgMode>();
	private int uploadCount;

	@Override
	public void onCreate() {
		super.onCreate();
		imageManager = ((MyApplication) getApplicationContext()).getUploadImageManager();
		initNotification();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		uploadList.clear();
		imageManager.clean();
	}

	boolean fromDraftBox;
	boolean finished;
	int successNum, failureNum;
	boolean isAnonymous;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Gets -1 when the intent has no "is_anonymous" extra.
		anonymousFlag = intent.getIntExtra("is_anonymous", -1);
		content = intent.getStringExtra("forum_content");
		fromDraftBox = intent.getBooleanExtra("from_draftbox", false);
		showProgressNotification();
		if (imageManager.getListData() != null) {
			// Inserted at the front, ahead of any entries left from an earlier start of this
			// service.
			uploadList.addAll(0, imageManager.getListData());
		}
		uploadCount = uploadList.size();
		// Outside the draft box, a list with fewer than nine entries is taken to end with an "add"
		// placeholder, so one is subtracted. For example, 4 photos plus the placeholder gives 5
		// entries and a count of 4.
		if (uploadCount < 9 && !fromDraftBox) {
			uploadCount--;
		}
		LogUtil.e("TAG", "上传总张数： " + uploadCount);
		uploadHelper = new UploadManager(this, uploadCount);
		uploadNext();
		uploadHelper.setListener(new UploadImgListener(this));
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Builds a draft from the content, the anonymity flag and every file path except "add".
	 * clearDrafts runs first, so this becomes the only saved draft.
	 */
	final synchronized void saveDraft() {
		PostDraftBoxMode mode = new PostDraftBoxMode();
		mode.content = content;
		mode.is_anonymous = anonymousFlag;
		if (uploadList != null) {
			for (int i = 0; i < uploadList.size(); i++) {
				String file = uploadList.get(i).getFile();
				if (!file.equals("add")) {
					mode.photoFilePath.add(file);
				}
			}
		}
		LocalDataDao.clearDrafts();
		LocalDataDao.saveDraft(mode);
	}

	private NotificationCompat.Builder notificationBuilder;
	private NotificationManager notificationManager;
	private int notificationId = 100;

	private void initNotification() {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationBuilder = new NotificationCompat.Builder(this);
		// By default, tapping the notification fires an empty Intent. A failure result with
		// openDraft replaces it with a DraftBoxActivity intent.
		notificationBuilder.setContentIntent(contentIntent(Notification.FLAG_AUTO_CANCEL))
				.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true)
				.setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(R.drawable.ic_logo);
	}

	public PendingIntent contentIntent(int flag) {
		return PendingIntent.getActivity(this, 1, new Intent(), flag);
	}

	public void showProgressNotification() {
		cancelNotifications();
		notificationBuilder.setContentTitle("示例应用").setContentText("发送中...").setTicker("您的帖子正在发送");
		notificationManager.notify(notificationId, notificationBuilder.build());
	}

	/**
	 * Cancels every notification from this app, then posts the result under the same id. It blocks
	 * the calling thread for 3 s before stopSelf, so the result stays visible while the service is
	 * still running.
	 */
	public void showResultNotification(String tickerText, String content, boolean openDraft) {
		cancelNotifications();
		notificationBuilder.setAutoCancel(true).setContentTitle("示例应用").setContentText(content).setTicker(tickerText);
		if (openDraft) {
			Intent intent = new Intent(this, DraftBoxActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			notificationBuilder.setContentIntent(pendingIntent);
		}
		notificationManager.notify(notificationId, notificationBuilder.build());
		SystemClock.sleep(3000L);
		stopSelf();
	}

	public void cancelNotifications() {
		notificationManager.cancelAll();
	}
}
