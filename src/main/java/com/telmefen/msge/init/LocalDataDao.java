/*
 * Static data access over the database opened by DbOpenHelper: keyword history, one draft post
 * with its photo paths, and liked topic ids. The connection lives in a static field, so a
 * LocalDataDao must be constructed once before any static method is used; later instances reuse
 * it. Write methods catch SQL errors, log them and report false instead of throwing.
 */
package com.telmefen.msge.init;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.util.LogUtil;
import com.jalretix.PostDraftBoxMode;

import java.util.ArrayList;
import java.util.List;

public class LocalDataDao {

	private static SQLiteDatabase database;
	/**
	 * Passed to DbOpenHelper as the schema version.
	 */
	private static int version = 20;// db version
	private DbOpenHelper helper;
	private static Context appContext;

	public LocalDataDao(Context context) {
		appContext = context;
		// Only the first instance opens the database; the context of the latest instance is still
		// stored.
		if (database == null) {
			helper = new DbOpenHelper(appContext, version);
			database = helper.getWritableDatabase();
		}
	}

	/**
	 * 获取用户热门搜索关键字列表
	 * 
	 * @return 关键字list
	 */
	public static List<String> getSearchKeywords() {
		// Newest keyword first; nothing prevents the same keyword from appearing more than once.
		Cursor cursor = database.rawQuery(
				"select * from search_keyword order by _id desc", null);
		List<String> keywords = new ArrayList<String>();
		if (cursor != null) {
			LogUtil.e("DB_DBHelper", "cursor size: " + cursor.getCount());
			while (cursor.moveToNext()) {
				String keyword = cursor.getString(cursor
						.getColumnIndex("keyword_name"));
				keywords.add(keyword);
			}
			cursor.close();
		}
		return keywords;
	}

	/**
	 * 获取草稿
	 * 
	 * @return 草稿model
	 */
	public static PostDraftBoxMode getDraft() {
		PostDraftBoxMode item = new PostDraftBoxMode();
		Cursor cursor = database.rawQuery(
				"select * from draft_box order by _id desc", null);
		// An empty draft_box returns null; with rows, each row overwrites the fields, so the item
		// ends up with the last row visited, which under descending order is the one with the
		// smallest _id.
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					item.id = cursor.getString(cursor.getColumnIndex("_id"));
					item.is_anonymous = cursor.getInt(cursor
							.getColumnIndex("is_anonymous"));
					item.content = cursor.getString(cursor
							.getColumnIndex("content"));
				}
				cursor.close();
			} else {
				return null;
			}
		}
		if (item != null && item.id != null && item.id.length() > 0) {
			Cursor cursor2 = database.rawQuery(
					"select * from draft_box_photo_path order by _id desc",
					null);
			// All rows of draft_box_photo_path are read, whatever their from_id; for i = 2,
			// moveToFirst lands on row 0 and move(2) on row 2.
			for (int i = 0; i < cursor2.getCount(); i++) {
				if (cursor2 != null) {
					if (cursor2.moveToFirst()) {
						cursor2.move(i);
						item.photoFilePath.add(cursor2.getString(cursor2
								.getColumnIndex("file_path")));
					}
				}
			}
			cursor2.close();
		}

		return item;
	}

	/**
	 * 清理草稿箱
	 */
	public static void clearDrafts() {
		// Both tables must be cleared together, because getDraft reads every photo path row
		// without matching it to a draft.
		database.execSQL("delete from draft_box");
		database.execSQL("delete from draft_box_photo_path");
	}

	/**
	 * 保存至草稿箱
	 * 
	 * @return boolean 是否保存成功
	 */
	public static boolean saveDraft(PostDraftBoxMode draft) {
		String sql = "";
		try {
			if (draft != null) {
				try {
					sql = "insert into draft_box(is_anonymous, content) values (?, ?);";
					// Rows go in without a transaction: if a later photo insert fails, the draft
					// row and earlier paths stay stored while false is returned.
					database.execSQL(sql, new Object[] { draft.is_anonymous,
							draft.content });
				} catch (Exception e) {
					LogUtil.e("DB_DBHelper", "insert  draft_box err ,sql: "
							+ sql + ";err:" + e.toString());
					return false;
				}
				if (draft.photoFilePath != null && draft.photoFilePath.size() > 0) {
					ArrayList<String> photoPath = draft.photoFilePath;
					for (int i = 0; i < photoPath.size(); i++) {
						try {
							// from_id is left empty, so photo rows carry no link to their draft
							// row.
							sql = "insert into draft_box_photo_path (file_path) values (?);";
							database.execSQL(sql, new Object[] { photoPath.get(i) });
						} catch (Exception e) {
							LogUtil.e("DB_DBHelper",
									"insert  draft_box_photo_path err ,sql: "
											+ sql + ";err:" + e.toString());
							return false;
						}
					}
				}
				return true;
			} else {
				return false;
			}
		}catch(Exception e){
			LogUtil.e("DB_DBHelper", "insert  draft_box err ;err:" + e.toString());
			return false;
		}
	}

	/**
	 * 插入用户搜索热门关键字
	 * 
	 * @param keyword
	 * @return bool 是否成功
	 */
	public static boolean addSearchKeyword(String keyword) {
		String sql = "";
		boolean isSuccess = false;
		try {
			sql = "insert into search_keyword (keyword_name) values (?);";
			database.execSQL(sql, new Object[] { keyword });
			isSuccess = true;
		} catch (Exception e) {
			LogUtil.e("DB_DBHelper", "insert  search_keyword err ,sql: " + sql
					+ ";err:" + e.toString());
		}
		return isSuccess;
	}

	/**
	 * 查询tid是否点过赞
	 * 
	 * @param tid
	 * @return 是否点过赞
	 */
	public static boolean hasLaud(String tid) {
		String sql = "select * from laud where tid = ?;";
		boolean found = false;
		Cursor cursor;
		try {
			cursor = database.rawQuery(sql, new String[] { tid });
			// Any matching row counts as liked.
			if (cursor != null && cursor.getCount() > 0) {
				found = true;
				cursor.close();
			} else {
				cursor.close();
				LogUtil.v("DB_DBHelper", "select Table laud ok");
			}
		} catch (Exception e) {
			sql = "select Table laud err ,sql: " + sql;
			LogUtil.e("DB_DBHelper", sql);
		}
		return found;
	}

	/**
	 * 插入点赞tid
	 * 
	 * @param tid
	 * @return boolean 是否插入成功
	 */
	public static boolean addLaud(String tid) {
		String sql = "";
		boolean isSuccess = false;
		try {
			sql = "insert into laud (tid) values (?);";
			// A tid already present violates the primary key, so a repeat like returns false.
			database.execSQL(sql, new Object[] { tid });
			isSuccess = true;
		} catch (Exception e) {
			LogUtil.e("DB_DBHelper", "insert  laud err ,sql: " + sql + ";err:"
					+ e.toString());
		}
		return isSuccess;
	}

}
