/*
 * Keeps Java-serialized objects as files in a per-dirName folder under the app directory, one file
 * per key. save and readFile do the stream work, and loadValid adds an age check based on the
 * file's modification time; the folder path is rebuilt, and created if needed, on every call. The
 * typed save and get methods pair through shared key prefixes and store raw String responses,
 * which the getters parse with resolver classes; the list getters give null for a miss or an empty
 * list.
 */
package com.dralafen;

import android.content.Context;

import com.account.AppDirectory;
import com.account.FileUtils;
import com.database.GirlFriendsListResolve;
import com.database.HomeSlideResolve;
import com.database.WebDetailMsgResolve;
import com.database.WebMsgListResolve;
import com.jalretix.ForumItemMode;
import com.jalretix.HomeSlideMode;
import com.jalretix.WebDetailMode;
import com.jalretix.WebSummaryMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class FileCache {

	/**
	 * Subfolder name placed between the app directory and "cache/", so caches built with different
	 * names keep separate files.
	 */
	private String dirName;
	protected Context context;

	public FileCache(Context context, String dirName) {
		this.dirName = dirName;
		this.context = context;
	}

	/**
	 * Returns the object cached under localFile, or null when there is no app directory, the file
	 * is missing or unreadable, or it is older than maxAgeSeconds.
	 */
	public Object loadValid(String localFile, int maxAgeSeconds) {
		Object obj = null;
		String cacheDir = getCacheDir();
		if (cacheDir != null) {
			// getCacheDir already ends in a separator, so the key is appended directly: dirName
			// "news" and key "bannerfile_" give <app dir>/news/cache/bannerfile_.
			String fullPath = cacheDir.concat(getKey(localFile));
			// 0 reads the cached file regardless of its age
			if (maxAgeSeconds == 0) {
				obj = readFile(fullPath);
			} else {
				if (isFresh(fullPath, maxAgeSeconds)) {
					obj = readFile(fullPath);
				}
			}
		}
		return obj;
	}

	/**
	 * Returns null when AppDirectory has no directory, which turns save into a no-op and makes
	 * loadValid return null.
	 */
	public String getCacheDir() {
		File appDir = AppDirectory.getInstance(this.context)
				.getAppDirectory();
		String result = null;
		if (appDir == null) {
			result = null;
		} else {
			result = appDir.getAbsolutePath()
					.concat(File.separator)
					.concat(this.dirName)
					.concat(File.separator)
					.concat("cache/");
			FileUtils.ensureDirExists(result);
		}
		return result;
	}

	/**
	 * save and loadValid pass every key through here, so a subclass overriding it renames all
	 * their files at once; here the key is the file name unchanged.
	 */
	public String getKey(String key) {
		return key;
	}

	/**
	 * Overwrites any earlier file for the same key; obj must be Serializable. Failures are only
	 * printed, so callers cannot tell a failed save from a good one.
	 */
	public void save(Object obj, String key) {
		String dir = getCacheDir();
		if (dir != null) {
			String fullPath = dir.concat(getKey(key));
			File file = new File(fullPath);
			try {
				FileOutputStream fos = new FileOutputStream(file);
				try {
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeObject(obj);
					oos.flush();
					oos.close();
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void saveDetail(String questionId, String result) {
		save(result, "detailfile_".concat(questionId));
	}

	/**
	 * Takes a full path, not a key. Gives null when the file does not exist, its class cannot be
	 * found, or the stream cannot be read.
	 */
	public Object readFile(String localFile) {
		Object obj = null;
		File file = new File(localFile);
		if (file.exists()) {
			try {
				FileInputStream fis = new FileInputStream(file);
				try {
					ObjectInputStream ois = new ObjectInputStream(fis);
					try {
						obj = ois.readObject();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} finally {
						ois.close();
					}
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The file stream is closed here as well, so it is released even when the
				// ObjectInputStream constructor throws on a file that save did not write.
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	/**
	 * Read with maxAgeSeconds 0, so the banner never expires; an empty parsed list is returned as null,
	 * like a cache miss.
	 */
	public ArrayList<HomeSlideMode> getBannerList() {
		ArrayList<HomeSlideMode> ret = null;
		String result = (String) loadValid("bannerfile_", 0);
		if (result == null)
			ret = null;
		else {
			HomeSlideResolve resolve = new HomeSlideResolve(result);
			if (resolve.mlist.size() > 0) {
				ret = resolve.mlist;
			} else {
				ret = null;
			}
		}
		return ret;
	}

	/**
	 * The key is "summaryfile_" plus summaryId only, so for getSummaryList with a fromId to find
	 * it, summaryId must already be keyWord + "_" + fromId.
	 */
	public void saveSummary(String summaryId, String result) {
		save(result, "summaryfile_".concat(summaryId));
	}

	/**
	 * File.lastModified is 0 for a missing file, so such a file is never fresh. With seconds 60
	 * and a file written 30 s ago, 30000 < 60000 and it counts as fresh.
	 */
	public boolean isFresh(String localFile, int seconds) {
		File file = new File(localFile);
		long time = file.lastModified();
		long now = System.currentTimeMillis();
		return now - time < seconds * 1000;
	}

	public WebDetailMode getDetail(String questionId) {
		WebDetailMode detail = null;
		String result = (String) loadValid(
				"detailfile_".concat(questionId), 75098112);
		if (result != null) {
			WebDetailMsgResolve resolve = new WebDetailMsgResolve(
					result);
			detail = resolve.detail;
		}
		return detail;
	}
	
	public void saveForumList(String forumId, String result) {
		save(result, "forumlistfile_".concat(forumId));
	}

	public ArrayList<WebSummaryMode> getSummaryList(String keyWord,
			String fromId) {
		ArrayList<WebSummaryMode> ret = null;
		String result = null;
		// With keyWord "news" and fromId "20" the key is "summaryfile_news_20"; a null or empty
		// fromId gives "summaryfile_news".
		if (fromId != null && fromId.length() > 0) {
			result = (String) loadValid("summaryfile_".concat(keyWord + "_"
					+ fromId), 75098112);
		} else {
			result = (String) loadValid("summaryfile_".concat(keyWord), 75098112);
		}
		if (result == null) {
			ret = null;
		} else {
			WebMsgListResolve resolve = new WebMsgListResolve(result);
			if (resolve.mList.size() > 0) {
				ret = resolve.mList;
			} else {
				ret = null;
			}
		}
		return ret;
	}
	
	/**
	 * One fixed key, so each banner save replaces the previous one.
	 */
	public void saveBanner(String result) {
		save(result, "bannerfile_");
	}
	
	public ArrayList<ForumItemMode> getForumList(String keyWord, String fromId) {
		ArrayList<ForumItemMode> ret = null;
		String result = null;
		if (fromId != null && fromId.length() > 0) {
			result = (String) loadValid("forumlistfile_".concat(keyWord + "_"
					+ fromId), 75098112);
		} else {
			result = (String) loadValid("forumlistfile_".concat(keyWord), 75098112);
		}
		if (result == null) {
			ret = null;
		} else {
			// Forum data is parsed with GirlFriendsListResolve; an empty result list is returned
			// as null, the same as a miss.
			GirlFriendsListResolve resolve = new GirlFriendsListResolve(result);
			if (resolve.mList.size() > 0) {
				ret = resolve.mList;
			} else {
				ret = null;
			}
		}
		return ret;
	}
}
