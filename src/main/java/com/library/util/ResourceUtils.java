/*
 * Reads the whole text of an asset file or a raw resource into one String through a
 * BufferedReader. Both methods return null when there is no context, and when reading fails with
 * an IOException, whose stack trace is printed.
 */
package com.library.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResourceUtils {

	/***************************************** 获取assets文件夹里面的文件内容 *******************************************/

	public static String getFileFromAssets(Context context, String fileName) {
		// The method stops early when there is no context or when StringUtils.isEmpty reports the
		// file name empty.
		if (context == null || StringUtils.isEmpty(fileName)) {
			return null;
		}

		StringBuilder s = new StringBuilder("");
		try {
			InputStreamReader in = new InputStreamReader(context.getResources()
					.getAssets().open(fileName));
			BufferedReader br = new BufferedReader(in);
			String line;
			while ((line = br.readLine()) != null) {
				// readLine strips line terminators and none are added back, so a file holding
				// "a\nb" yields "ab".
				s.append(line);
			}
			return s.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/***************************************** 获取raw目录里面的资源文件的内容 *******************************************/
	
	public static String getFileFromRaw(Context context, int rawId) {
		// Only the context is checked. An unknown rawId makes openRawResource throw the unchecked
		// Resources.NotFoundException, which the IOException catch does not handle.
		if (context == null) {
			return null;
		}

		StringBuilder s = new StringBuilder();
		try {
			InputStreamReader in = new InputStreamReader(context.getResources()
					.openRawResource(rawId));
			BufferedReader br = new BufferedReader(in);
			String line;
			while ((line = br.readLine()) != null) {
				s.append(line);
			}
			return s.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
