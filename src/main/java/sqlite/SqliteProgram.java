package sqlite;

import android.database.sqlite.SQLiteProgram;
import t.d_2;

/**
 * Forwards each bind to the Android program. Indexes are 1-based as in SQLite, and bindString
 * rejects null, so use p for nulls.
 */
class SqliteProgram implements d_2 {
    private final SQLiteProgram program;

    SqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void C(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void k(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void p(int index) {
        program.bindNull(index);
    }

    @Override
    public void q(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void x(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void close() {
        program.close();
    }
}
