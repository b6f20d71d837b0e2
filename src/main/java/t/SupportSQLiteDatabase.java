/*
 * The database operations the rest of this package builds on. They cover queries from plain text
 * or from a SupportSQLiteQuery, which return Android Cursors, statement compilation, SQL execution
 * with or without an argument array, transaction control, and path and attachment details.
 * SqliteDatabase implements it over Android's database.
 */
package t;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * Extends Closeable, so callers release it through close(). The second query(SupportSQLiteQuery)
 * also takes a CancellationSignal.
 */
public interface SupportSQLiteDatabase extends Closeable {
    Cursor query(String query);

    Cursor query(SupportSQLiteQuery query);

    void beginTransaction();

    void endTransaction();

    List<Pair<String, String>> getAttachedDbs();

    boolean isOpen();

    void execSQL(String sql);

    SupportSQLiteStatement compileStatement(String sql);

    Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    String getPath();

    boolean inTransaction();

    /**
     * Marks the open transaction so that the following endTransaction commits it.
     */
    void setTransactionSuccessful();

    void execSQL(String sql, Object[] bindArgs);
}
