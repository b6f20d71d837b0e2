/*
 * A compiled statement: bind its arguments through the inherited setters, then run it as an insert
 * or as an update or delete.
 */
package t;

/**
 * Adds two no-argument calls to the inherited SupportSQLiteProgram binding setters.
 */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
