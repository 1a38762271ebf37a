/*
 * Downloads an update APK in the background and shows its progress in a custom notification.
 * onStartCommand names the file after the app inside the app directory, makes sure the file
 * exists, posts the notification at 0%, then starts a thread running DownloadRunnable with a
 * DownloadHandler. downloadFile streams the response to disk and moves the notification forward in
 * 5-point steps. The service cannot be bound, and START_NOT_STICKY means the system does not
 * restart it after killing it.
 */
package com.telmefen.msge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.account.AppDirectory;
import com.account.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

	/**
	 * Returns the number of bytes written. A 404 throws before the output file is opened. Any
	 * other failure comes out of the connection or the stream calls. Both the connect and read
	 * timeouts are 5 s.
	 */
	public long downloadFile(String url, String apkFilePath) throws Exception {
		URL urlObj = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setReadTimeout(5 * 1000);
		int total = conn.getContentLength();
		if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
			throw new Exception("fail!");
		InputStream is = conn.getInputStream();
		// With false the file is truncated, not appended to.
		OutputStream os = new FileOutputStream(apkFilePath, false);
		byte buffer[] = new byte[1024];
		int readsize = 0;
		int totalReaded = 0;
		int percent = 0;
		while ((readsize = is.read(buffer)) != -1) {
			os.write(buffer, 0, readsize);
			totalReaded += readsize;
			// The first chunk always moves percent from 0 to 5. After that, percent rises by 5
			// whenever the downloaded share is at least 5 points ahead of it, at most one step per
			// chunk. For example, with total 1000 and 120 bytes read, the share is 12, and 12 − 5
			// = 7 ≥ 5, so percent goes from 5 to 10.
			if ((percent == 0) || ((totalReaded * 100L) / total) - 5 >= percent) {
				percent = percent + 5;
				notificationView.setTextViewText(R.id.notificationPercent, percent + "%");
				notificationView.setProgressBar(R.id.notificationProgress, 100, percent, false);
				notificationManager.notify(notificationId, notification);
			}
		}
		if (conn != null)
			conn.disconnect();
		is.close();
		os.close();
		return totalReaded;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	NotificationManager notificationManager;
	Notification notification;

	public void showNotification() {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.ic_logo; // 图标
		notification.tickerText = getString(R.string.down_start);
		notificationView = new RemoteViews(getPackageName(), R.layout.notification_item);
		notificationView.setTextViewText(R.id.notificationTitle, getString(R.string.down_ing));
		notificationView.setTextViewText(R.id.notificationPercent, "0%");
		notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
		notification.contentView = notificationView;
		Intent startIntent = new Intent(UpdateService.this, MainActivity.class);
		startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// A tap opens MainActivity. SINGLE_TOP reuses that activity if it is already on top.
		PendingIntent pintent = PendingIntent.getActivity(UpdateService.this, 0, startIntent, 0);
		notification.contentIntent = pintent;
		notificationManager.notify(notificationId, notification);
	}

	String appName;
	/**
	 * The first notify and every progress update use id 0, so they update one notification instead
	 * of adding new ones.
	 */
	int notificationId = 0;

	public void startDownload(String url) {
		DownloadHandler downloadHandler = new DownloadHandler(this);
		Message msg = new Message();
		new Thread(new DownloadRunnable(this, url, msg, downloadHandler)).start();
	}

	private RemoteViews notificationView;
	File apkFile;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		appName = getString(R.string.app_name);
		String downloadUrl = intent.getStringExtra("updateurl");
		apkFile = new File(AppDirectory.getInstance(this).getAppDirectory() + File.separator + appName + ".apk");
		FileUtils.ensureFileCreated(apkFile);
		showNotification();
		startDownload(downloadUrl);
		return START_NOT_STICKY;
	}
}
