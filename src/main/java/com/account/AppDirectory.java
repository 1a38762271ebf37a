/*
 * Keeps one shared instance, built by the first getInstance call with that call's context; later
 * calls return it and ignore their argument. getAppDirectory returns a "missge" folder on external
 * storage and creates it and its parents when absent.
 */
package com.account;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppDirectory {
    private static AppDirectory instance;
    public Context context;

    public AppDirectory(Context context) {
        this.context = context;
    }

    public static AppDirectory getInstance(Context context) {
        if (instance == null) {
            instance = new AppDirectory(context);
        }
        return instance;
    }

	public File getAppDirectory()
	{
		File dir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "missge" + File.separator);
		FileUtils.ensureDirExists(dir);
		return dir;
	}
}
