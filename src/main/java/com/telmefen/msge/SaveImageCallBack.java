/*
 * Reports the result of saving a bitmap to a file. The loading dialog is closed, and a toast shows
 * the file's absolute path on success or an error otherwise.
 */
package com.telmefen.msge;

import android.app.Activity;

import com.library.image.ImageCallBack;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

import java.io.File;

class SaveImageCallBack extends ImageCallBack {
    final Activity activity;
    private final LoadDialog loadDialog;
    private final File file;

    SaveImageCallBack(ShowImageActivity activity, File file) {
        // This takes the dialog from ShowImageActivity; other activities pass their own dialog
        // through the second constructor.
        this(activity, activity.loadDialog, file);
    }

    SaveImageCallBack(Activity activity, LoadDialog loadDialog, File file) {
        this.activity = activity;
        this.loadDialog = loadDialog;
        this.file = file;
    }

    @Override
    public void saveBitmap(boolean result) {
        super.saveBitmap(result);
        if (loadDialog.isShowing())
            loadDialog.dismiss();
        if (result)
            CustomToast.showToast(activity,
                    activity.getString(R.string.save_to) + file.getAbsolutePath(),
                    5000);
        else
            CustomToast.showToast(activity, R.string.save_error, 5000);
    }
}
