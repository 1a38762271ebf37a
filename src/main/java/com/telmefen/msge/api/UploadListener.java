package com.telmefen.msge.api;

/**
 * Finish, progress and uploaded-ids notifications for a file upload; progress is given as success
 * and failure counts.
 */
public interface UploadListener {

	/**
	 * Fires once, after successes plus failures reach the expected image count.
	 */
	void onAllFinished();
	
	void onProgress(int successNum , int failureNum);
	
	/**
	 * ids holds every id uploaded so far, comma-joined, not only the newest one.
	 */
	void onFileUploaded(String ids);
}
