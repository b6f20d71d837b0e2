package sqlite;

import android.database.sqlite.SQLiteProgram;
import t.SupportSQLiteProgram;

/**
 * Forwards each bind to the Android program. Indexes are 1-based as in SQLite, and bindString
 * rejects null, so use bindNull for nulls.
 */
class SqliteProgram implements SupportSQLiteProgram {
    private final SQLiteProgram program;

    SqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void close() {
        program.close();
    }
}
