package t;

import java.io.Closeable;

/**
 * Every setter takes the bind index first; a_2.c passes 1-based indices.
 */
public interface d_2 extends Closeable {
    void C(int index, byte[] value);

    void k(int index, String value);

    void p(int index);

    void q(int index, double value);

    void x(int index, long value);
}
