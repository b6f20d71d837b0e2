/*
 * Wraps an Android compiled statement, inheriting bind and close forwarding from SqliteProgram and
 * adding execution: executeUpdateDelete returns the affected row count, executeInsert the new row
 * ID or -1.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;
import t.SupportSQLiteStatement;

class SqliteStatement extends SqliteProgram implements SupportSQLiteStatement {
    private final SQLiteStatement statement;

    SqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }
}
