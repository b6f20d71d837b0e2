/*
 * Checks the intro screens of LevelScreen2: every Level has its own non-blank label, fire starts
 * the current level only after the intro's delay, and completing levels 10 and 50 leads to the
 * World2 and TheEnd intros.
 */
package app.screen;

import static org.junit.Assert.*;

import app.Headless;
import app.assets.SaveData;
import app.core.Game;
import com.badlogic.gdx.Input.Keys;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class LevelScreen2Test {
    /**
     * Each test instance takes the one shared game.
     */
    private Game game = Headless.game();

    /**
     * level is a private field, read by reflection to find which intro is showing.
     */
    private static Object level(Object screen) throws ReflectiveOperationException {
        java.lang.reflect.Field f = LevelScreen2.class.getDeclaredField("level");
        f.setAccessible(true);
        return f.get(screen);
    }

    @Test
    public void everyLevelHasItsOwnText() {
        Set<String> texts = new HashSet<>();
        for (LevelScreen2.Level l : LevelScreen2.Level.values()) {
            assertFalse(l.name(), LevelScreen2.getLabel(l).trim().isEmpty());
            texts.add(LevelScreen2.getLabel(l));
        }
        // A set as large as the number of levels shows that no two labels are the same.
        assertEquals(LevelScreen2.Level.values().length, texts.size());
    }

    @Test
    public void fireAfterOneSecondStartsTheCurrentLevel() {
        SaveData.currentLevel = 1;
        LevelScreen2 intro = Headless.show(new LevelScreen2(game, LevelScreen2.Level.World1));
        // After 30 frames, half a second, a key and a touch still leave the intro showing.
        Headless.frames(game, 30);
        game.getInput().keyDown(Keys.T);
        game.getInput().touchDown(400, 300, 0, 0);
        Headless.frames(game, 1);
        assertSame(intro, game.getScreen());
        // After 70 frames in all, about 1.17 s, fire opens the level screen in Ready, and
        // currentLevel is unchanged.
        Headless.frames(game, 40);
        game.getInput().keyDown(Keys.T);
        Headless.frames(game, 1);
        assertTrue(game.getScreen() instanceof LevelScreen);
        assertEquals(LevelScreen.LevelState.Ready, LevelScreen.levelState);
        assertEquals(1, SaveData.currentLevel);
    }

    @Test
    public void bossLevelCompletionLeadsToTheNextIntro() throws Exception {
        assertEquals(LevelScreen2.Level.World2, introAfterCompleting(10));
        assertEquals(LevelScreen2.Level.TheEnd, introAfterCompleting(50));
    }

    /** Completes the level as advanceLevel leaves it and returns the intro that follows. */
    private Object introAfterCompleting(int level) throws Exception {
        SaveData.currentLevel = level;
        Headless.show(new LevelScreen(game));
        // Raised after the screen is built, as advanceLevel leaves it when a level ends.
        SaveData.currentLevel = level + 1;
        LevelScreen.setLevelState(LevelScreen.LevelState.AdvertLevelComplete);
        // 70 frames let the completion state hand over to the next intro.
        Headless.frames(game, 70);
        assertTrue(game.getScreen() instanceof LevelScreen2);
        return level(game.getScreen());
    }
}
