/*
 * Creates the local SQLite file temp.db and, the first time it is opened, builds two tables with
 * the same layout: records and series, each with an autoincrement id plus Label and Value text
 * columns of up to 200 characters.
 */
package com.calravia.yunketang.activity.search.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*本地缓存数据库操作类*/
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static String name = "temp.db"; //数据库名称

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which here does nothing, so the
     * existing tables are kept as they are.
     */
    private static Integer version = 1; //数据库版本

    public RecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records" +
                "(id integer primary key autoincrement," +
                "Label varchar(200),Value varchar(200))");

        db.execSQL("create table series" +
                "(id integer primary key autoincrement," +
                "Label varchar(200),Value varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
