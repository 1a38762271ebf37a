/*
 * Handles the version check for MyCenterFragment; success and failure both first dismiss the
 * loading dialog if it is showing. On success it compares the server version_code with the
 * installed versionCode. It offers the update dialog with download_url when the server's code is
 * higher, and otherwise shows a toast. A network failure shows the network error toast.
 */
package com.telmefen.msge;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.database.VersionResolve;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

class VersionCheckCallback extends AjaxCallBack {
    final MyCenterFragment owner;

    VersionCheckCallback(MyCenterFragment fragment) {
        owner = fragment;
    }

    public void handleVersionResponse(String response) {
        super.onSuccess(response);
        if (owner.loadDialog != null && owner.loadDialog.isShowing())
            owner.loadDialog.dismiss();
        VersionResolve resolve = new VersionResolve(response);
        try {
            PackageManager packageManager = owner.activity
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    owner.activity.getPackageName(), 0);
            // The comparison is strictly greater: server 12 against installed 12 shows the toast,
            // while 13 shows the dialog.
            if (resolve.version_code > packageInfo.versionCode)
                owner.showUpdateDialog(resolve.download_url);
            else
                CustomToast.showToast(owner.activity, R.string.check_new_version, 5000);
            // Set only when the package lookup succeeds; a NameNotFoundException skips it and
            // shows nothing to the user.
            owner.checkingUpdate = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, int code, String message) {
        super.onFailure(error, code, message);
        if (owner.loadDialog != null && owner.loadDialog.isShowing())
            owner.loadDialog.dismiss();
        CustomToast.showToast(owner.activity, R.string.network_err, 5000);
    }

    @Override
    public void onSuccess(Object response) {
        handleVersionResponse((String) response);
    }
}
