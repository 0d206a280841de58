// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import uu.toolbox.logging.UULog;

/**
 * An app database on SQLiteOpenHelper, created from the subclass's data models and raw create lines.
 * All access goes through one lock, so it may be used from any thread.
 */
public abstract class UUDatabase {
    private static UUDatabase sharedDatabase;

    private SQLiteOpenHelper helper;
    // The database being created or upgraded, so that execSql runs against it from the hooks.
    private SQLiteDatabase hookDatabase;

    public static void init(Context context, Class<? extends UUDatabase> databaseClass) {
        try {
            UUDatabase database = databaseClass.newInstance();
            database.open(context.getApplicationContext());
            sharedDatabase = database;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static UUDatabase sharedDatabase() {
        return sharedDatabase;
    }

    public abstract String getDatabaseName();

    public abstract int getVersion();

    public abstract ArrayList<UUDataModel> getDataModels(int version);

    public abstract ArrayList<String> getSqlCreateLines(int version);

    public abstract void handleUpgrade(SQLiteDatabase db, int currentVersion, int targetVersion);

    public abstract void handlePostCreate(SQLiteDatabase db);

    public abstract void handlePostOpen(SQLiteDatabase db);

    private void open(Context context) {
        helper = new SQLiteOpenHelper(context, getDatabaseName(), null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
                handlePostCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                upgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                upgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                handlePostOpen(db);
            }
        };
    }

    private void createTables(SQLiteDatabase db) {
        hookDatabase = db;
        try {
            for (UUDataModel model : getDataModels(getVersion())) {
                db.execSQL(UUSql.buildCreateSql(model));
            }
            for (String sql : getSqlCreateLines(getVersion())) {
                db.execSQL(sql);
            }
        } finally {
            hookDatabase = null;
        }
    }

    private void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        hookDatabase = db;
        try {
            handleUpgrade(db, oldVersion, newVersion);
        } finally {
            hookDatabase = null;
        }
    }

    protected synchronized SQLiteDatabase getReadOnlyDatabase() {
        return helper.getReadableDatabase();
    }

    protected synchronized SQLiteDatabase getReadWriteDatabase() {
        return hookDatabase != null ? hookDatabase : helper.getWritableDatabase();
    }

    private static <T extends UUDataModel> T newModel(Class<T> type) {
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private <T extends UUDataModel> ArrayList<T> fill(Class<T> type, Cursor cursor) {
        ArrayList<T> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            T model = newModel(type);
            model.fillFromCursor(cursor);
            list.add(model);
        }
        return list;
    }

    protected synchronized <T extends UUDataModel> ArrayList<T> queryMultipleObjects(Class<T> type, String where, String[] args, String orderBy, String limit) {
        Cursor cursor = null;
        try {
            cursor = getReadOnlyDatabase().query(newModel(type).getTableName(), null, where, args, null, null, orderBy, limit);
            return fill(type, cursor);
        } catch (Exception e) {
            logException("queryMultipleObjects", e);
            return new ArrayList<>();
        } finally {
            closeCursor(cursor);
        }
    }

    protected synchronized <T extends UUDataModel> ArrayList<T> rawQueryMultipleObjects(Class<T> type, String sql, String[] args) {
        Cursor cursor = null;
        try {
            cursor = getReadOnlyDatabase().rawQuery(sql, args);
            return fill(type, cursor);
        } catch (Exception e) {
            logException("rawQueryMultipleObjects", e);
            return new ArrayList<>();
        } finally {
            closeCursor(cursor);
        }
    }

    protected synchronized <T extends UUDataModel> T querySingleObject(Class<T> type, String where, String[] args, String orderBy) {
        ArrayList<T> list = queryMultipleObjects(type, where, args, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    protected synchronized ArrayList<String> listSingleStringColumn(String sql, String[] args) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getReadOnlyDatabase().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } catch (Exception e) {
            logException("listSingleStringColumn", e);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    protected int countRecordsInTable(String table, String where) {
        return countRecordsInTable(table, where, null);
    }

    protected synchronized int countRecordsInTable(String table, String where, String[] args) {
        Cursor cursor = null;
        try {
            String sql = "SELECT COUNT(*) FROM " + table + (where != null ? " WHERE " + where : "");
            cursor = getReadOnlyDatabase().rawQuery(sql, args);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            logException("countRecordsInTable", e);
            return 0;
        } finally {
            closeCursor(cursor);
        }
    }

    protected synchronized void insertOrReplaceRow(String table, ContentValues values) {
        getReadWriteDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected synchronized <T extends UUDataModel> void updateObject(Class<T> type, T object) {
        SQLiteDatabase db = getReadWriteDatabase();
        int updated = object.getPrimaryKeyWhereClause() == null ? 0 :
                db.update(object.getTableName(), object.getContentValues(), object.getPrimaryKeyWhereClause(), object.getPrimaryKeyWhereArgs());
        if (updated == 0) {
            db.insert(object.getTableName(), null, object.getContentValues());
        }
    }

    public synchronized <T extends UUDataModel> void addObject(Class<T> type, T object) {
        getReadWriteDatabase().insert(object.getTableName(), null, object.getContentValues());
    }

    protected synchronized <T extends UUDataModel> void bulkInsert(Class<T> type, ArrayList<T> list) {
        if (list == null) {
            return;
        }
        SQLiteDatabase db = getReadWriteDatabase();
        try {
            db.beginTransaction();
            for (T object : list) {
                db.insertWithOnConflict(object.getTableName(), null, object.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            safeEndTransaction(db);
        }
    }

    public synchronized <T extends UUDataModel> void bulkReplace(Class<T> type, ArrayList<T> list) {
        truncateTable(newModel(type).getTableName());
        bulkInsert(type, list);
    }

    protected synchronized void truncateTable(String table) {
        getReadWriteDatabase().delete(table, null, null);
    }

    protected synchronized void delete(String table, String where, String[] args) {
        getReadWriteDatabase().delete(table, where, args);
    }

    protected synchronized void execSql(String sql) {
        getReadWriteDatabase().execSQL(sql);
    }

    protected synchronized void execSql(String sql, Object[] bindArgs) {
        getReadWriteDatabase().execSQL(sql, bindArgs);
    }

    protected void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    protected void safeEndTransaction(SQLiteDatabase db) {
        try {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Exception e) {
            logException("safeEndTransaction", e);
        }
    }

    protected void logException(String method, Exception e) {
        UULog.error(getClass(), method, e);
    }

    /** Wipes the local data: every table is emptied, the schema stays. */
    protected synchronized void resetDatabase() {
        SQLiteDatabase db = getReadWriteDatabase();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        ArrayList<String> tables = new ArrayList<>();
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        closeCursor(cursor);
        for (String table : tables) {
            db.delete(table, null, null);
        }
    }

    public synchronized <T extends UUDataModel> void logTable(Class<T> type) {
        for (T row : queryMultipleObjects(type, null, null, null, null)) {
            UULog.debug(getClass(), "logTable", String.valueOf(row.getContentValues()));
        }
    }
}
