/*
 * Keeps track records in a single SQLite table that is created on first open, and answers
 * DataStore calls by building queries on that table. Every read orders by the autoincrement id, so
 * results come back in insertion order.
 */
package com.ixtevik.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 保存在本机 SQLite 数据库中的轨迹记录
 */
public class LocalDataStore extends SQLiteOpenHelper implements DataStore {

    private static final String TABLE = "track";

    public LocalDataStore(Context context) {
        super(context, "bikefans.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public String[] queryColumn(String selection, String[] selectionArgs, String column) {
        // The array is sized from the row count and filled by cursor position, so row n lands in
        // values[n]; when no rows match it stays an empty array.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[] { column },
                selection, selectionArgs, null, null, "id");
        String[] values = new String[cursor.getCount()];
        while (cursor.moveToNext()) {
            values[cursor.getPosition()] = cursor.getString(0);
        }
        cursor.close();
        return values;
    }

    @Override
    public String queryValue(String[] columns, String selection, String[] selectionArgs, String column) {
        Cursor cursor = getReadableDatabase().query(TABLE, columns, selection, selectionArgs,
                null, null, "id");
        // column must be one of the fetched columns, or columns must be null so that every column
        // is fetched; otherwise getColumnIndex cannot find it.
        String value = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : null;
        cursor.close();
        return value;
    }

    @Override
    public boolean insert(ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure rather than throwing, and that becomes false
        // here.
        return getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    @Override
    public void delete(String whereClause, String[] whereArgs) {
        getWritableDatabase().delete(TABLE, whereClause, whereArgs);
    }
}
