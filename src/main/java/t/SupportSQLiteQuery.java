/*
 * SQL text paired with the step that binds its arguments; SqliteDatabase calls bindTo while it
 * builds the cursor.
 */
package t;

/**
 * A query: getSql returns the SQL text and bindTo binds its arguments to the given program.
 */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
