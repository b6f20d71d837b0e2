package t;

/**
 * A query: a returns the SQL text and h binds its arguments to the given program.
 */
public interface e_2 {
    String a();

    void h(d_2 program);
}
