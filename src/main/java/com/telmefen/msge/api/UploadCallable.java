/*
 * Adapts a FileUploader to Callable: call runs the upload on the calling thread, then removes the
 * uploader from the manager's running set and returns an empty string.
 */
package com.telmefen.msge.api;

import java.util.concurrent.Callable;

class UploadCallable implements Callable{

	final UploadManager manager;
	FileUploader uploader;
	
	public UploadCallable(UploadManager manager, FileUploader uploader) {
		this.manager = manager;
		this.uploader =  uploader;
	}
	
	public String runTask(){
		try {
			uploader.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
		manager.runningTasks.remove(uploader);
		return "";
	}

	@Override
	public Object call() {
		return runTask();
	}

}
