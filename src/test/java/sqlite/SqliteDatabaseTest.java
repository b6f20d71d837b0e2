/*
 * Tests SqliteDatabase on a real Android SQLite engine under Robolectric, with SimpleSQLiteQuery
 * binding the arguments. Each test gets a new in-memory database holding an untyped table t, which
 * is closed afterwards, so no rows carry over between tests.
 */
package sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import t.SimpleSQLiteQuery;
import t.SupportSQLiteStatement;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {
    /**
     * Columns in t have no declared type, so SQLite keeps each bound value's own storage class,
     * and the getType checks below rely on that.
     */
    private static final String INSERT = "INSERT INTO t (n, b, d, l, i, flag, s) VALUES (?, ?, ?, ?, ?, ?, ?)";

    private SqliteDatabase db;

    @Before
    public void setUp() {
        db = new SqliteDatabase(SQLiteDatabase.create(null));
        db.execSQL("CREATE TABLE t (id INTEGER PRIMARY KEY, n, b, d, l, i, flag, s)");
    }

    @After
    public void tearDown() {
        db.close();
    }

    private long count() {
        // A cursor starts before the first row, so moveToFirst is needed; try-with-resources
        // closes the cursor.
        try (Cursor c = db.query("SELECT COUNT(*) FROM t")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void statementsBindEachTypeAndQueryReadsThemBack() {
        byte[] blob = {1, 2, 3};
        SupportSQLiteStatement insert = db.compileStatement(INSERT);
        SimpleSQLiteQuery.bind(insert, new Object[] {null, blob, 1.5, 1L << 40, 7, true, "first"});
        // INTEGER PRIMARY KEY makes id the rowid, so the first insert into the empty table returns
        // 1, and the second, reusing the rebound statement, returns 2.
        assertEquals(1, insert.executeInsert());
        new SimpleSQLiteQuery(INSERT, new Object[] {null, blob, 2.5, 5L, 8, false, "second"}).bindTo(insert);
        assertEquals(2, insert.executeInsert());

        String sql = "UPDATE t SET s = ? WHERE flag = ?";
        SupportSQLiteStatement update = db.compileStatement(sql);
        new SimpleSQLiteQuery(sql, new Object[] {"changed", false}).bindTo(update);
        // false binds as 0 and matches only the second row, so exactly one row changes.
        assertEquals(1, update.executeUpdateDelete());

        // The condition i >= 7 keeps both rows (7 and 8), and ORDER BY id fixes their order for
        // the checks.
        try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT n, b, d, l, i, flag, s FROM t WHERE i >= ? ORDER BY id",
                new Object[] {7}))) {
            assertTrue(c.moveToNext());
            assertEquals(Cursor.FIELD_TYPE_NULL, c.getType(0));
            assertEquals(Cursor.FIELD_TYPE_BLOB, c.getType(1));
            assertArrayEquals(blob, c.getBlob(1));
            assertEquals(Cursor.FIELD_TYPE_FLOAT, c.getType(2));
            assertEquals(1.5, c.getDouble(2), 0);
            assertEquals(Cursor.FIELD_TYPE_INTEGER, c.getType(3));
            // 2 to the 40th is outside int range, so this checks that the long is bound without
            // truncation.
            assertEquals(1L << 40, c.getLong(3));
            assertEquals(7, c.getInt(4));
            assertEquals(Cursor.FIELD_TYPE_INTEGER, c.getType(5));
            // SQLite has no boolean type, so true is stored as INTEGER 1.
            assertEquals(1, c.getInt(5));
            assertEquals(Cursor.FIELD_TYPE_STRING, c.getType(6));
            assertEquals("first", c.getString(6));
            assertTrue(c.moveToNext());
            assertEquals(0, c.getInt(5));
            assertEquals("changed", c.getString(6));
            assertFalse(c.moveToNext());
        }
    }

    @Test
    public void transactionCommitsOnlyWhenMarkedSuccessful() {
        db.beginTransaction();
        db.execSQL(INSERT, new Object[] {null, null, null, null, 1, null, "kept"});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.beginTransaction();
        assertTrue(db.inTransaction());
        db.execSQL(INSERT, new Object[] {null, null, null, null, 2, null, "dropped"});
        // This transaction ends without setTransactionSuccessful, so its insert is rolled back and
        // only the "kept" row remains.
        db.endTransaction();
        assertFalse(db.inTransaction());
        assertEquals(1, count());
    }

    @Test
    public void unsupportedArgumentTypeThrows() {
        SupportSQLiteStatement insert = db.compileStatement(INSERT);
        // A Character is not one of the types bind accepts, so binding throws before anything
        // runs.
        assertThrows(IllegalArgumentException.class, () -> SimpleSQLiteQuery.bind(insert, new Object[] {'c'}));
    }
}
