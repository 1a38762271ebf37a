package com.telmefen.msge.api;

import android.content.Context;

import com.database.UpLoadImageResolve;
import com.jalretix.UpLoadImgMode;

import net.tsz.afinal.http.AjaxCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads the images of a post, a few at a time. The listener hears the comma-joined ids of the
 * images uploaded so far after each success, the success and failure counts after each image, and
 * onAllFinished once all count images are done.
 */
public class UploadManager {

	final List<FileUploader> runningTasks = Collections.synchronizedList(new ArrayList<FileUploader>());

	private final ArrayList<FileUploader> waiting = new ArrayList<FileUploader>();

	/**
	 * At most three images upload at once; later ones wait in the pool's queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final int count;

	private int successNum;

	private int failureNum;

	private String ids = "";

	private UploadListener listener;

	/**
	 * count must equal the number of images that will be enqueued, since onAllFinished fires only
	 * when successes plus failures equal it exactly.
	 */
	public UploadManager(Context context, int count) {
		this.count = count;
	}

	public void enqueue(UpLoadImgMode mode) {
		waiting.add(new FileUploader(mode, new ImageCallBack(mode)));
	}

	/**
	 * True once every image is done.
	 */
	public boolean isStopped() {
		// Turns true when imageDone shuts the pool down after the last image reports.
		return executor.isShutdown();
	}

	/**
	 * Starts the images enqueued since the last call.
	 */
	public void start() {
		// After the pool has shut down, submit throws, so start must not be called once every
		// image is done.
		for (FileUploader uploader : waiting) {
			runningTasks.add(uploader);
			executor.submit(new UploadCallable(this, uploader));
		}
		waiting.clear();
	}

	public void setListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * Runs after every image, success or failure, so each progress call covers one more finished
	 * image.
	 */
	private void imageDone() {
		listener.onProgress(successNum, failureNum);
		if (successNum + failureNum == count) {
			executor.shutdown();
			listener.onAllFinished();
		}
	}

	/**
	 * The reply for one image, on the main thread.
	 */
	private class ImageCallBack extends AjaxCallBack<String> {

		private final UpLoadImgMode mode;

		ImageCallBack(UpLoadImgMode mode) {
			this.mode = mode;
		}

		@Override
		public void onSuccess(String t) {
			UpLoadImageResolve resolve = new UpLoadImageResolve(t);
			if (resolve.mStatus) {
				mode.setUploadState(true);
				mode.setFromId(resolve.image_id);
				// Example: ids "12" and a new id "15" give "12,15"; the first id gets no leading
				// comma.
				ids = ids.length() == 0 ? resolve.image_id : ids + "," + resolve.image_id;
				successNum++;
				listener.onFileUploaded(ids);
			} else {
				failureNum++;
			}
			imageDone();
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			failureNum++;
			imageDone();
		}
	}
}
