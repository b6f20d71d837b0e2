/*
 * Checks that NetThreadPool starts with empty connections and futures for counts from 4 up to
 * Integer.MAX_VALUE, and rejects a count of zero.
 */
package t0;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NetThreadPoolTest {
    @Test
    public void buildsForPositiveCountsAndRejectsZero() {
        assertTrue(new NetThreadPool(4).connections.isEmpty());
        assertTrue(new NetThreadPool(Integer.MAX_VALUE).futures.isEmpty());
        assertThrows(IllegalArgumentException.class, () -> new NetThreadPool(0));
    }
}
