package com.jalretix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.library.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * Base for upload callbacks. Senders post typed messages, and handleMessage unpacks each message's
 * Object[] payload and calls the matching hook. START, FINISH, RETRY and CANCEL are sent or
 * declared but have no case, so they are dropped.
 */
public abstract class UploadResponseHandler {
	// Message types
	protected static final int SUCCESS_MESSAGE = 0;
	protected static final int FAILURE_MESSAGE = 1;
	protected static final int START_MESSAGE = 2;
	protected static final int FINISH_MESSAGE = 3;
	protected static final int PROGRESS_MESSAGE = 4;
	protected static final int RETRY_MESSAGE = 5;
	protected static final int CANCEL_MESSAGE = 6;
	protected static final int UPLOAD_STATE = 7;
	protected static final int PROGRESS_OFFSET_MESSAGE = 8;
	protected static final int FAILURE_RESULT_MESSAGE = 9;
	/**
	 * Created on first postRunnable and bound to the Looper of the constructing thread, so every
	 * hook runs on that thread. A thread without a Looper gets none.
	 */
	private Handler handler;
	// Set once a failure message has been handled
	private boolean isFailure = false;

	/**
	 * Creates a new ResponseHandler
	 */
	public UploadResponseHandler() {
		// Set up asynchronous message handling where this thread has a Looper
		if (Looper.myLooper() != null) {
			postRunnable(null);
		}
	}

	/**
	 * 过程中失败
	 */
	private void onFailure(Integer stateCode, Throwable throwable) {

	}

	/**
	 * Casts assume the payload layouts built by the send methods. A wrong type or a short array
	 * throws here.
	 */
	public void handleMessage(Message message) {
		switch (message.what) {
		case FAILURE_MESSAGE:
			LogUtil.e("HotelPicUpload", "FAILURE_MESSAGE");
			isFailure = true;
			Object[] fail_response = (Object[]) message.obj;
			// sendFailureMessage(int, Throwable) packs only two elements, so this length check
			// fails for it and onFailure is never reached. isFailure is still set.
			if (fail_response != null && fail_response.length >= 4) {
				onFailure((Integer) fail_response[0],
						(Throwable) fail_response[1]);
			}
			break;
		case PROGRESS_MESSAGE:
			Object[] progressData = (Object[]) message.obj;
			updateProgress((Long) progressData[0], (Long) progressData[1]);
			break;
		case UPLOAD_STATE:
			LogUtil.e("HotelPicUpload", "UPLOAD_STATE");
			Object[] stateData = (Object[]) message.obj;
			updateState((Integer) stateData[0]);
			break;
		case PROGRESS_OFFSET_MESSAGE:
			LogUtil.e("HotelPicUpload", "PROGRESS_OFFSET_MESSAGE");
			Object[] offsetData = (Object[]) message.obj;
			updateProgressOffset((Double) offsetData[0], (Long) offsetData[1]);
			break;
		case FAILURE_RESULT_MESSAGE:
			LogUtil.e("HotelPicUpload", "FAILURE_RESULT_MESSAGE");
			isFailure = true;
			Object[] failureData = (Object[]) message.obj;
			// Index 1 holds the UploadReturn, and index 0 holds the state code, which this case
			// ignores.
			failureMessage((UploadReturn) failureData[1]);
			break;
		}
	}

	public boolean isFailure() {
		return isFailure;
	}

	/**
	 * Creates a new Message from the given response and response message
	 * id,返回obj生成的message
	 * 
	 * @param responseMessage
	 *            the message id to pass to the handler
	 * @param response
	 *            the object to pass to the handler
	 * @return the new Message
	 */
	protected Message obtainMessage(int responseMessage, Object response) {
		Message message = null;
		// Before the handler exists, the message comes from the global pool with what and obj
		// filled in by hand.
		if (handler != null) {
			message = handler.obtainMessage(responseMessage, response);
		} else {
			message = Message.obtain();
			if (message != null) {
				message.what = responseMessage;
				message.obj = response;
			}
		}
		return message;
	}

