/*
 * Background download step of the update service: it writes url to service.apkFile and reports
 * through the given handler, with what 0 on success or 1 on an exception.
 */
package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;

class DownloadRunnable implements Runnable {
	final UpdateService service;
	private final String url;
	private final Message message;
	private final Handler handler;

	DownloadRunnable(UpdateService service, String url,Message message, Handler handler) {
		this.service = service;
		this.url = url;
		this.message=message;
		this.handler=handler;
	}

	@Override
	public void run() {
		try {
			//这里是下载的耗时任务
			long downloadSize = service.downloadFile(url, service.apkFile.getAbsolutePath());
			// A size of zero or less sends no message at all.
			if (downloadSize > 0) {
				//下载成功
				message.what = 0;
				handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			//下载失败
			message.what = 1;
			handler.sendMessage(message);
		}
	}
}
