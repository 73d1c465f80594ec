/*
 * Stores search terms in one SQLite table through InformationDBHelper. Each method opens a
 * database from the helper, runs a single statement and closes it, so calls share no open
 * connection or cursor. Rows are read in descending id order.
 */
package com.telveno.oversea.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯搜索历史（表 search_history）的读写，最近搜的在前
 */
public class InformationDao {

    private static final String TABLE = "search_history";
    private InformationDBHelper mHelper;

    public InformationDao(Context context) {
        mHelper = new InformationDBHelper(context);
    }

    /**
     * Inserts without checking for an existing row, so call querySingle first to avoid duplicate
     * names.
     */
    public void insert(String name) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        db.insert(TABLE, null, values);
        db.close();
    }

    public boolean querySingle(String name) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, null, "name = ?", new String[]{name}, null, null, null);
        // moveToFirst returns true only if at least one row matched the name.
        boolean exist = cursor.moveToFirst();
        cursor.close();
        db.close();
        return exist;
    }

    public List<String> queryAll() {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Descending id puts the highest id first, which is the newest row when ids grow with each
        // insert.
        Cursor cursor = db.query(TABLE, new String[]{"name"}, null, null, null, null, "id desc");
        while (cursor.moveToNext()) {
            // Column 0 is name, the only column requested in the projection.
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }

    public void deleteSingle(String name) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Removes every row with that exact name, so duplicates all go in one call.
        db.delete(TABLE, "name = ?", new String[]{name});
        db.close();
    }

    public void deleteAll() {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete(TABLE, null, null);
        db.close();
    }
}