	/**
	 * 当前线程没有Looper时先准备Looper,创建Handler并投递runnable
	 * 
	 */
	protected void postRunnable(Runnable runnable) {
		// True when this thread has no Looper.
		boolean noLooper = Looper.myLooper() == null;
		if (noLooper) {
			// On such a thread a Looper must be prepared before a Handler can be built, and
			// Looper.loop() below then blocks this thread until the looper quits. The constructor
			// therefore calls this only on a thread that has a Looper.
			Looper.prepare();
		}
		if (handler == null) {
			handler = new ResponderHandler(this);
		}
		if (runnable != null) {
			handler.post(runnable);
		}
		if (noLooper) {
			Looper.loop();
		}
	}

	/**
	 * Sends a cancel message to the handler 发送取消信息
	 */
	public final void sendCancelMessage() {
		sendMessage(obtainMessage(CANCEL_MESSAGE, null));
	}

	public final void sendFailureMessage(int stateCode, Throwable throwable) {
		sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { stateCode,
				throwable }));
	}

	public final void sendFailureMessage(int stateCode, UploadReturn result) {
		sendMessage(obtainMessage(FAILURE_RESULT_MESSAGE, new Object[] {
				stateCode, result }));
	}

	/**
	 * Sends a finish message to the handler 发送完成信息
	 */
	public final void sendFinishMessage() {
		sendMessage(obtainMessage(FINISH_MESSAGE, null));
	}

	/**
	 * Sends message to handler with message data given
	 * 
	 * @param message
	 *            Message to be sent to handler for handling
	 */
	protected void sendMessage(Message message) {
		// Without a handler (built on a thread with no Looper) the message is handled on the
		// sending thread.
		if (handler != null) {
			handler.sendMessage(message);
		} else {
			handleMessage(message);
		}
	}

	/**
	 * Sends a progress message to the handler 发送进度信息
	 */
	public final void sendProgressMessage(long writtenSize, long totalSize) {
		sendMessage(obtainMessage(PROGRESS_MESSAGE, new Object[] { writtenSize,
				totalSize }));
	}

	/**
	 * 过程中失败的
	 */
	public abstract void failureMessage(UploadReturn result);

	public final void sendStartMessage() {
		sendMessage(obtainMessage(START_MESSAGE, null));
	}

	/**
	 * 上传的状态
	 */
	public void sendUploadStateMessage(int state) {
		sendMessage(obtainMessage(UPLOAD_STATE, new Object[] { state }));
	}

	/**
	 * 上传进度可由子类去实现
	 * 
	 */
	public void updateProgress(long writtenSize, long totalSize) {
		// Floating-point division avoids integer truncation. For example, 512 of 2048 gives 0.25 ×
		// 100 = 25. A totalSize of 0 yields NaN or Infinity, which the int cast turns into 0 or
		// Integer.MAX_VALUE.
		float written = writtenSize;
		float total = totalSize;
		progressUpdate((int) (written / total * 100));
	}

	// 进度百分比
	public abstract void progressUpdate(int precent);

	/**
	 * 按已写入大小计算的上传进度
	 */
	public void updateProgressOffset(double writtenSize, long totalSize) {
		// For example, 1536.0 / 2048 gives 0.75, so progressUpdate receives 75. A zero total
		// behaves as in updateProgress.
		double ratio = writtenSize / totalSize;
		progressUpdate((int) (ratio * 100));
	}

	/**
	 * 上传的状态可由子类去实现
	 * 
	 */
	public void updateState(int state) {
		uploadState(state);
	}

	/**
	 * 上传的状态
	 * 
	 */
	public abstract void uploadState(int state);

	public void sendProgressOffsetMessage(double writtenSize, long totalSize) {
		sendMessage(obtainMessage(PROGRESS_OFFSET_MESSAGE, new Object[] {
				writtenSize, totalSize }));
	}

	/**
	 * A specialized Handler that forwards messages to the ResponseHandler
	 * through a weak reference
	 */
	static class ResponderHandler extends Handler {
		private final WeakReference<UploadResponseHandler> mResponder;

		/**
		 * Constructor
		 * 
		 * @param service
		 *            the ResponseHandler for this Handler
		 */
		ResponderHandler(UploadResponseHandler service) {
			// A weak reference lets this handler be collected even while messages are queued.
			// Messages that arrive after collection are silently dropped.
			mResponder = new WeakReference<UploadResponseHandler>(service);
		}

		@Override
		public void handleMessage(Message message) {
			UploadResponseHandler service = mResponder.get();
			if (service != null) {
				service.handleMessage(message);
			}
		}
	}
}
