package t;

/**
 * Holds SQL text and an optional argument array; h binds the arguments in array order each time it
 * is called.
 */
public final class a_2 implements e_2 {
    private final String e;
    private final Object[] f;

    public a_2(String sql) {
        this(sql, null);
    }

    public a_2(String sql, Object[] args) {
        this.e = sql;
        this.f = args;
    }

    /**
     * Float and Double both bind through q as double. Long, Integer, Short, Byte and Boolean bind
     * through x as long, with Boolean sent as 1 or 0. Any other type, such as Character, throws.
     */
    private static void b(d_2 program, int index, Object arg) {
        if (arg == null) {
            program.p(index);
        } else if (arg instanceof byte[]) {
            program.C(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            program.q(index, ((Float) arg).floatValue());
        } else if (arg instanceof Double) {
            program.q(index, ((Double) arg).doubleValue());
        } else if (arg instanceof Long) {
            program.x(index, ((Long) arg).longValue());
        } else if (arg instanceof Integer) {
            program.x(index, ((Integer) arg).intValue());
        } else if (arg instanceof Short) {
            program.x(index, ((Short) arg).shortValue());
        } else if (arg instanceof Byte) {
            program.x(index, ((Byte) arg).byteValue());
        } else if (arg instanceof String) {
            program.k(index, (String) arg);
        } else if (arg instanceof Boolean) {
            program.x(index, ((Boolean) arg).booleanValue() ? 1 : 0);
        } else {
            throw new IllegalArgumentException(
                "Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
    }

    public static void c(d_2 program, Object[] args) {
        // A null array binds nothing; an empty array also binds nothing.
        if (args == null) {
            return;
        }
        int len = args.length;
        // bind indices are 1-based
        for (int i = 0; i < len; i++) {
            b(program, i + 1, args[i]);
        }
    }

    @Override
    public String a() {
        return this.e;
    }

    @Override
    public void h(d_2 program) {
        c(program, this.f);
    }
}
