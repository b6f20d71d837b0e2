/*
 * Adapts an Android SQLiteDatabase to SupportSQLiteDatabase. Most calls pass straight to the
 * wrapped database, and compileStatement wraps its result in a SqliteStatement. A query given as a
 * SupportSQLiteQuery goes through a CursorFactory, so its arguments are bound into the SQLiteQuery
 * through a SqliteProgram as the cursor is created, rather than passed as string arguments. close
 * closes the wrapped database itself.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;
import java.util.List;
import t.SupportSQLiteDatabase;
import t.SupportSQLiteQuery;
import t.SupportSQLiteStatement;

/**
 * A SupportSQLiteDatabase over an Android SQLiteDatabase; query(SupportSQLiteQuery) binds the
 * query's arguments as the cursor is made.
 */
public class SqliteDatabase implements SupportSQLiteDatabase {
    private final SQLiteDatabase db;

    public SqliteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new SqliteStatement(db.compileStatement(sql));
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(String query) {
        // No arguments are bound; the SQL text runs as given.
        return db.rawQuery(query, null);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        // Delegates with a null signal, so this form cannot be cancelled.
        return query(query, null);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        // A new factory is made for each call so that it can capture this query.
        SQLiteDatabase.CursorFactory factory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable,
                    SQLiteQuery sqliteQuery) {
                // SQLiteDatabase calls the factory with the SQLiteQuery compiled from the SQL
                // text. Binding happens here, before the cursor wraps that query, so the arguments
                // are in place when the cursor reads.
                query.bindTo(new SqliteProgram(sqliteQuery));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
            }
        };
        // The selection arguments and edit table are null because the arguments come from bindTo.
        return db.rawQueryWithFactory(factory, query.getSql(), null, null, cancellationSignal);
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void endTransaction() {
        // As with SQLiteDatabase, the transaction commits here only if setTransactionSuccessful
        // was called after beginTransaction; otherwise it rolls back.
        db.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return db.inTransaction();
    }

    @Override
    public String getPath() {
        return db.getPath();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return db.getAttachedDbs();
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public void close() {
        db.close();
    }
}
