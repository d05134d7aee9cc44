/*
 * Stores one WebFilterInfo row per URL in the filterInfo table, and reads, replaces and deletes
 * rows through one shared instance. init must be given a Context before use, because it builds the
 * DatabaseHelper that every query opens; until then getFilterInfo returns null and saveFilterInfo
 * returns -1. Each public method holds the instance's lock while it opens the writable database,
 * does its work and closes the database on the normal path.
 */
package com.bravotra.vecamerateleprompter.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bravotra.vecamerateleprompter.model.WebFilterInfo;

import java.io.File;

public class FilterInfoDao {
	private DatabaseHelper dbHelper;
	private static final String TAB_FILTER_INFO_NAME = "filterInfo";
	private static final String COLUMN_FILTER_INDEX = "_index";
	private static final String COLUMN_FILTER_URL = "_url";
	private static final String COLUMN_FILTER_LOCAL = "_LOCAL";
	private static final String COLUMN_FILTER_NAME = "_name";
	private static final String COLUMN_FILTER_UPDATETIME = "_timeunix";
	/**
	 * The schema does not make the URL unique, so saveFilterInfo deletes by URL before inserting
	 * to keep one row per URL; _index is the integer primary key that SQLite fills in.
	 */
	private static final String FILTER_INFO_TABLE_CREATE = "CREATE TABLE " + TAB_FILTER_INFO_NAME + " ("
			+ COLUMN_FILTER_INDEX + " INTEGER PRIMARY KEY,"
			+ COLUMN_FILTER_URL + " TEXT  ,"
			+ COLUMN_FILTER_LOCAL + " TEXT ,"
			+ COLUMN_FILTER_NAME + " TEXT ,"
			+ COLUMN_FILTER_UPDATETIME + " LONG " + " )";

	private static FilterInfoDao instance;

	private FilterInfoDao() {
	}

	/**
	 * Creates the shared instance lazily on the first call.
	 */
	public static FilterInfoDao getInstance() {
		if (instance == null) {
			instance = new FilterInfoDao();
		}
		return instance;
	}

	public void init(Context context) {
		dbHelper = new DatabaseHelper(context.getApplicationContext());
	}

	public static void createTable(SQLiteDatabase db) {
		// Dropping first lets onUpgrade call this on an existing database and get a fresh, empty
		// table instead of a "table already exists" error.
		db.execSQL("DROP TABLE IF EXISTS " + TAB_FILTER_INFO_NAME);
		db.execSQL(FILTER_INFO_TABLE_CREATE);
	}

	public synchronized WebFilterInfo getFilterInfo(String url) {
		if (dbHelper == null){
			return null;
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query(TAB_FILTER_INFO_NAME, null,
				COLUMN_FILTER_URL + " = ? ",
				new String[] { url }, null, null, null);
		try {
			WebFilterInfo item = null;
			if (cursor != null && !cursor.isClosed()) {
				// Only the first matching row is read, which is enough while saves keep at most
				// one row per URL.
				if (cursor.moveToFirst()) {
					String _url = cursor.getString(cursor.getColumnIndex(COLUMN_FILTER_URL));
					String localPath = cursor.getString(cursor.getColumnIndex(COLUMN_FILTER_LOCAL));
					long updatetime = cursor.getLong(cursor.getColumnIndex(COLUMN_FILTER_UPDATETIME));
					String name = cursor.getString(cursor.getColumnIndex(COLUMN_FILTER_NAME));
					// The second constructor argument is always an empty string, because that
					// value is not stored in the table.
					item = new WebFilterInfo(_url, "",name, localPath, updatetime);
					// A stored local path whose file no longer exists is reset to an empty string,
					// so callers never get a path to a missing file.
					if (!TextUtils.isEmpty(item.getLocalPath())) {
						File file = new File(item.getLocalPath());
						if (!file.exists())
							item.setLocalPath("");
					}
				}
				cursor.close();
			}
			db.close();
			return item;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private synchronized int deleteByUrl(SQLiteDatabase db, String url) {
		String where = COLUMN_FILTER_URL + " = ?";
		String[] whereArgs = new String[] { url };
		return db.delete(TAB_FILTER_INFO_NAME, where, whereArgs);
	}

	public synchronized long saveFilterInfo(WebFilterInfo item) {
		long retID = -1;
		if (dbHelper != null) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				// Removing any earlier rows for this URL first means the insert below leaves
				// exactly one row for it.
				deleteByUrl(db,item.getUrl());
				ContentValues initialValues = new ContentValues();
				initialValues.put(COLUMN_FILTER_URL, item.getUrl());
				initialValues.put(COLUMN_FILTER_LOCAL, item.getLocalPath());
				initialValues.put(COLUMN_FILTER_NAME, item.getName());
				initialValues.put(COLUMN_FILTER_UPDATETIME, item.getUpdatetime());
				// replace returns the new row's id, or -1 if the insert fails.
				retID = db.replace(TAB_FILTER_INFO_NAME, COLUMN_FILTER_URL+ " =  " + item.getUrl(), initialValues);
				db.close();
			} catch (Exception e) {
				retID = -1;
				e.printStackTrace();
			}
		}
		return retID;
	}

	public synchronized int delete(String url){
		int ret = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Returns the number of rows removed for the URL.
		ret = deleteByUrl(db,url);
		db.close();
		return ret;
	}
}
