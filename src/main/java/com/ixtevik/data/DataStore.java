/*
 * Hides track storage behind column queries, insert and delete, using SQL-style selection strings
 * with ? arguments; LocalDataStore implements it on SQLite.
 */
package com.ixtevik.data;

import android.content.ContentValues;

/**
 * 轨迹记录的存取接口；每条记录有 id、name、content 三列
 */
public interface DataStore {

    /**
     * 按 id 顺序返回满足条件的记录的某一列，没有记录时返回空数组
     */
    public String[] queryColumn(String selection, String[] selectionArgs, String column);

    /**
     * 返回第一条满足条件的记录的某一列，没有记录时返回 null
     */
    public String queryValue(String[] columns, String selection, String[] selectionArgs, String column);

    public boolean insert(ContentValues values);

    public void delete(String whereClause, String[] whereArgs);
}
