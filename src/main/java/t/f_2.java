package t;

/**
 * Adds two no-argument calls to the inherited d_2 binding setters.
 */
public interface f_2 extends d_2 {
    long J();

    int l();
}
