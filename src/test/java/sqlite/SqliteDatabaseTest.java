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
import t.a_2;
import t.f_2;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {
    private static final String INSERT = "INSERT INTO t (n, b, d, l, i, flag, s) VALUES (?, ?, ?, ?, ?, ?, ?)";

    private SqliteDatabase db;

    @Before
    public void setUp() {
        db = new SqliteDatabase(SQLiteDatabase.create(null));
        db.j("CREATE TABLE t (id INTEGER PRIMARY KEY, n, b, d, l, i, flag, s)");
    }

    @After
    public void tearDown() {
        db.close();
    }

    private long count() {
        try (Cursor c = db.K("SELECT COUNT(*) FROM t")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void statementsBindEachTypeAndQueryReadsThemBack() {
        byte[] blob = {1, 2, 3};
        f_2 insert = db.m(INSERT);
        a_2.c(insert, new Object[] {null, blob, 1.5, 1L << 40, 7, true, "first"});
        assertEquals(1, insert.J());
        new a_2(INSERT, new Object[] {null, blob, 2.5, 5L, 8, false, "second"}).h(insert);
        assertEquals(2, insert.J());

        String sql = "UPDATE t SET s = ? WHERE flag = ?";
        f_2 update = db.m(sql);
        new a_2(sql, new Object[] {"changed", false}).h(update);
        assertEquals(1, update.l());

        try (Cursor c = db.e(new a_2("SELECT n, b, d, l, i, flag, s FROM t WHERE i >= ? ORDER BY id",
                new Object[] {7}))) {
            assertTrue(c.moveToNext());
            assertEquals(Cursor.FIELD_TYPE_NULL, c.getType(0));
            assertEquals(Cursor.FIELD_TYPE_BLOB, c.getType(1));
            assertArrayEquals(blob, c.getBlob(1));
            assertEquals(Cursor.FIELD_TYPE_FLOAT, c.getType(2));
            assertEquals(1.5, c.getDouble(2), 0);
            assertEquals(Cursor.FIELD_TYPE_INTEGER, c.getType(3));
            assertEquals(1L << 40, c.getLong(3));
            assertEquals(7, c.getInt(4));
            assertEquals(Cursor.FIELD_TYPE_INTEGER, c.getType(5));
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
        db.f();
        db.z(INSERT, new Object[] {null, null, null, null, 1, null, "kept"});
        db.y();
        db.g();
        db.f();
        assertTrue(db.t());
        db.z(INSERT, new Object[] {null, null, null, null, 2, null, "dropped"});
        db.g();
        assertFalse(db.t());
        assertEquals(1, count());
    }

    @Test
    public void unsupportedArgumentTypeThrows() {
        f_2 insert = db.m(INSERT);
        assertThrows(IllegalArgumentException.class, () -> a_2.c(insert, new Object[] {'c'}));
    }
}
