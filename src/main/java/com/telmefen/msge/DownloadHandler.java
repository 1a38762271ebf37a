/*
 * Main-thread end of the update download: DownloadRunnable sets msg.what and posts it here, and
 * this handler turns that code into a final notification and stops the UpdateService. Code 0 posts
 * an install notification for the downloaded apkFile, code 1 posts an error notification, and any
 * other code only stops the service.
 */
package com.telmefen.msge;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.account.UserPrefs;

class DownloadHandler extends Handler {
	final UpdateService service;

	DownloadHandler(UpdateService service) {
		this.service = service;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			//下载成功
			case 0:
				// Uri.fromFile points the install intent at the same apkFile path that the
				// runnable wrote to.
				Uri uri = Uri.fromFile(service.apkFile);
				//安装
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);
				service.notification.setLatestEventInfo(service, service.appName,
						service.getString(R.string.down_ok),
						pendingIntent);
				service.notificationManager.notify(service.notificationId, service.notification);
				// After a finished download the user-info state flag in the shared prefs is
				// cleared before the service stops.
				final UserPrefs prefs = UserPrefs.getInstance(service);
				prefs.setUserInfoState(false);
				//停掉服务自身
				service.stopSelf();
				break;
			//下载失败
			case 1:
				// On failure the notification gets an empty intent and is posted again, and the
				// service stops.
				PendingIntent failIntent = PendingIntent.getActivity(service, 0, new Intent(), 0);
				service.notification.setLatestEventInfo(service, service.appName,
						service.getString(R.string.down_error),
						failIntent);
				service.notificationManager.notify(service.notificationId, service.notification);
				service.stopSelf();
				break;
			default:
				service.stopSelf();
				break;
		}
	}
}
