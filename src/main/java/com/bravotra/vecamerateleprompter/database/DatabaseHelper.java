/*
 * Opens the SQLite database for the app's filter records, creating the filterInfo table when the
 * database is first made and rebuilding it on upgrades from a version below 3.
 */
package com.bravotra.vecamerateleprompter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static String DATABASE_NAME = "veuisdk.db";
    private static final int DATABASE_VERSION = 8;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public synchronized void close() {
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		FilterInfoDao.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrades starting at version 3 or later leave the table alone; createTable drops any
		// existing table, so its rows are lost.
		if (oldVersion < 3 && newVersion >= 3) {
			FilterInfoDao.createTable(db);
		}
	}
}
