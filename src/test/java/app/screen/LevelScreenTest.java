/*
 * Drives LevelScreen on the shared game through keys and touches: scrolling and shooting, pickups,
 * deaths by falling and by the clock, game over, finishing a level, the pause menu, the F6 toggle,
 * the interstitial after a level, and the touch pads. Tests that can write high scores or the
 * sound mode copy them first and restore and save them in finally, because preferences persist on
 * disk.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import app.Headless;
import app.assets.SaveData;
import app.core.Game;
import app.desktop.DesktopPlatform;
import app.game.Fireball;
import app.game.Player;
import app.game.Stage;
import app.screen.LevelScreen.LevelState;
import com.badlogic.gdx.Input.Keys;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;

public class LevelScreenTest {
    private Game game;

    @Before
    public void setUp() {
        game = Headless.levelGame();
    }

    /** Shows level n, waits out the 1 s input delay and fires: Running. */
    private LevelScreen play(int n) {
        SaveData.currentLevel = n;
        LevelScreen ls = Headless.show(new LevelScreen(game));
        Headless.frames(game, 61);
        assertEquals(LevelState.Ready, LevelScreen.levelState);
        press(game, Keys.T, 2);
        assertEquals(LevelState.Running, LevelScreen.levelState);
        return ls;
    }

    /**
     * Sends only key down; the key stays held until a keyUp, as RIGHT does below.
     */
    private static void press(Game g, int key, int frames) {
        g.getInput().keyDown(key);
        Headless.frames(g, frames);
    }

    private void touch(int x, int y, boolean down) {
        if (down) {
            game.getInput().touchDown(x, y, 0, 0);
        } else {
            game.getInput().touchUp(x, y, 0, 0);
        }
        Headless.frames(game, 1);
    }

    @Test
    public void runningPastTheMiddleScrollsAndFireShootsHearts() {
        play(10);
        Player p = LevelScreen.getPlayer();
        // 25 frames of running bring the player to the middle of the view, after which the world
        // scrolls instead.
        press(game, Keys.RIGHT, 25);
        // A tile placed at x 600 has its x compared before and after scrolling.
        Stage tile = new Stage(600, 0, 10);
        LevelScreen.addTile(tile);
        Headless.frames(game, 1);
        float far = LevelScreen.getFrontLayer().getX();
        float near = LevelScreen.getBackLayer().getX();
        float tileX = tile.getX();
        Headless.frames(game, 10);
        // The background speed times 10 frames is -50, so 5 px a frame. The front layer and tiles
        // move the full step and the back layer moves half of it.
        float step = LevelScreen.getBackgroundSpeed() * 10;
        assertEquals(-50f, step, 0.01f);
        assertEquals(far + step, LevelScreen.getFrontLayer().getX(), 0.01f);
        assertEquals(near + step / 2, LevelScreen.getBackLayer().getX(), 0.01f);
        assertEquals(tileX + step, tile.getX(), 0.01f);
        // While scrolling, the player is held within 6 px of the view centre.
        assertEquals(Game.VIEW_WIDTH / 2, p.getPosX(), 6f);

        game.getInput().keyUp(Keys.RIGHT);
        LevelScreen.hearts = 1;
        // One heart makes DOWN fire a friendly fireball to the right and spends the heart; with
        // none left, the next DOWN kicks and fires nothing.
        press(game, Keys.DOWN, 1);
        assertEquals(0, LevelScreen.hearts);
        assertEquals(1, LevelScreen.getFireballs().size());
        Fireball shot = LevelScreen.getFireballs().get(0);
        assertTrue(shot.isAlive() && !shot.isHostile() && shot.isMovingRight());
        assertFalse(p.isKicking());
        press(game, Keys.DOWN, 1);
        assertTrue("no hearts: shooting kicks", p.isKicking());
        assertEquals(1, LevelScreen.getFireballs().size());
    }

    @Test
    public void pickupsGiveScoreCoinsHeartsAndLives() {
        play(10);
        Player p = LevelScreen.getPlayer();
        float x = p.getPosX() - 20;
        // The tile is 20 px left of and 60 px above the player, so the pickup it gives lands where
        // the player is standing.
        float y = p.getPosY() - 60; // pickups sit 40 lower, their box 25..35 below that
        LevelScreen.addTile(new Stage(x, y, 9));
        Headless.frames(game, 2);
        assertEquals(10, LevelScreen.score);
        assertEquals(1, LevelScreen.coins);
        // Coin 100 gives a life (3 to 4) and takes the score from 10 to 120.
        LevelScreen.coins = 99;
        LevelScreen.addTile(new Stage(x, y, 9));
        Headless.frames(game, 2);
        assertEquals(100, LevelScreen.coins);
        assertEquals(4, LevelScreen.lives);
        assertEquals(120, LevelScreen.score);
        // A type-11 pickup takes the hearts from 0 to 2.
        LevelScreen.addTile(new Stage(x, y, 11));
        Headless.frames(game, 2);
        assertEquals(2, LevelScreen.hearts);
        // With the hat on, type 23 gives a life, 4 to 5; after a hit it puts the hat back and
        // gives no life.
        LevelScreen.addTile(new Stage(x, y, 23));
        Headless.frames(game, 2);
        assertEquals(5, LevelScreen.lives);
        p.takeHit();
        assertFalse(LevelScreen.playerBig);
        LevelScreen.addTile(new Stage(x, y, 23));
        Headless.frames(game, 2);
        assertTrue("a hat without one puts it back on", LevelScreen.playerBig);
        assertEquals(5, LevelScreen.lives);
    }

    @Test
    public void fallingCostsALifeAndTheLastOneEndsTheGame() {
        int[] scores = SaveData.highScores.clone();
        try {
            LevelScreen.lives = 2;
            play(10);
            LevelScreen.score = 987654;
            // y 510 is below the bottom of the view, so the player dies on the next frame and
            // lives go from 2 to 1.
            LevelScreen.getPlayer().setPosY(510);
            Headless.frames(game, 1);
            assertEquals(LevelState.Died, LevelScreen.levelState);
            assertEquals(1, LevelScreen.lives);
            Headless.frames(game, 60);
            // Holding T for 62 frames passes the one-second delay on the death screen and restarts
            // the level in Ready.
            press(game, Keys.T, 62);
            assertEquals("a life left: the level restarts", LevelState.Ready, LevelScreen.levelState);
            Headless.frames(game, 61);
            press(game, Keys.T, 2);
            LevelScreen.getPlayer().setPosY(510);
            Headless.frames(game, 61);
            assertEquals(0, LevelScreen.lives);
            // With no lives left, T leads to the menu. The score 987654 tops the table and lives
            // are reset to 3 for the next game.
            press(game, Keys.T, 62);
            assertTrue(game.getScreen() instanceof MenuScreen);
            assertEquals(987654, SaveData.highScores[0]);
            assertEquals(3, LevelScreen.lives);
        } finally {
            System.arraycopy(scores, 0, SaveData.highScores, 0, 5);
            SaveData.save();
        }
    }

    @Test
    public void theClockRunningOutKillsThePlayer() throws Exception {
        LevelScreen ls = play(10);
        // timeLeft is private; 0.1 s runs out in about 6 frames, and the 8 frames step past that.
        Field f = LevelScreen.class.getDeclaredField("timeLeft");
        f.setAccessible(true);
        f.setFloat(ls, 0.1f);
        Headless.frames(game, 8);
        assertTrue(LevelScreen.getPlayer().isDead());
        for (int i = 0; i < 120 && LevelScreen.levelState == LevelState.Running; i++) {
            Headless.frames(game, 1);
        }
        assertEquals(LevelState.Died, LevelScreen.levelState);
        // Death by the clock costs one life, 3 to 2.
        assertEquals(2, LevelScreen.lives);
    }

    @Test
    public void runningOffTheRightEdgeCompletesTheLevel() {
        // Level 51 reaches Running after 62 frames with no fire pressed.
        SaveData.currentLevel = 51; // flat, starts without fire
        Headless.show(new LevelScreen(game));
        Headless.frames(game, 62);
        assertEquals(LevelState.Running, LevelScreen.levelState);
        assertFalse(LevelScreen.isLevelShort());
        game.getInput().keyDown(Keys.RIGHT);
        // Up to 900 frames, 15 s, of running right to reach the right edge; completing the level
        // moves currentLevel from 51 to 52.
        for (int i = 0; i < 900 && LevelScreen.levelState == LevelState.Running; i++) {
            Headless.frames(game, 1);
        }
        assertEquals(LevelState.LevelComplete, LevelScreen.levelState);
        assertTrue(LevelScreen.isLevelShort());
        assertEquals(52, SaveData.currentLevel);
    }

    @Test
    public void escapeAndTheCornerPauseAndThePauseMenuWorks() {
        int[] scores = SaveData.highScores.clone();
        SaveData.SoundMode mode = SaveData.soundMode;
        try {
            play(10);
            press(game, Keys.ESCAPE, 1);
            assertEquals(LevelState.Paused, LevelScreen.levelState);
            press(game, Keys.ESCAPE, 1);
            assertEquals(LevelState.Running, LevelScreen.levelState);
            // A touch at window (50, 50), view (40, 40), pauses the level.
            touch(50, 50, true);
            assertEquals(LevelState.Paused, LevelScreen.levelState);
            // The pause menu is given 31 frames before each tap.
            Headless.frames(game, 31);
            // The menu reacts on release. Window y 171, 296 and 421 scale by 0.8 to view rows
            // about 137, 237 and 337, 100 apart.
            touch(400, 171, false); // RESUME row
            assertEquals(LevelState.Running, LevelScreen.levelState);
            touch(50, 50, true);
            Headless.frames(game, 31);
            touch(400, 296, false); // sound row
            assertNotEquals(mode, SaveData.soundMode);
            touch(400, 421, false); // MAIN MENU
            assertTrue(game.getScreen() instanceof MenuScreen);
        } finally {
            SaveData.soundMode = mode;
            System.arraycopy(scores, 0, SaveData.highScores, 0, 5);
            SaveData.save();
        }
    }

    @Test
    public void f6TogglesTheCheat() {
        play(10);
        Player p = LevelScreen.getPlayer();
        // F6 sets lives and hearts to 999, and a hit no longer takes the hat; a second F6 turns
        // that off.
        press(game, Keys.F6, 1);
        assertTrue(p.isCheating());
        assertEquals(999, LevelScreen.lives);
        assertEquals(999, LevelScreen.hearts);
        p.takeHit();
        assertTrue(LevelScreen.playerBig);
        press(game, Keys.F6, 1);
        assertFalse(p.isCheating());
        p.takeHit();
        assertFalse(LevelScreen.playerBig);
    }

    @Test
    public void aCompletedLevelShowsAnInterstitial() {
        // A separate game on a spied platform, so showInterstitial calls can be verified; it is
        // loaded for 7 s like the shared one.
        DesktopPlatform platform = spy(new DesktopPlatform());
        Game g = new Game(platform);
        g.create();
        Headless.frames(g, 7 * 60);
        SaveData.currentLevel = 4;
        LevelScreen ls = new LevelScreen(g);
        g.setScreen(ls);
        // 1210 frames are about 20.2 s, which the comment says is past the 20 s cooldown.
        Headless.frames(g, 1210); // the 20 s cooldown runs out while READY waits
        press(g, Keys.T, 2);
        // Moving the player to the level width, then resize and Running, finishes the level within
        // 30 frames and sets currentLevel from 4 to 5.
        LevelScreen.getPlayer().setPosX(LevelScreen.getLevelWidth());
        ls.resize(800, 600);
        LevelScreen.setLevelState(LevelState.Running);
        Headless.frames(g, 30);
        assertEquals(LevelState.LevelComplete, LevelScreen.levelState);
        assertEquals(5, SaveData.currentLevel);
        Headless.frames(g, 300); // the time bonus counts down
        // The interstitial with argument 2 is not shown until T is pressed after the time bonus.
        verify(platform, never()).showInterstitial(2);
        press(g, Keys.T, 40);
        verify(platform).showInterstitial(2);
    }

    @Test
    public void touchPadsMoveAndJump() {
        play(10);
        Player p = LevelScreen.getPlayer();
        float x = p.getPosX();
        // Holding the right pad for 5 frames moves the player more than 20 px; after release the
        // player stays put.
        touch(294, 488, true); // right pad, view (235, 390)
        Headless.frames(game, 5);
        assertTrue(p.getPosX() > x + 20);
        touch(294, 488, false);
        x = p.getPosX();
        Headless.frames(game, 5);
        assertEquals(x, p.getPosX(), 0.01f);
        // Window (700, 488) scales to view (560, 390), the jump button. Upward speed, which is
        // negative, starts on the frame of the touch.
        touch(700, 488, true); // jump button, view (560, 390)
        assertTrue(p.getSpeedY() < 0);
    }
}
