/*
 * Exposes the app's SQLite tables to other components through content URIs under one authority,
 * with each URI path mapped to a table of the same name. Every data operation first resolves its
 * table with getTableName, which throws IllegalArgumentException for an unmatched URI. It then
 * runs against the database from the DatabaseHelper created in onCreate. Writes run inside a
 * transaction that is marked successful only if the statement returns, so a thrown exception rolls
 * it back. Inserts use replace, so a row that clashes with an existing one on a unique key
 * replaces it instead of failing.
 */
package com.pelrivel.readlaw.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.yangpeiyong.common.util.LogUtil;

public class ReadLawProvider extends ContentProvider {

    public static final String AUTHORITY = "com.pelrivel.readlaw.provider";

    /**
     * Match codes for the URI paths: UriMatcher.match returns the code registered for a path, and
     * getType and getTableName switch on it.
     */
    private static final int ARTICLE = 1;
    private static final int RELATED_ARTICLE = 2;
    private static final int FIRST_COMMENT = 3;
    private static final int USER_INFO = 4;
    private static final int SUB_COMMENT = 5;
    private static final int FAV_ARTICLE = 6;
    private static final int TOPIC_INFO = 7;
    private static final int TOPIC_ARTICLE = 8;
    private static final int RESERVED_CODE = 9;
    private static final int SALON_ARTICLE = 10;
    private static final int FRIEND = 11;
    private static final int READED_ARTICLE = 12;

    // 声明的Uri 匹配器
    private static final UriMatcher URI_MATCHER;

    // 将用户请求的Uri和特定的整型值关联起来
    static {
        // NO_MATCH makes match return -1 for any URI that is not registered below, which falls to
        // the default case in getType and getTableName and throws.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "article", ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "relatedArticle", RELATED_ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "firstComment", FIRST_COMMENT);
        URI_MATCHER.addURI(AUTHORITY, "userinfo", USER_INFO);
        URI_MATCHER.addURI(AUTHORITY, "subComment", SUB_COMMENT);
        URI_MATCHER.addURI(AUTHORITY, "favarticle", FAV_ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "topicinfo", TOPIC_INFO);
        URI_MATCHER.addURI(AUTHORITY, "topic_article", TOPIC_ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "salon_article", SALON_ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "friend", FRIEND);
        URI_MATCHER.addURI(AUTHORITY, "readed_article", READED_ARTICLE);
    }

    // 声明一个数据库 Helper 类的实例
    private DatabaseHelper dbHelper = null;

