package com.telmefen.msge;

import com.telmefen.msge.init.LocalDataDao;
import com.database.ResolveBaseData;
import com.account.ImageFiles;
import com.library.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Handles the post request sent after the images upload.
 */
class PostPublishCallBack extends AjaxCallBack {
	final UploadImgService service;

	PostPublishCallBack(UploadImgService service) {
		this.service = service;
	}

	public void handlePublishResponse(final String str) {
		// The parent's onSuccess runs even for a reply that is then handled as a failure.
		super.onSuccess(str);
		// A reply whose status is not success is a failed post: it goes the failure way and is kept.
		if (!new ResolveBaseData(str).mStatus) {
			// errorNo 0 with the raw reply as strMsg marks this case in the failure log.
			onFailure(null, 0, str);
			return;
		}
		LogUtil.e("TAG", "图片发帖成功...");
		service.showResultNotification(service.getResources().getString(R.string.forum_send_success),
				service.getResources().getString(R.string.forum_send_success_content),false);
		//发送成功，清空上传的图片文件
		ImageFiles.deleteImageDir();
		// Drafts are cleared only when the service asked for it.
		if (service.fromDraftBox) {
			LocalDataDao.clearDrafts();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// Also reached from handlePublishResponse with t null, so the parent must accept a null
		// Throwable.
		super.onFailure(t, errorNo, strMsg);
		LogUtil.e("TAG", "图片发帖失败........" + "errorNo: " + errorNo + "   strMsg: " + strMsg);
		service.showResultNotification(service.getResources().getString(R.string.forum_send_faild),
				service.getResources().getString(R.string.forum_send_faild_content),true);
		// The post is kept as a draft only on failure.
		service.saveDraft();
	}

	@Override
	public void onSuccess(Object t) {
		handlePublishResponse((String) t);
	}
}
