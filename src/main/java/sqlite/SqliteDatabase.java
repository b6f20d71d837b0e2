package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;
import java.util.List;
import t.b_2;
import t.e_2;
import t.f_2;

/**
 * A b_2 over an Android SQLiteDatabase; e and o bind the query's arguments as the cursor is made.
 */
public class SqliteDatabase implements b_2 {
    private final SQLiteDatabase db;

    public SqliteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public f_2 m(String sql) {
        return new SqliteStatement(db.compileStatement(sql));
    }

    @Override
    public void j(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void z(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor K(String query) {
        return db.rawQuery(query, null);
    }

    @Override
    public Cursor e(e_2 query) {
        return o(query, null);
    }

    @Override
    public Cursor o(e_2 query, CancellationSignal cancellationSignal) {
        SQLiteDatabase.CursorFactory factory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable,
                    SQLiteQuery sqliteQuery) {
                query.h(new SqliteProgram(sqliteQuery));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
            }
        };
        return db.rawQueryWithFactory(factory, query.a(), null, null, cancellationSignal);
    }

    @Override
    public void f() {
        db.beginTransaction();
    }

    @Override
    public void g() {
        db.endTransaction();
    }

    @Override
    public void y() {
        db.setTransactionSuccessful();
    }

    @Override
    public boolean t() {
        return db.inTransaction();
    }

    @Override
    public String s() {
        return db.getPath();
    }

    @Override
    public List<Pair<String, String>> i() {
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
