/*
 * Stores draft projects in the SQLite table "draftInfo" through one lazily created instance. init
 * builds the database helper and must run before the other calls. Each row holds a project's
 * format version, base folder and creation time. The project itself is the config file in that
 * folder, which is read back through ConfigFiles with the row id attached.
 */
package com.solnero.imagefilterui.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnero.imagefilterui.api.EditRecord;
import com.solnero.imagefilterui.bean.project.ImageProjectInfo;
import com.solnero.imagefilterui.bean.project.ProjectRecord;
import com.solnero.imagefilterui.prefs.ConfigFiles;

import java.util.ArrayList;

public class DraftManager2 {
    private Context appContext;
    private DraftDbHelper dbHelper;
    private static DraftManager2 instance = null;

    private DraftManager2() {

    }

    /**
     * Deletes by primary key with a bound argument and returns the number of rows removed, which
     * is 0 when none match.
     */
    private int deleteRow(SQLiteDatabase draftDB, int id) {
        return draftDB.delete("draftInfo", "_id = ?", new String[]{Integer.toString(id)});
    }

    public static DraftManager2 getInstance() {
        if (instance == null) {
            instance = new DraftManager2();
        }
        return instance;
    }

    /**
     * Column 3 is the project folder passed to readConfig, and column 0 is the row id; null comes
     * back when the config can't be read.
     */
    private ImageProjectInfo parseDraft(Cursor cursor) {
        String configFile = cursor.getString(3);
        int version = cursor.getInt(2);
        ImageProjectInfo projectInfo = ConfigFiles.readConfig(configFile);
        if (projectInfo != null) {
            projectInfo.setId(cursor.getInt(0));
        }
        return projectInfo;
    }

    public int removeDraft(int id) {
        if (dbHelper != null) {
            SQLiteDatabase draftDB = dbHelper.getWritableDatabase();
            int res = deleteRow(draftDB, id);
            draftDB.close();
            return res;
        }
        // -1 signals that init has not run, which is distinct from 0 rows deleted.
        return -1;
    }

    public ArrayList<EditRecord> queryDrafts(int videoType) {
        ArrayList<EditRecord> draftInfoList = new ArrayList<>();
        SQLiteDatabase draftInfoDB = dbHelper.getReadableDatabase();
        Cursor cursor = draftInfoDB.query("draftInfo", null, null, null, null, null, "_ctime desc ");
        if (null != cursor) {
            try {
                // Newest rows come first. Unreadable drafts and drafts of other video types are
                // skipped, and an exception ends the scan but keeps what was already collected.
                while (draftInfoDB.isOpen() && cursor.moveToNext()) {
                    ProjectRecord draftInfo = parseDraft(cursor);
                    if (draftInfo != null && draftInfo.getVideoType() == videoType) {
                        draftInfoList.add(draftInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            cursor.close();
        }
        return draftInfoList;
    }

    public int saveDraft(ImageProjectInfo projectInfo) {
        if (dbHelper == null) {
            return -1;
        }
        int res = -1;
        SQLiteDatabase draftDB = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("_ver", projectInfo.getFormatVersion());
            values.put("_data", projectInfo.getBasePath());
            values.put("_ctime", projectInfo.getCreateTime());
            projectInfo.apply();
            // Id -1 marks an unsaved project. insert returns the new row id, or -1 on failure, and
            // update returns the number of rows changed.
            if (projectInfo.getId() == -1) {
                long id = draftDB.insert("draftInfo", null, values);
                res = (int) id;
            } else {
                res = draftDB.update("draftInfo", values, "_id =  ? ",
                        new String[]{"" + projectInfo.getId()});
            }
            draftDB.close();
        } catch (Exception e) {
            res = -1;
            e.printStackTrace();
        }
        return res;
    }

    public void init(Context context) {
        // Only the first call builds the helper, and it uses the application context so the
        // singleton holds no activity.
        if (dbHelper == null) {
            appContext = context.getApplicationContext();
            dbHelper = new DraftDbHelper(appContext);
        }
    }
}
