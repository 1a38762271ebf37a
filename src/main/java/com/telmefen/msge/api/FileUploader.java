/*
 * Wraps one image upload as a Runnable: run reads the file path from the upload mode and hands it,
 * with the caller's callback, to ApiClient.uploadPostImage, unless the stopped flag is set.
 */
package com.telmefen.msge.api;

import com.library.util.LogUtil;
import com.jalretix.UpLoadImgMode;

import net.tsz.afinal.http.AjaxCallBack;

public class FileUploader implements Runnable {

	private boolean stopped = false;
	private boolean finished ;
	private String contentType = "application/octet-stream";
	private boolean failed = false;
	private UpLoadImgMode uploadMode;
	private AjaxCallBack<String> callback;

	public FileUploader(UpLoadImgMode uploadMode,AjaxCallBack<String> callback) {
		this.uploadMode = uploadMode;
		this.callback = callback;
	}
	private boolean checkStopped(){
		if(stopped){
			awaitFinished();
		}
		return stopped;
	}
	
	private synchronized void awaitFinished() {
		if(!finished){
		}
	}
	
	public void uploadFile(String path) {
		LogUtil.i("TAG", "FILE: " + path);
		ApiClient.uploadPostImage(path, callback);
	}

	@Override
	public void run() {
		if(!checkStopped())
		{
			try {
				// An exception here only sets failed; the outcome of the upload itself reaches the
				// caller through the callback.
				uploadFile(uploadMode.getFile());
			} catch (Exception e) {
				failed = true;
			}
			finished = true;
		}
	}
}
