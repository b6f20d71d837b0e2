/*
 * The target of argument binding: one setter for each SQLite value kind, namely blob, text, null,
 * real and integer.
 */
package t;

import java.io.Closeable;

/**
 * Every setter takes the bind index first; SimpleSQLiteQuery.bind passes 1-based indices.
 */
public interface SupportSQLiteProgram extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindString(int index, String value);

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);
}