    /**
     * Opens the writable database at start-up, so a failure to open surfaces as SQLException when
     * the provider is created, after the helper has been closed and cleared; otherwise it returns
     * true.
     */
    @Override
    public boolean onCreate() {
        boolean result = true;
        try {
            // 实例化一个数据库帮助器对象
            dbHelper = new DatabaseHelper(getContext());
            // 获取一个 SQLiteDatabase 实例
            dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
            dbHelper.close();
            dbHelper = null;
            throw new SQLException("打开数据库失败");
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // The returned cursor is not closed here; the caller owns it and must close it.
        Cursor cursor;
        // 使用 SQLiteQueryBuilder 进行查询
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // 获取可读的数据库
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String tableName = getTableName(uri);
        qb.setTables(tableName);

        // No grouping or having clause is applied; projection, selection, arguments and sort order
        // pass straight through, and a null projection returns every column.
        cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // If db.delete throws, the finally block ends the transaction without success, which rolls
        // the delete back, and the exception reaches the caller before either log line.
        int status = -1;
        db.beginTransaction();
        try {
            // A null selection deletes every row of the table.
            status = db.delete(tableName, selection, selectionArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (status != -1) {
            LogUtil.log("删除成功");
        } else {
            LogUtil.log("删除失败" + ",uri:" + uri);
        }
        return status;
    }

    @Override
    public String getType(Uri uri) {
        // Always yields a directory MIME type, even for a single-row request, built by dirType
        // from the same path string that getTableName maps to a table.
        LogUtil.log("getType:" + uri.toString());
        LogUtil.log("uri match:" + URI_MATCHER.match(uri));
        String type = "";
        switch (URI_MATCHER.match(uri)) {
            case ARTICLE:
                type = dirType("article");
                break;
            case RELATED_ARTICLE:
                type = dirType("relatedArticle");
                break;
            case FIRST_COMMENT:
                type = dirType("firstComment");
                break;
            case USER_INFO:
                type = dirType("userinfo");
                break;
            case SUB_COMMENT:
                type = dirType("subComment");
                break;
            case FAV_ARTICLE:
                type = dirType("favarticle");
                break;
            case TOPIC_INFO:
                type = dirType("topicinfo");
                break;
            case TOPIC_ARTICLE:
                type = dirType("topic_article");
                break;
            case SALON_ARTICLE:
                type = dirType("salon_article");
                break;
            case FRIEND:
                type = dirType("friend");
                break;
            case READED_ARTICLE:
                type = dirType("readed_article");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return type;
    }

    /**
     * Example: path "article" gives
     * "vnd.android.cursor.dir/vnd.com.pelrivel.readlaw.provider.article".
     */
    private static String dirType(String path) {
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + path;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // On success the caller gets back the URI it passed in, not one carrying the new row id;
        // null means replace reported -1.
        Uri newUri = uri;
        String tableName = getTableName(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long status;
        // replace catches SQL errors itself and returns -1, so a failed row still commits an empty
        // transaction and is reported only through the null result.
        db.beginTransaction();
        try {
            // 执行添加操作
            status = db.replace(tableName, null, values);
            db.setTransactionSuccessful();
        } finally {
            // 事务结束
            db.endTransaction();
        }
        LogUtil.log("tableName:" + tableName);
        if (status != -1) {
            LogUtil.log("插入成功");
        } else {
            newUri = null;
            LogUtil.log("插入失败" + ",uri:" + uri);
        }
        return newUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int status = -1;
        String tableName = getTableName(uri);
        // A null selection updates every row; the count of changed rows is passed back unchanged
        // to the caller.
        db.beginTransaction();
        try {
            // 执行数据更新操作
            status = db.update(tableName, values, selection, selectionArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (status != -1) {
            LogUtil.log("更新成功");
        } else {
            LogUtil.log("更新失败" + ",uri:" + uri);
        }
        return status;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // The whole batch runs in one transaction, so if any call throws, nothing is committed; a
        // row for which replace returns -1 is only logged and the rest still commit.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String tableName = getTableName(uri);
        // A null array throws NullPointerException here, before the transaction begins.
        int numValues = values.length;
        long status = 0;
        db.beginTransaction();
        try {
            for (int i = 0; i < numValues; i++) {
                status = db.replace(tableName, null, values[i]);
                if (status != -1) {
                    LogUtil.log("插入成功");
                } else {
                    LogUtil.log("插入失败" + ",uri:" + uri);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Returns values.length whatever each replace returned: three rows with one failure still
        // returns 3.
        return numValues;
    }

    /**
     * The table names equal the registered paths, so a new table needs a matching addURI call, a
     * case here and a case in getType.
     */
    private String getTableName (Uri uri) {
        String tableName = "";
        switch (URI_MATCHER.match(uri)) {
            case ARTICLE:
                tableName = "article";
                break;
            case RELATED_ARTICLE:
                tableName = "relatedArticle";
                break;
            case FIRST_COMMENT:
                tableName = "firstComment";
                break;
            case USER_INFO:
                tableName = "userinfo";
                break;
            case SUB_COMMENT:
                tableName = "subComment";
                break;
            case FAV_ARTICLE:
                tableName = "favarticle";
                break;
            case TOPIC_INFO:
                tableName = "topicinfo";
                break;
            case TOPIC_ARTICLE:
                tableName = "topic_article";
                break;
            case SALON_ARTICLE:
                tableName = "salon_article";
                break;
            case FRIEND:
                tableName = "friend";
                break;
            case READED_ARTICLE:
                tableName = "readed_article";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return tableName;
    }
}
