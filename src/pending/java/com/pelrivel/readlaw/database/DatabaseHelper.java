package com.pelrivel.readlaw.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind ReadLawProvider: one table per provider path, all with the columns of
 * ReadLawContract.Columns. A row with the key and owner of an existing row replaces it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "readlaw.db";
    private static final int VERSION = 1;
    private static final String[] TABLES = {"article", "relatedArticle", "firstComment", "userinfo", "subComment",
            "favarticle", "topicinfo", "topic_article", "salon_article", "friend", "readed_article"};

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + ReadLawContract.Columns.KEY + " TEXT NOT NULL, "
                    + ReadLawContract.Columns.OWNER + " TEXT NOT NULL DEFAULT '', "
                    + ReadLawContract.Columns.SORT + " TEXT, "
                    + ReadLawContract.Columns.JSON + " TEXT, "
                    + "UNIQUE (" + ReadLawContract.Columns.KEY + ", " + ReadLawContract.Columns.OWNER + "))");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
