package t0;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class a_2Test {
    @Test
    public void buildsForPositiveCountsAndRejectsZero() {
        assertTrue(new a_2(4).b.isEmpty());
        assertTrue(new a_2(Integer.MAX_VALUE).d.isEmpty());
        assertThrows(IllegalArgumentException.class, () -> new a_2(0));
    }
}
