package com.telmefen.msge.api;

/**
 * Start, progress and finished-URL notifications for a file upload; progress is given as done out
 * of total.
 */
public interface UploadCallback2 {

	void onStart();
	
	void onProgress(int done , int total);
	
	void onFileUploaded(String url);
}
