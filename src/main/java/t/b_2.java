package t;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * Extends Closeable, so callers release it through close(). o takes the same query type as e plus
 * a CancellationSignal.
 */
public interface b_2 extends Closeable {
    Cursor K(String query);

    Cursor e(e_2 query);

    void f();

    void g();

    List<Pair<String, String>> i();

    boolean isOpen();

    void j(String sql);

    f_2 m(String sql);

    Cursor o(e_2 query, CancellationSignal cancellationSignal);

    String s();

    boolean t();

    void y();

    void z(String sql, Object[] bindArgs);
}
