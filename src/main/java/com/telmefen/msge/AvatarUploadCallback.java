/*
 * Reacts to an avatar upload for MyCenterFragment. When the parsed status is true it saves the new
 * image URL in UserPrefs, calls downloadAvatar with it and stores it as the fragment's avatarUrl.
 * A false status and a network failure both show the same three-second failure toast.
 */
package com.telmefen.msge;

import com.account.UserPrefs;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

class AvatarUploadCallback extends AjaxCallBack {
    private final String imageUrl;
    final MyCenterFragment owner;

    AvatarUploadCallback(MyCenterFragment fragment, String url) {
        owner = fragment;
        imageUrl = url;
    }

    public void handleUploadResult(String response) {
        super.onSuccess(response);
        ResolveBaseData resolved = new ResolveBaseData(response);
        if (resolved.mStatus) {
            UserPrefs.getInstance(owner.activity).saveStartImage(imageUrl);
            owner.downloadAvatar(imageUrl);
            owner.avatarUrl = imageUrl;
        } else
            CustomToast.showToast(owner.activity, "头像上传失败！", 3000);
    }

    @Override
    public void onFailure(Throwable error, int code, String message) {
        super.onFailure(error, code, message);
        CustomToast.showToast(owner.activity, "头像上传失败！", 3000);
    }

    @Override
    public void onSuccess(Object response) {
        handleUploadResult((String) response);
    }
}
