/*
 * Opens the app's SQLite file and creates its four tables: liked topic ids, search keywords, draft
 * posts and draft photo paths. onCreate delegates to the static createTables, which other code can
 * also call on an open database.
 */
package com.telmefen.msge.init;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.library.util.LogUtil;

public class DbOpenHelper extends SQLiteOpenHelper {

	// db name
	private static final String DB_NAME = "missge.db";

	public DbOpenHelper(Context context, int version) {
		super(context, DB_NAME, null, version);
	}

	/**
	 * 创建数据库
	 * 
	 * @param db
	 */
	public static void createTables(SQLiteDatabase db) {
		// Each statement uses IF NOT EXISTS, so rerunning it is harmless, but one failing
		// statement skips the remaining ones and is only logged.
		try {
			// laud表 用于存储已点赞的主题tid
			String sql = "CREATE  TABLE IF NOT EXISTS `laud` ("
					+ "`tid` varchar(32) NOT NULL ,"
					+ " PRIMARY KEY (`tid`) )";
			db.execSQL(sql);
			
			sql = "CREATE  TABLE IF NOT EXISTS `search_keyword` (_id integer primary key autoincrement, "
					+ "`keyword_name` char(60) NOT NULL)";
			db.execSQL(sql);
			
			sql = "CREATE  TABLE IF NOT EXISTS `draft_box` (_id integer primary key autoincrement, "
					+ "`is_anonymous` int ,  `content` text NOT NULL)";
			db.execSQL(sql);
			
			sql = "CREATE  TABLE IF NOT EXISTS `draft_box_photo_path` (_id integer primary key autoincrement, "
					+ "`from_id` char(60), `file_path` text NOT NULL)";
			db.execSQL(sql);
			LogUtil.v("OpenHelper", "Create Table users ok");
		} catch (Exception e) {
			LogUtil.v("OpenHelper", "Create Table laud err,table exists.");
		}
	}

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 把所有的表都放到这里进行创建
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
