/*
 * Carries image upload events into UploadImgService: progress counts and the last reported ids are
 * stored on the service, and once all uploads finish the post is published with those ids.
 */
package com.telmefen.msge;

import com.telmefen.msge.api.UploadListener;
import com.library.util.LogUtil;

/**
 * Receives upload events from the service; onAllFinished is where the finished state is set.
 */
class UploadImgListener implements UploadListener {
	final UploadImgService service;

	UploadImgListener(UploadImgService service) {
		this.service = service;
	}

	@Override
	public void onAllFinished() {
		LogUtil.e("TAG", "uploadTaskFinish: ");
		service.finished = true;
        /*
         * 照片上传成功后要发表帖子
         */
		service.publishPost(service.uploadIds);
	}

	@Override
	public void onProgress(int successNum, int failureNum) {
		service.successNum = successNum;
		service.failureNum = failureNum;
		LogUtil.e("TAG", "upload successNum: " + successNum + "   filureNum: " + failureNum);
	}

	@Override
	public void onFileUploaded(String ids) {
		LogUtil.e("TAG", "ids: " + ids);
		// Each call replaces uploadIds, so publishPost gets the ids from the last call before
		// onAllFinished.
		service.uploadIds = ids;
	}
}
