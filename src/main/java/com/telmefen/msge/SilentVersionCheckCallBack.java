/*
 * Compares the server's version_code with the installed package's versionCode. It opens the update
 * dialog, passing the download URL and must_upgrade, only when the server's number is higher.
 */
package com.telmefen.msge;

import android.content.pm.PackageManager;

import com.database.VersionResolve;

import net.tsz.afinal.http.AjaxCallBack;

class SilentVersionCheckCallBack extends AjaxCallBack {
    final MainActivity activity;

    SilentVersionCheckCallBack(MainActivity activity) {
        this.activity = activity;
    }

    public void handleVersionResponse(String response) {
        super.onSuccess(response);
        VersionResolve resolve = new VersionResolve(response);
        
        try {
			// Equal versions show nothing: server 12 against installed 12 fails the strict
			// greater-than test.
			if (resolve.version_code > this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode) {
			    this.activity.showUpdateDialog(resolve.download_url, resolve.must_upgrade);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
    }

    @Override
    public void onSuccess(Object result) {
        this.handleVersionResponse((String)result);
    }
}
