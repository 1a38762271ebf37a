/*
 * A lazily created singleton submits one ImageDown task per request to a fixed pool of
 * low-priority threads, and results come back through a Handler made on the calling thread.
 * setExecutor only affects pools created after it.
 */
package com.library.image;

import android.content.Context;
import android.os.Handler;

import com.library.util.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownImageUtil {

	private static DownImageUtil instance = null;

	private static int poolSize = 3;
	private ExecutorService imageLoadingExecutor;

	private static ThreadFactory threadFactory = new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {

			Thread thread = new Thread(runnable);
			thread.setPriority(Thread.NORM_PRIORITY - 1);
			return thread;
		}
	};

	public static DownImageUtil getInstance() {
		if (instance == null) {
			synchronized (DownImageUtil.class) {
				if (instance == null)
					instance = new DownImageUtil();
			}
		}
		return instance;
	}

	public static void setExecutor(int size, ThreadFactory factory) {
		poolSize = size;
		threadFactory = factory;
	}

	private DownImageUtil() {
	}

	private void checkExecutors() {
		// Rebuilds the pool after stop() so later requests still run, using the size and factory
		// current at that moment.
		if (imageLoadingExecutor == null || imageLoadingExecutor.isShutdown()) {
			imageLoadingExecutor = Executors.newFixedThreadPool(poolSize,
					threadFactory);
		}
	}

	/**
	 * Call from a thread with a Looper, since new Handler() binds to it and the callbacks are
	 * posted there; an empty url returns with no callback, and a null info is replaced by a
	 * default one.
	 */
	public void getBitmap(String url, ImageCallBack call, ImageInfo info,
			Context context) {
		if (StringUtils.isEmpty(url)) {
			return;
		}
		if (info == null)
			info = new ImageInfo();
		info.setUrl(url);
		checkExecutors();
		imageLoadingExecutor
				.submit(new ImageDown(info, new Handler(), call));
	}

	public void stop() {
		if (imageLoadingExecutor != null)
			imageLoadingExecutor.shutdown();
	}

}
