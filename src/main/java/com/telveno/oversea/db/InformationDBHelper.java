/*
 * Opens the app's local SQLite database and creates its single search_history table, with an
 * auto-numbered id and a name column, the first time the file is made.
 */
package com.telveno.oversea.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据数据库创建工具
 */
public class InformationDBHelper extends SQLiteOpenHelper{
    private static final String DB_NAME = "fifthAveOversea.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade rather than onCreate on devices
     * that already have the file.
     */
    private static final int DB_VERSION = 1;
    private static final String CREATE_TABLE = "create table search_history (" +
            "id integer primary key autoincrement," +
            "name varchar)";
    /**
     * @param context 应用程序上下文Context
     */
    public InformationDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so changing CREATE_TABLE alone
        // leaves existing installs with the old table.
        db.execSQL(CREATE_TABLE);  
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
