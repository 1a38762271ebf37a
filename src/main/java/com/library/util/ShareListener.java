/*
 * Receives the share SDK's result callbacks and shows a toast for cancel, success or error. On
 * cancel or any completion it also recycles the bitmap given at construction, so the image is
 * released once sharing ends.
 */
package com.library.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareListener implements IBaiduListener {
	
	private Context mContext;
	private Bitmap  mBit;

	/**
	 * The listener takes over the bitmap. After cancel or completion it is recycled and must not
	 * be drawn again.
	 */
	public ShareListener(Context context, Bitmap bit) {
		mContext = context;
		mBit = bit;
	}

	@Override
	public void onCancel() {
		CustomToast.showToast(mContext, R$string.share_cancle, 5000);
		// The isRecycled check makes a second callback, or a bitmap the caller already recycled,
		// skip the recycle call.
		if (mBit != null && !mBit.isRecycled()) {
			mBit.recycle();
		}
	}

	@Override
	public void onComplete() {
		CustomToast.showToast(mContext, R$string.share_ok, 5000);
		if (mBit != null && !mBit.isRecycled()) {
			mBit.recycle();
		}
	}

	@Override
	public void onComplete(JSONArray array) {
		CustomToast.showToast(mContext, R$string.share_ok, 5000);
		if (mBit != null && !mBit.isRecycled()) {
			mBit.recycle();
		}
	}

	@Override
	public void onComplete(JSONObject object) {
		CustomToast.showToast(mContext, R$string.share_ok, 5000);
		if (mBit != null && !mBit.isRecycled()) {
			mBit.recycle();
		}
	}

	@Override
	public void onError(BaiduException e) {
		// Unlike the other callbacks, an error leaves the bitmap unrecycled.
		CustomToast.showToast(mContext, R$string.share_error, 5000);
	}
}
