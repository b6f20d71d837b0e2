package u0;

import java.util.HashMap;

/**
 * A plain hash map; t0.a_2 keeps its requests in three of these.
 */
public class k_2<K, V> extends HashMap<K, V> {
}
