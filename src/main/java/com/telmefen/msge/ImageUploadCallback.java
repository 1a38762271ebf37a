/*
 * Parses an image upload response for MyCenterFragment. On success it sends message 2 to the
 * fragment's handler, carrying image_id and url in a Bundle. On a false status it shows the parsed
 * error message as a three-second toast.
 */
package com.telmefen.msge;

import android.os.Bundle;
import android.os.Message;

import com.database.UpLoadImageResolve;
import com.library.util.CustomToast;
import com.library.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;

class ImageUploadCallback extends AjaxCallBack {
    final MyCenterFragment owner;

    ImageUploadCallback(MyCenterFragment fragment) {
        owner = fragment;
    }

    public void handleImageUpload(String response) {
        super.onSuccess(response);
        LogUtil.e("TAG", "load img Josn: " + response);
        UpLoadImageResolve resolve = new UpLoadImageResolve(response);
        if (resolve.mStatus) {
            // Message.obtain takes a message from the system pool instead of allocating a new one.
            Message message = Message.obtain();
            Bundle data = new Bundle();
            data.putString("image_id", resolve.image_id);
            data.putString("url", resolve.url);
            message.what = 2;
            message.setData(data);
            owner.handler.sendMessage(message);
        } else
            CustomToast.showToast(owner.activity, resolve.errMsg, 3000);
    }

    @Override
    public void onFailure(Throwable error, int code, String message) {
        super.onFailure(error, code, message);
    }

    @Override
    public void onSuccess(Object response) {
        handleImageUpload((String) response);
    }
}
