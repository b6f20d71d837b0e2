/*
 * Plays real levels on the shared game to check actors: kicks, stomps and fireballs against
 * enemies, hits that cost the hat and then a life, walkers on blocks and markers, and both boss
 * fights through to the level exit. Level 51 is used as an empty test field; actors are added
 * straight into LevelScreen's static lists.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Headless;
import app.assets.SaveData;
import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import app.screen.LevelScreen.LevelState;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class ActorTest {
    private Game game;
    private LevelScreen screen;
    private Player player;

    @Before
    public void setUp() {
        // Gives each test 3 lives, no hearts and the hat on, with no input pending.
        game = Headless.levelGame();
    }

    /** Level n running; level 51 is flat, empty and starts by itself. */
    private void start(int n) {
        SaveData.currentLevel = n;
        screen = Headless.show(new LevelScreen(game));
        Headless.frames(game, 61);
        game.getInput().keyDown(Keys.T);
        Headless.frames(game, 2);
        assertEquals(LevelState.Running, LevelScreen.levelState);
        player = LevelScreen.getPlayer();
    }

    private <T extends Actor> T add(T actor) {
        LevelScreen.addActor(actor);
        return actor;
    }

    /**
     * Steps one frame at a time until the state is reached or max frames have passed, then asserts
     * that it was reached.
     */
    private void framesUntil(LevelState state, int max) {
        for (int i = 0; i < max && LevelScreen.levelState != state; i++) {
            Headless.frames(game, 1);
        }
        assertEquals(state, LevelScreen.levelState);
    }

    @Test
    public void aKickAndAStompHitAnEnemyAndTheStompBounces() {
        start(51);
        // 40 px in front of the player, close enough for the kick, which takes its health from 2
        // to 1 and leaves the player's hat on.
        Crawler kicked = add(new Crawler(player.getPosX() + 40, 400));
        player.kick();
        Headless.frames(game, 1);
        assertEquals(1, kicked.getHealth());
        assertTrue(LevelScreen.playerBig);
        // Removed so that it cannot touch the player during the stomp that follows.
        LevelScreen.getActors().remove(kicked);

        Crawler stomped = add(new Crawler(400, 400));
        // The player starts 60 px above the crawler and lands on it within one frame. A negative
        // vertical speed means the player moves up, because y grows downward.
        player.setPosX(400);
        player.setPosY(340);
        Headless.frames(game, 1);
        assertEquals(1, stomped.getHealth());
        assertTrue("the player bounces", player.getSpeedY() < 0);
        assertTrue(LevelScreen.playerBig);
    }

    @Test
    public void fireballsBeatAnEnemyWhichScoresAndFallsAway() {
        start(51);
        Crawler c = add(new Crawler(400, 400));
        // Two hearts pay for two shots; each shot takes one health, from 2 down to 0.
        LevelScreen.hearts = 2;
        player.shoot();
        Fireball shot = LevelScreen.getFireballs().get(0);
        for (int i = 0; i < 30 && c.getHealth() == 2; i++) {
            Headless.frames(game, 1);
        }
        assertEquals(1, c.getHealth());
        assertFalse("spent", shot.isAlive());
        assertFalse(c.isDefeated());
        player.shoot();
        for (int i = 0; i < 30 && !c.isDefeated(); i++) {
            Headless.frames(game, 1);
        }
        assertTrue(c.isDefeated());
        assertEquals(100, LevelScreen.score);
        Headless.frames(game, 60);
        // After 60 frames the defeated crawler has fallen below y 480, the bottom of the view.
        assertTrue(c.getY() > 480);
        assertTrue(c.getState() > 1 && c.isFollowing() && !c.isUpright());
        assertTrue(LevelScreen.playerBig);
    }

    @Test
    public void contactCostsTheHatThenTheLife() {
        start(51);
        // A crawler 60 px ahead reaches the player within 20 frames; the first contact takes only
        // the hat.
        add(new Crawler(player.getPosX() + 60, 400));
        Headless.frames(game, 20);
        assertFalse(LevelScreen.playerBig);
        assertEquals(3, LevelScreen.lives);
        // After 150 frames the player is still alive; a second crawler's contact then kills the
        // player and takes one life, 3 to 2.
        Headless.frames(game, 150);
        assertFalse(player.isDead());
        add(new Crawler(player.getPosX() + 60, 400));
        framesUntil(LevelState.Died, 150);
        assertTrue(player.isDead());
        assertEquals(2, LevelScreen.lives);
    }

    @Test
    public void aWalkerLandsOnABlockAndTurnsAtBlocksAndMarkers() {
        start(51);
        // Two type-26 blocks at y 200; a walker dropped at y 150 comes to rest at 160 within 8
        // frames, with no vertical speed left.
        LevelScreen.addTile(new Stage(400, 200, 26));
        LevelScreen.addTile(new Stage(440, 200, 26));
        Walker high = add(new Walker(460, 150));
        Headless.frames(game, 8);
        assertEquals(160, high.getY(), 0.01f); // feet on the block top
        assertEquals(0, high.velocityY, 0.01f);

        // A type-25 block at x 480 and a type-8 marker at x 600 fence in the walker that starts at
        // 560. It turns right at the block, then left at the marker, and stays between 520 and
        // 600.
        LevelScreen.addTile(new Stage(480, 400, 25));
        LevelScreen.addTile(new Stage(600, 400, 8));
        Walker low = add(new Walker(560, 400));
        Headless.frames(game, 20);
        assertTrue("turned at the block", low.velocityX > 0);
        Headless.frames(game, 30);
        assertTrue("turned at the marker", low.velocityX < 0);
        assertTrue(low.getX() > 520 && low.getX() < 600);
    }

    /**
     * Runs the last 200 px to the arena, sees the boss speak only at the level's end, inside the
     * window with its whole quote and its prisoner, answers the quote and returns the boss.
     */
    private Actor meetBoss(int level) throws ReflectiveOperationException {
        start(level);
        // The player starts 200 px short of the point where its x meets the level width less half
        // the view, so holding right reaches the boss arena within the frame limit.
        player.setPosX(LevelScreen.getLevelWidth() - Game.VIEW_WIDTH / 2 - 200);
        screen.resize(800, 600);
        // setLevelState puts the level back to Running after the jump and resize.
        LevelScreen.setLevelState(LevelState.Running);
        game.getInput().keyDown(Keys.DPAD_RIGHT);
        framesUntil(LevelState.RunningQuote, 200);
        assertTrue(LevelScreen.isLevelShort());
        List<Actor> actors = LevelScreen.getActors();
        // The boss is the second-to-last actor and its prisoner the last; the prisoner must
        // already be inside the view.
        Actor boss = actors.get(actors.size() - 2);
        assertTrue(actors.get(actors.size() - 1).getX() < Game.VIEW_WIDTH);
        // messages is a private static list, read by reflection; its first entry is the boss
        // quote.
        Field messages = LevelScreen.class.getDeclaredField("messages");
        messages.setAccessible(true);
        FloatingText quote = ((List<FloatingText>) messages.get(null)).get(0);
        // Half the quote's width in the big font must fit on both sides of its centre, within
        // 0..VIEW_WIDTH.
        float half = new GlyphLayout(SoundManager.bigFont, quote.getText()).width / 2;
        assertTrue(quote.getPosX() - half >= 0 && quote.getPosX() + half <= Game.VIEW_WIDTH);
        // The quote's centre must be within 5 px of the boss's x.
        assertEquals("the quote is centred on the boss", quote.getPosX(), boss.getX(), 5);
        game.getInput().keyUp(Keys.DPAD_RIGHT);
        Headless.frames(game, 60);
        // T answers the quote, which starts the fight; one hit must then cost the boss exactly one
        // health.
        game.getInput().keyDown(Keys.T);
        Headless.frames(game, 2);
        assertEquals(LevelState.Running, LevelScreen.levelState);
        assertEquals(BossState.Fighting, LevelScreen.bossState);
        int health = boss.getHealth();
        boss.hit();
        assertEquals(health - 1, boss.getHealth());
        return boss;
    }

    private void beatAndWatchTheExit(Actor boss, int level) {
        // The prisoner is the actor directly after the boss in the list.
        Actor prisoner = LevelScreen.getActors().get(LevelScreen.getActors().indexOf(boss) + 1);
        assertTrue(prisoner instanceof Prisoner);
        // Hits are applied directly, with no frames between them, until the boss is defeated.
        while (!boss.isDefeated()) {
            boss.hit();
        }
        assertEquals(BossState.Died, LevelScreen.bossState);
        // Up to 2500 frames, about 41.7 s, for the exit sequence to finish.
        framesUntil(LevelState.LevelComplete, 2500);
        assertTrue(prisoner.isFollowing());
        assertTrue(boss.getX() > Game.VIEW_WIDTH);
        // Completing the level has moved currentLevel on by one.
        assertEquals(level + 1, SaveData.currentLevel);
    }

    @Test
    public void theFirstBossFightEndsWithTheLevel() throws ReflectiveOperationException {
        Actor boss = meetBoss(10);
        assertTrue(boss instanceof Boss);
        // Added before the boss falls, to show that defeating the boss also defeats minions
        // already in play.
        Crawler crawler = add(new Crawler(100, 400));
        beatAndWatchTheExit(boss, 10);
        assertTrue("the boss's minions fall with it", crawler.isDefeated());
    }

    @Test
    public void theFlyingBossFightEndsWithTheLevel() throws ReflectiveOperationException {
        Actor boss = meetBoss(30);
        assertTrue(boss instanceof ChaserBoss);
        beatAndWatchTheExit(boss, 30);
    }
}
