/*
 * Checks Hitbox.intersects with four cases, two overlapping and two apart, given both as four
 * numbers and as a second Hitbox.
 */
package app.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HitboxTest {
    @Test
    public void intersectsOnlyOverlappingBoxes() {
        Hitbox box = new Hitbox(10, 10, 30, 30);
        assertTrue(box.intersects(25, 25, 40, 40));
        assertFalse(box.intersects(35, 35, 50, 50));
        assertTrue(box.intersects(new Hitbox(0, 20, 15, 60)));
        assertFalse(box.intersects(new Hitbox(40, 0, 60, 30)));
    }
}
