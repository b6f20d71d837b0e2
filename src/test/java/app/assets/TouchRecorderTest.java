/*
 * Drives TouchRecorder directly: touches are scaled into view coordinates and tagged by kind,
 * mapped keys queue down and up actions, direct keys queue one action on press, and clearEvents
 * empties both queues.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class TouchRecorderTest {
    /**
     * A touch at (100, 80) is recorded at (50, 20), so window x is divided by 2 and y by 4.
     */
    private final TouchRecorder rec = new TouchRecorder(2f, 4f);

    /**
     * Requires exactly one queued key action with the given type and value, then clears the queue
     * for the next check.
     */
    private void assertKey(int type, int value) {
        List<KeyAction> keys = rec.getKeyEvents();
        assertEquals(1, keys.size());
        assertEquals(type, keys.get(0).type);
        assertEquals(value, keys.get(0).value);
        rec.clearEvents();
    }

    @Test
    public void touchesAreRecordedByKindInViewCoordinates() {
        rec.touchDown(100, 80, 0, 0);
        rec.touchUp(100, 80, 0, 0);
        rec.touchDragged(100, 80, 0);
        // Events come back in the order down, up, drag, with kinds 2, 1 and 3.
        int kind = 2;
        for (Hotspot h : rec.getTouchEvents()) {
            assertEquals(kind, h.kind);
            assertEquals(50f, h.x, 0f);
            assertEquals(20f, h.y, 0f);
            kind = kind == 2 ? 1 : 3;
        }
        assertEquals(3, rec.getTouchEvents().size());
        // Queues a key so that the clear below is shown to empty the key queue too.
        rec.keyDown(19);
        rec.clearEvents();
        assertTrue(rec.getTouchEvents().isEmpty());
        assertTrue(rec.getKeyEvents().isEmpty());
    }

    @Test
    public void mappedKeysRecordDownAndUpActions() {
        // Pairs of key code and action value: key down queues type 1 and key up queues type 2,
        // both with the same value.
        int[][] map = {{19, 1}, {20, 2}, {21, 3}, {22, 4}, {111, 19}, {141, 98}, {136, 99}};
        for (int[] m : map) {
            assertTrue(rec.keyDown(m[0]));
            assertKey(1, m[1]);
            assertTrue(rec.keyUp(m[0]));
            assertKey(2, m[1]);
        }
        assertFalse(rec.keyDown(30)); // B is not mapped
        assertFalse(rec.keyUp(30));
        assertTrue(rec.getKeyEvents().isEmpty());
    }

    @Test
    public void directKeysFireOnDownAndExcludedKeysIgnoreUp() {
        // Each of these queues a single type-2 action on key down; several codes share a value.
        int[][] direct = {{45, 3}, {31, 4}, {48, 5}, {46, 5}, {34, 6}, {42, 6}, {35, 20}, {50, 20}};
        for (int[] d : direct) {
            assertTrue(rec.keyDown(d[0]));
            assertKey(2, d[1]);
        }
        // Key up on these returns false and queues nothing.
        for (int code : new int[] {29, 32, 53, 36, 49, 38, 43, 40}) {
            assertFalse(rec.keyUp(code));
        }
        assertTrue(rec.getKeyEvents().isEmpty());
    }
}
