/*
 * Drives Animation with explicit time steps to show that frames follow their durations and wrap
 * around.
 */
package app.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import org.junit.Test;

public class AnimationTest {
    @Test
    public void framesFollowTheirDurationsAndLoop() {
        Animation anim = new Animation();
        assertNull(anim.getFrame());
        TextureRegion a = new TextureRegion(), b = new TextureRegion();
        anim.addFrame(a, 0.1f);
        anim.addFrame(b, 0.2f);
        assertSame(a, anim.getFrame());
        // With durations 0.1 and 0.2 the cycle is 0.3 s. Time 0.05 shows a; 0.15 and 0.25 show b;
        // 0.35 wraps to 0.05 and shows a; adding 3.1 gives 3.45, which wraps to 0.15 and shows b.
        anim.update(0.05f);
        assertSame(a, anim.getFrame());
        anim.update(0.1f);
        assertSame(b, anim.getFrame());
        anim.update(0.1f);
        assertSame(b, anim.getFrame());
        anim.update(0.1f);
        assertSame(a, anim.getFrame());
        anim.update(3.1f);
        assertSame(b, anim.getFrame());
    }
}
