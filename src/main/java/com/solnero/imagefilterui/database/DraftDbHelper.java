/*
 * Opens the SQLite database filter_draft.db at version 1 and creates its single draftInfo table on
 * first open.
 */
package com.solnero.imagefilterui.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The drafts table: id, type, format version, project folder (its config.json) and creation time.
 */
public class DraftDbHelper extends SQLiteOpenHelper {

    public DraftDbHelper(Context context) {
        super(context, "filter_draft.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets the statement pass when the table is already there; _id grows by
        // AUTOINCREMENT and _type defaults to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS draftInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, _type INTEGER DEFAULT 0, "
                + "_ver INTEGER, _data TEXT, _ctime LONG)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
