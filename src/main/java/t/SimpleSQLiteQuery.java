/*
 * An immutable query: SQL text plus the argument array as given. getSql returns the text, and
 * bindTo hands the array to the static bind. That method walks the array in order and sends each
 * element to the program's setter chosen by its runtime type. The static bind also works on its
 * own with any program and any array.
 */
package t;

/**
 * Holds SQL text and an optional argument array; bindTo binds the arguments in array order each time it
 * is called.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    private final String query;
    /**
     * Stored without a copy, so changes to the caller's array show up in later bindTo calls.
     */
    private final Object[] bindArgs;

    public SimpleSQLiteQuery(String sql) {
        this(sql, null);
    }

    public SimpleSQLiteQuery(String sql, Object[] args) {
        this.query = sql;
        this.bindArgs = args;
    }

    /**
     * Float and Double both bind through bindDouble. Long, Integer, Short, Byte and Boolean bind
     * through bindLong, with Boolean sent as 1 or 0. Any other type, such as Character, throws.
     */
    private static void bind(SupportSQLiteProgram program, int index, Object arg) {
        // null is tested first, so a null argument binds as SQL NULL before any type test.
        if (arg == null) {
            program.bindNull(index);
        } else if (arg instanceof byte[]) {
            program.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            // The float is widened exactly, so 0.1f binds as 0.10000000149011612 rather than 0.1.
            program.bindDouble(index, ((Float) arg).floatValue());
        } else if (arg instanceof Double) {
            program.bindDouble(index, ((Double) arg).doubleValue());
        } else if (arg instanceof Long) {
            program.bindLong(index, ((Long) arg).longValue());
        } else if (arg instanceof Integer) {
            program.bindLong(index, ((Integer) arg).intValue());
        } else if (arg instanceof Short) {
            program.bindLong(index, ((Short) arg).shortValue());
        } else if (arg instanceof Byte) {
            program.bindLong(index, ((Byte) arg).byteValue());
        } else if (arg instanceof String) {
            program.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            program.bindLong(index, ((Boolean) arg).booleanValue() ? 1 : 0);
        } else {
            // The message names the value, the index and the supported types.
            throw new IllegalArgumentException(
                "Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
    }

    public static void bind(SupportSQLiteProgram program, Object[] args) {
        // A null array binds nothing; an empty array also binds nothing.
        if (args == null) {
            return;
        }
        int len = args.length;
        // bind indices are 1-based
        for (int i = 0; i < len; i++) {
            // Example: {"a", 3, null} binds a string at 1, the long 3 at 2 and NULL at 3. An
            // unsupported element throws after the ones before it are already bound.
            bind(program, i + 1, args[i]);
        }
    }

    @Override
    public String getSql() {
        return this.query;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        bind(program, this.bindArgs);
    }
}
