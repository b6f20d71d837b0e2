/*
 * Runs one side-scrolling platform level as a libGDX Screen. show() builds the renderers and
 * sprite animations, then calls startLevel, which rebuilds the static tile, actor, fireball and
 * message lists and loads the tile grid from LevelData. Each render call runs update and then
 * draw. update clamps delta, reads this frame's key and touch events, hands them to the updater
 * for the current levelState, then clears them; draw paints the backgrounds, tiles, actors and
 * player, then the overlay for that same state. Most state is static, so other game classes reach
 * it through the static getters and add methods, which only work once startLevel has created the
 * lists.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.Game;

import app.game.Actor;
import app.game.Animation;
import app.game.Background;
import app.game.Boss;
import app.game.BrainMonster;
import app.game.ChaserBoss;
import app.game.Crawler;
import app.game.FinalBoss;
import app.game.Fireball;
import app.game.FloatingText;
import app.game.GuardEnemy;
import app.game.Hopper;
import app.game.Player;
import app.game.Prisoner;
import app.game.ShooterBoss;
import app.game.Stage;
import app.game.ThrowerEnemy;
import app.game.TutorialText;
import app.game.Walker;
import app.game.Walker2;

import app.assets.Hotspot;
import app.assets.KeyAction;
import app.assets.LevelData;
import app.assets.SaveData;
import app.assets.SoundManager;
import app.assets.TextRenderer;

public class LevelScreen implements Screen {

	/**
	 * Each value picks one updater in update() and one drawer in draw(). The two Advert values
	 * share handleAdvertTransition and drawFade. setLevelState zeroes stateTime, so every
	 * per-state delay counts from the moment the state was entered.
	 */
	public enum LevelState {
		Ready, Running, RunningQuote, LevelComplete, Paused, Died, AdvertLevelComplete, AdvertDied
	}

	/**
	 * Only NoBoss lets the player leave past the right edge to finish a level. loadLevel sets
	 * Waiting on boss levels. Fighting selects the boss track and pins the HUD bar. Died discards
	 * input and ends the level once the boss x passes VIEW_WIDTH + 30.
	 */
	public enum BossState {
		NoBoss, Waiting, Fighting, BossState, Died
	}

	/**
	 * Starts at 3 and is restored by resetStats. It drops by one each time the player falls below
	 * y 500; with fewer than 1 left, the death path returns to the title.
	 */
	public static int lives = 3;
	/**
	 * The saved* fields are written by startLevel before each level is built, so they hold the
	 * stats as they stood when the current level began.
	 */
	public static int savedHearts;
	public static int savedCoins;
	public static int savedScore;
	public static boolean savedPlayerBig;
	public static Background frontLayer;
	public static Background backLayer;
	/**
	 * bossState and levelState are static so that actors and other screens can read them through
	 * getBossState and the public fields without holding this screen.
	 */
	public static BossState bossState;
	public static LevelState levelState;
	public static int score;
	public static int hearts;
	public static int coins;
	/**
	 * startLevel reads this: true puts the new Player in normal mode with the hat, false puts it
	 * in hatless mode. Falling to death sets it back to true.
	 */
	public static boolean playerBig = true;
	/**
	 * Holds the left x of the rightmost loaded tile, in screen coordinates. Scrolling in
	 * updateRunning and shifts in resize keep it in step with the tiles, so comparing it with
	 * VIEW_WIDTH tells how much level lies off screen.
	 */
	static float levelWidth;
	/**
	 * Set by startLevel for levels above 40. It darkens each actor while it is drawn and adds the
	 * trailing companion sprite behind the player.
	 */
	private boolean hasShadows = false;
	/**
	 * Any type 1 key event in Running sets this and any kind 2 touch clears it. It chooses between
	 * the text hint and the pulsing circle, and hides the on-screen control shapes.
	 */
	private boolean usingKeys = false;
	/**
	 * Seconds since the last setLevelState, advanced in update by the clamped delta. It is static
	 * because the static setLevelState must reset it.
	 */
	private static float stateTime;
	private static Player player;
	private static ArrayList<FloatingText> messages;
	private static ArrayList<Fireball> fireballs;
	private static ArrayList<Stage> tiles;
	private static ArrayList<Actor> actors;
	/**
	 * movingLeft and movingRight are latched direction flags. Keys, touches and the static setters
	 * write them; updateRunning turns them into player moves each frame.
	 */
	private static boolean movingLeft;
	private static boolean movingRight;
	private Animation crawlerRightAnim;
	private Animation walker2LeftAnim;
	private Animation walker2RightAnim;
	private Animation walkerLeftAnim;
	private Animation walkerRightAnim;
	private Animation hopperLeftAnim;
	private Animation hopperRightAnim;
	private Animation throwerLeftAnim;
	private Animation throwerRightAnim;
	private Animation walkerWorld5LeftAnim;
	private Animation walkerWorld5RightAnim;
	private Animation bossLeftAnim;
	private Animation bossRightAnim;
	private Animation shooterBossLeftAnim;
	private Animation shooterBossRightAnim;
	private Animation coinAnim;
	private Animation waterAnim;
	private Animation heartAnim;
	/**
	 * Loaded per level by startLevel, scrolled each running frame and shifted with everything else
	 * in resize.
	 */
	private List<TutorialText> tutorialTexts;
	private SpriteBatch batch;
	private ShapeRenderer shapes;
	private OrthographicCamera viewport;
	/**
	 * touches and inputEvents are replaced from game input at the start of each update and the
	 * input is cleared at its end, so each updater sees only the current frame's events.
	 */
	private List<Hotspot> touches;
	private List<KeyAction> inputEvents;
	/**
	 * Level clock in seconds. updateReady resets it to 90 when play starts. Running counts it down
	 * only outside boss fights. LevelComplete drains it twenty times faster and turns the drain
	 * into score.
	 */
	private float timeLeft;
	/**
	 * bossHealth and bossX are copied each frame by updateActors from the actor just before the
	 * prisoner. bossX decides when a boss level ends, and bossHealth is drawn during the fight.
	 */
	private int bossHealth;
	private float bossX;
	/**
	 * Last clock string shown. New strings are compared against it so the tick sound and the bonus
	 * score fire once per change, not once per frame.
	 */
	private String timeText;
	private String scoreText;
	/**
	 * Pause menu selection. Keys keep it in 1..3, and drawPaused highlights the matching line.
	 */
	private int menuIndex = 1;
	/**
	 * Seconds until another interstitial may be shown. show() and each interstitial set it to 20,
	 * and update lowers it while it is positive; the advert check requires it to be below zero.
	 */
	private float cooldown;
	private TextureRegion playerFrame;
	private TextureRegion actorFrame;
	private Animation heroWalkLeftAnim;
	private Animation heroArmedLeftAnim;
	private Animation heroWalkRightAnim;
	private Animation heroArmedRightAnim;
	private Animation hatAnim;
	private Animation girlTiedAnim;
	private Animation girlWalkRightAnim;
	private Animation girlWalkLeftAnim;
	private Animation crawlerLeftAnim;
	private Game game;
	private int viewWidth = Game.VIEW_WIDTH;
	private int viewHeight = Game.VIEW_HEIGHT;

	/**
	 * Only stores the game. Renderers, animations and the level itself are built in show(), so
	 * none of the drawing or update methods work before show() has run.
	 */
	public LevelScreen(Game game) {
		this.game = game;
	}

	/**
	 * Five times the front layer speed. This is the amount updateRunning shifts levelWidth per
	 * frame at 60 frames per second, where 60 * delta is about 1.
	 */
	public static float getBackgroundSpeed() {
		return frontLayer.getSpeed() * 5;
	}

	public static Player getPlayer() {
		return player;
	}

	public static Background getBackLayer() {
		return backLayer;
	}

	public static List<Fireball> getFireballs() {
		return fireballs;
	}

	/**
	 * The score is recorded and saved before resetStats zeroes it. Reversing the order would store
	 * 0 instead of the run's score.
	 */
	private void goToTitle() {
		SaveData.addScore(score);
		SaveData.save();
		resetStats();
		game.setScreen(new MenuScreen(game));
	}

	/**
	 * Builds every frame sequence used by the drawers. Most frames last 0.09 s, and the four-frame
	 * walks run 0, 1, 2, 1 so that the loop swings back and forth. Each animation advances only in
	 * updateAnimations, which updateRunning calls, so all of them stand still in every other
	 * state.
	 */
	private void initAnimations() {
		heroArmedLeftAnim = new Animation();
		// The armed hero uses walk frames 3 to 5, and the unarmed hero uses frames 0 to 2;
		// drawPlayer picks between the two sets by the hearts count.
		heroArmedLeftAnim.addFrame(SoundManager.heroWalk3Flipped, 0.09f);
		heroArmedLeftAnim.addFrame(SoundManager.heroWalk4Flipped, 0.09f);
		heroArmedLeftAnim.addFrame(SoundManager.heroWalk5Flipped, 0.09f);
		heroArmedLeftAnim.addFrame(SoundManager.heroWalk4Flipped, 0.09f);
		heroWalkLeftAnim = new Animation();
		heroWalkLeftAnim.addFrame(SoundManager.heroWalk0Flipped, 0.09f);
		heroWalkLeftAnim.addFrame(SoundManager.heroWalk1Flipped, 0.09f);
		heroWalkLeftAnim.addFrame(SoundManager.heroWalk2Flipped, 0.09f);
		heroWalkLeftAnim.addFrame(SoundManager.heroWalk1Flipped, 0.09f);
		heroArmedRightAnim = new Animation();
		heroArmedRightAnim.addFrame(SoundManager.heroWalk3, 0.09f);
		heroArmedRightAnim.addFrame(SoundManager.heroWalk4, 0.09f);
		heroArmedRightAnim.addFrame(SoundManager.heroWalk5, 0.09f);
		heroArmedRightAnim.addFrame(SoundManager.heroWalk4, 0.09f);
		heroWalkRightAnim = new Animation();
		heroWalkRightAnim.addFrame(SoundManager.heroWalk0, 0.09f);
		heroWalkRightAnim.addFrame(SoundManager.heroWalk1, 0.09f);
		heroWalkRightAnim.addFrame(SoundManager.heroWalk2, 0.09f);
		heroWalkRightAnim.addFrame(SoundManager.heroWalk1, 0.09f);
		hatAnim = new Animation();
		// updateAnimations advances hatAnim twice per call, so each 0.18 s frame actually lasts
		// about 0.09 s of game time.
		hatAnim.addFrame(SoundManager.heroHat1, 0.18f);
		hatAnim.addFrame(SoundManager.heroHat2, 0.18f);
		girlTiedAnim = new Animation();
		// The tied prisoner cycles two frames at 0.36 s each, slower than any walk.
		girlTiedAnim.addFrame(SoundManager.girlTied1, 0.36f);
		girlTiedAnim.addFrame(SoundManager.girlTied2, 0.36f);
		girlWalkRightAnim = new Animation();
		girlWalkRightAnim.addFrame(SoundManager.girlWalk0, 0.09f);
		girlWalkRightAnim.addFrame(SoundManager.girlWalk1, 0.09f);
		girlWalkRightAnim.addFrame(SoundManager.girlWalk2, 0.09f);
		girlWalkRightAnim.addFrame(SoundManager.girlWalk1, 0.09f);
		girlWalkLeftAnim = new Animation();
		girlWalkLeftAnim.addFrame(SoundManager.girlWalk0Flipped, 0.09f);
		girlWalkLeftAnim.addFrame(SoundManager.girlWalk1Flipped, 0.09f);
		girlWalkLeftAnim.addFrame(SoundManager.girlWalk2Flipped, 0.09f);
		girlWalkLeftAnim.addFrame(SoundManager.girlWalk1Flipped, 0.09f);
		crawlerLeftAnim = new Animation();
		crawlerLeftAnim.addFrame(SoundManager.bad1Walk0Flipped, 0.09f);
		crawlerLeftAnim.addFrame(SoundManager.bad1Walk1Flipped, 0.09f);
		crawlerLeftAnim.addFrame(SoundManager.bad1Walk2Flipped, 0.09f);
		crawlerLeftAnim.addFrame(SoundManager.bad1Walk1Flipped, 0.09f);
		crawlerRightAnim = new Animation();
		crawlerRightAnim.addFrame(SoundManager.bad1Walk0, 0.09f);
		crawlerRightAnim.addFrame(SoundManager.bad1Walk1, 0.09f);
		crawlerRightAnim.addFrame(SoundManager.bad1Walk2, 0.09f);
		crawlerRightAnim.addFrame(SoundManager.bad1Walk1, 0.09f);
		walker2LeftAnim = new Animation();
		walker2LeftAnim.addFrame(SoundManager.bad2Walk0Flipped, 0.09f);
		walker2LeftAnim.addFrame(SoundManager.bad2Walk1Flipped, 0.09f);
		walker2LeftAnim.addFrame(SoundManager.bad2Walk2Flipped, 0.09f);
		walker2LeftAnim.addFrame(SoundManager.bad2Walk1Flipped, 0.09f);
		walker2RightAnim = new Animation();
		walker2RightAnim.addFrame(SoundManager.bad2Walk0, 0.09f);
		walker2RightAnim.addFrame(SoundManager.bad2Walk1, 0.09f);
		walker2RightAnim.addFrame(SoundManager.bad2Walk2, 0.09f);
		walker2RightAnim.addFrame(SoundManager.bad2Walk1, 0.09f);
		walkerLeftAnim = new Animation();
		// This walker cycles five distinct frames instead of the four-frame back-and-forth used by
		// the other enemies.
		walkerLeftAnim.addFrame(SoundManager.bad3Walk0Flipped, 0.09f);
		walkerLeftAnim.addFrame(SoundManager.bad3Walk1Flipped, 0.09f);
		walkerLeftAnim.addFrame(SoundManager.bad3Walk2Flipped, 0.09f);
		walkerLeftAnim.addFrame(SoundManager.bad3Walk3Flipped, 0.09f);
		walkerLeftAnim.addFrame(SoundManager.bad3Walk4Flipped, 0.09f);
		walkerRightAnim = new Animation();
		walkerRightAnim.addFrame(SoundManager.bad3Walk0, 0.09f);
		walkerRightAnim.addFrame(SoundManager.bad3Walk1, 0.09f);
		walkerRightAnim.addFrame(SoundManager.bad3Walk2, 0.09f);
		walkerRightAnim.addFrame(SoundManager.bad3Walk3, 0.09f);
		walkerRightAnim.addFrame(SoundManager.bad3Walk4, 0.09f);
		hopperLeftAnim = new Animation();
		hopperLeftAnim.addFrame(SoundManager.bad4Walk0Flipped, 0.09f);
		hopperLeftAnim.addFrame(SoundManager.bad4Walk1Flipped, 0.09f);
		hopperLeftAnim.addFrame(SoundManager.bad4Walk2Flipped, 0.09f);
		hopperLeftAnim.addFrame(SoundManager.bad4Walk1Flipped, 0.09f);
		hopperRightAnim = new Animation();
		hopperRightAnim.addFrame(SoundManager.bad4Walk0, 0.09f);
		hopperRightAnim.addFrame(SoundManager.bad4Walk1, 0.09f);
		hopperRightAnim.addFrame(SoundManager.bad4Walk2, 0.09f);
		hopperRightAnim.addFrame(SoundManager.bad4Walk1, 0.09f);
		throwerLeftAnim = new Animation();
		throwerLeftAnim.addFrame(SoundManager.bad5Walk0Flipped, 0.09f);
		throwerLeftAnim.addFrame(SoundManager.bad5Walk1Flipped, 0.09f);
		throwerLeftAnim.addFrame(SoundManager.bad5Walk2Flipped, 0.09f);
		throwerLeftAnim.addFrame(SoundManager.bad5Walk1Flipped, 0.09f);
		throwerRightAnim = new Animation();
		throwerRightAnim.addFrame(SoundManager.bad5Walk0, 0.09f);
		throwerRightAnim.addFrame(SoundManager.bad5Walk1, 0.09f);
		throwerRightAnim.addFrame(SoundManager.bad5Walk2, 0.09f);
		throwerRightAnim.addFrame(SoundManager.bad5Walk1, 0.09f);
		walkerWorld5LeftAnim = new Animation();
		// The bad7 frames replace the bad3 walker frames from level 41 on; drawActors makes that
		// switch on SaveData.currentLevel.
		walkerWorld5LeftAnim.addFrame(SoundManager.bad7Walk0Flipped, 0.09f);
		walkerWorld5LeftAnim.addFrame(SoundManager.bad7Walk1Flipped, 0.09f);
		walkerWorld5LeftAnim.addFrame(SoundManager.bad7Walk2Flipped, 0.09f);
		walkerWorld5LeftAnim.addFrame(SoundManager.bad7Walk3Flipped, 0.09f);
		walkerWorld5LeftAnim.addFrame(SoundManager.bad7Walk4Flipped, 0.09f);
		walkerWorld5RightAnim = new Animation();
		walkerWorld5RightAnim.addFrame(SoundManager.bad7Walk0, 0.09f);
		walkerWorld5RightAnim.addFrame(SoundManager.bad7Walk1, 0.09f);
		walkerWorld5RightAnim.addFrame(SoundManager.bad7Walk2, 0.09f);
		walkerWorld5RightAnim.addFrame(SoundManager.bad7Walk3, 0.09f);
		walkerWorld5RightAnim.addFrame(SoundManager.bad7Walk4, 0.09f);
		bossLeftAnim = new Animation();
		bossLeftAnim.addFrame(SoundManager.boss1Walk0Flipped, 0.09f);
		bossLeftAnim.addFrame(SoundManager.boss1Walk1Flipped, 0.09f);
		bossLeftAnim.addFrame(SoundManager.boss1Walk2Flipped, 0.09f);
		bossLeftAnim.addFrame(SoundManager.boss1Walk1Flipped, 0.09f);
		bossRightAnim = new Animation();
		bossRightAnim.addFrame(SoundManager.boss1Walk0, 0.09f);
		bossRightAnim.addFrame(SoundManager.boss1Walk1, 0.09f);
		bossRightAnim.addFrame(SoundManager.boss1Walk2, 0.09f);
		bossRightAnim.addFrame(SoundManager.boss1Walk1, 0.09f);
		shooterBossLeftAnim = new Animation();
		shooterBossLeftAnim.addFrame(SoundManager.boss2Walk0Flipped, 0.09f);
		shooterBossLeftAnim.addFrame(SoundManager.boss2Walk1Flipped, 0.09f);
		shooterBossLeftAnim.addFrame(SoundManager.boss2Walk2Flipped, 0.09f);
		shooterBossLeftAnim.addFrame(SoundManager.boss2Walk1Flipped, 0.09f);
		shooterBossRightAnim = new Animation();
		shooterBossRightAnim.addFrame(SoundManager.boss2Walk0, 0.09f);
		shooterBossRightAnim.addFrame(SoundManager.boss2Walk1, 0.09f);
		shooterBossRightAnim.addFrame(SoundManager.boss2Walk2, 0.09f);
		shooterBossRightAnim.addFrame(SoundManager.boss2Walk1, 0.09f);
		coinAnim = new Animation();
		// The coin and water tiles each cycle six frames; drawTiles uses them for tile types 9 and
		// 6.
		coinAnim.addFrame(SoundManager.tileOtherCoin1, 0.09f);
		coinAnim.addFrame(SoundManager.tileOtherCoin2, 0.09f);
		coinAnim.addFrame(SoundManager.tileOtherCoin3, 0.09f);
		coinAnim.addFrame(SoundManager.tileOtherCoin4, 0.09f);
		coinAnim.addFrame(SoundManager.tileOtherCoin5, 0.09f);
		coinAnim.addFrame(SoundManager.tileOtherCoin6, 0.09f);
		waterAnim = new Animation();
		waterAnim.addFrame(SoundManager.tileOtherWater1, 0.09f);
		waterAnim.addFrame(SoundManager.tileOtherWater2, 0.09f);
		waterAnim.addFrame(SoundManager.tileOtherWater3, 0.09f);
		waterAnim.addFrame(SoundManager.tileOtherWater4, 0.09f);
		waterAnim.addFrame(SoundManager.tileOtherWater5, 0.09f);
		waterAnim.addFrame(SoundManager.tileOtherWater6, 0.09f);
		heartAnim = new Animation();
		// Used for tile type 11, which drawTiles rotates by the tile angle. The nine frames run 1
		// to 8 and then repeat frame 2.
		heartAnim.addFrame(SoundManager.tileOtherBullet1, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet2, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet3, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet4, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet5, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet6, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet7, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet8, 0.09f);
		heartAnim.addFrame(SoundManager.tileOtherBullet2, 0.09f);
	}

	/**
	 * The camera's first argument flips y so that y grows downward from the top-left corner. This
	 * is why "below the view" means y > VIEW_HEIGHT and why fonts are scaled with a negative y.
	 * The projection always covers VIEW_WIDTH by VIEW_HEIGHT units, whatever the window size.
	 */
	private void initRenderers(int width, int height) {
		viewport = new OrthographicCamera();
		viewport.setToOrtho(true, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
		// On a second call, from resize, the previous batch and shape renderer are disposed before
		// being replaced, so their GPU resources are released.
		if (batch != null) {
			batch.dispose();
			shapes.dispose();
		}
		batch = new SpriteBatch();
		batch.setProjectionMatrix(viewport.combined);
		shapes = new ShapeRenderer();
		shapes.setProjectionMatrix(viewport.combined);
	}

	/**
	 * True when the rightmost tile starts inside the view. In that case updateRunning never
	 * scrolls the backgrounds or levelWidth.
	 */
	public static boolean isLevelShort() {
		return levelWidth <= Game.VIEW_WIDTH;
	}

	/**
	 * Reads exactly twelve rows, so LevelData must return at least twelve strings. Each character
	 * is one 40 px cell at (column * 40, row * 40). player must already exist, because type 0
	 * tiles move it.
	 */
	private void loadLevel() {
		String[] rows = LevelData.getLevelRows(SaveData.currentLevel);
		levelWidth = 0;
		for (int row = 0; row < 12; row++) {
			String line = rows[row];
			for (int col = 0; col < line.length(); col++) {
				if (col < line.length()) {
					char cell = line.charAt(col);
					// A space becomes -1 and is dropped. Any other character is read as one
					// base-36 digit, so '9' gives 9 and 'b' or 'B' gives 11; a character outside
					// 0-9 and a-z raises NumberFormatException. For example, 'b' at row 3, column
					// 5 becomes Stage(200, 120, 11), a rotating heart.
					Stage tile = new Stage(col * 40, row * 40, (cell == ' ') ? -1 : Integer.parseInt("" + cell, 36));

					if (tile.type != -1) {
						// Type 0 tiles left of x 300 set the spawn point 200 px to their right. A
						// tile in column 2 is at x 80, so the player starts at x 280 on that
						// tile's y. If several qualify, the last one in row-by-row order wins.
						if (tile.type == 0 && tile.getX() < 300) {
							player.setPosX(tile.getX() + 200);
							player.setPosY(tile.getY());
						}
						tiles.add(tile);
						// levelWidth ends as the left edge of the rightmost tile, not its right
						// edge. A rightmost tile in column 99 gives 3960.
						if (levelWidth < tile.getX()) {
							levelWidth = tile.getX();
						}
					}
				}
			}
		}
		// On each boss level the boss goes 200 px left of levelWidth and the prisoner 100 px left,
		// and the boss is always added right before its prisoner. updateActors reads the boss at
		// the prisoner's index minus one, and updateRunning moves the last two actors, so this
		// order has to hold.
		if (SaveData.currentLevel == 10) {
			actors.add(new Boss(levelWidth - 200, 400));
			actors.add(new Prisoner(levelWidth - 100, 400));
			setBossState(BossState.Waiting);
		}
		if (SaveData.currentLevel == 20) {
			actors.add(new ShooterBoss(levelWidth - 200, 400));
			actors.add(new Prisoner(levelWidth - 100, 400));
			setBossState(BossState.Waiting);
		}
		if (SaveData.currentLevel == 30) {
			actors.add(new ChaserBoss(levelWidth - 200, 400));
			// Prisoner heights differ per level: 160 on level 30 and -100 on level 50, which is
			// above the top of the view because y grows downward.
			actors.add(new Prisoner(levelWidth - 100, 160));
			setBossState(BossState.Waiting);
		}
		if (SaveData.currentLevel == 40) {
			actors.add(new FinalBoss(levelWidth - 200, 400));
			actors.add(new Prisoner(levelWidth - 100, 400));
			setBossState(BossState.Waiting);
		}
		if (SaveData.currentLevel == 50) {
			actors.add(new BrainMonster(levelWidth - 200, 400));
			actors.add(new Prisoner(levelWidth - 100, -100));
			setBossState(BossState.Waiting);
		}
	}

	private void drawFireballs() {
		// Hostile fireballs use the bullet2 sprites and all others use bullet1; each is flipped
		// when moving left. Every sprite is drawn 4 px above posY.
		for (Fireball fb : fireballs) {
			if (fb.isAlive()) {
				if (fb.isHostile()) {
					batch.draw((fb.isMovingRight()) ? SoundManager.bullet2 : SoundManager.bullet2Flipped, fb.getPosX(), fb.getPosY() - 4);
				} else {
					batch.draw((fb.isMovingRight()) ? SoundManager.bullet1 : SoundManager.bullet1Flipped, fb.getPosX(), fb.getPosY() - 4);
				}
			}
		}
	}

	/**
	 * Actors are drawn last to first, so earlier entries end up on top. Actors past VIEW_WIDTH +
	 * 40, left of -50 or below the view are skipped.
	 */
	private void drawActors() {
		// The loop runs backward so that actors earlier in the list are painted last and end up on
		// top.
		for (int i = actors.size() - 1; i > -1; i--) {
			Actor actor = actors.get(i);
			if ((actor.getX() > Game.VIEW_WIDTH + 40) || (actor.getX() < -50) || (actor.getY() > Game.VIEW_HEIGHT)) {
				continue;
			}
			// Actors that are not following, or whose state is 0 or below, get their frame from
			// the kind switch. A following actor with a positive state takes the fallen frames in
			// the else branch.
			if (!actor.isFollowing() || actor.getState() <= 0) {
				// Kind 0 uses unflipped first frames, 2 the right-facing animations, 3 the
				// left-facing ones, 4 the die frames, 5 the flipped die frames, and every other
				// kind the flipped first frames.
				switch (actor.getKind()) {
				case 0:
					if (actor instanceof Crawler) {
						actorFrame = SoundManager.bad1Walk0;
					}
					if (actor instanceof Walker2) {
						actorFrame = SoundManager.bad2Walk0;
					}
					if (actor instanceof Walker) {
						// The level 41 cut-off for the walker frame set matches the hasShadows
						// cut-off in startLevel (levels above 40).
						if (SaveData.currentLevel < 41) {
							actorFrame = SoundManager.bad3Walk0;
						} else {
							actorFrame = SoundManager.bad7Walk0;
						}
					}
					if (actor instanceof Hopper) {
						actorFrame = SoundManager.bad4Walk0;
					}
					if (actor instanceof ThrowerEnemy) {
						actorFrame = SoundManager.bad5Walk0;
					}
					if (actor instanceof GuardEnemy) {
						actorFrame = SoundManager.bad6Walk0;
					}
					if (actor instanceof Boss || actor instanceof BrainMonster) {
						actorFrame = SoundManager.boss1Walk0;
					}
					if (actor instanceof ShooterBoss) {
						// A ShooterBoss that is following takes the plain boss sprite instead of
						// its own.
						actorFrame = (actor.isFollowing() ? SoundManager.boss1Walk0 : SoundManager.boss2Walk0);
					}
					if (actor instanceof ChaserBoss) {
						actorFrame = SoundManager.boss3Walk0;
					}
					if (actor instanceof FinalBoss) {
						actorFrame = SoundManager.boss3Walk0;
					}
					break;
				case 2:
					if (actor instanceof Crawler) {
						actorFrame = crawlerRightAnim.getFrame();
					}
					if (actor instanceof Walker2) {
						actorFrame = walker2RightAnim.getFrame();
					}
					if (actor instanceof Walker) {
						if (SaveData.currentLevel < 41) {
							actorFrame = walkerRightAnim.getFrame();
						} else {
							actorFrame = walkerWorld5RightAnim.getFrame();
						}
					}
					if (actor instanceof Hopper) {
						actorFrame = hopperRightAnim.getFrame();
					}
					if (actor instanceof ThrowerEnemy) {
						actorFrame = throwerRightAnim.getFrame();
					}
					if (actor instanceof GuardEnemy) {
						actorFrame = SoundManager.bad6Walk0;
					}
					if (actor instanceof Boss) {
						actorFrame = bossRightAnim.getFrame();
					}
					if (actor instanceof ShooterBoss) {
						actorFrame = (actor.isFollowing() ? bossRightAnim.getFrame() : shooterBossRightAnim.getFrame());
					}
					if (actor instanceof ChaserBoss) {
						// In this case the ChaserBoss and FinalBoss switch to the guard sprite
						// when following, and the FinalBoss uses its vertically flipped version.
						actorFrame = actor.isFollowing() ? SoundManager.bad6Walk0 : SoundManager.boss3Walk0;
					}
					if (actor instanceof FinalBoss) {
						actorFrame = actor.isFollowing() ? SoundManager.bad6Walk0FlippedY : SoundManager.boss3Walk0;
					}
					if (actor instanceof BrainMonster) {
						actorFrame = bossRightAnim.getFrame();
					}
					break;
				case 3:
					if (actor instanceof Crawler) {
						actorFrame = crawlerLeftAnim.getFrame();
					}
					if (actor instanceof Walker2) {
						actorFrame = walker2LeftAnim.getFrame();
					}
					if (actor instanceof Walker) {
						if (SaveData.currentLevel < 41) {
							actorFrame = walkerLeftAnim.getFrame();
						} else {
							actorFrame = walkerWorld5LeftAnim.getFrame();
						}
					}
					if (actor instanceof Hopper) {
						actorFrame = hopperLeftAnim.getFrame();
					}
					if (actor instanceof ThrowerEnemy) {
						actorFrame = throwerLeftAnim.getFrame();
					}
					if (actor instanceof GuardEnemy) {
						actorFrame = SoundManager.bad6Walk0Flipped;
					}
					if (actor instanceof Boss) {
						actorFrame = bossLeftAnim.getFrame();
					}
					if (actor instanceof ShooterBoss) {
						actorFrame = shooterBossLeftAnim.getFrame();
					}
					if (actor instanceof ChaserBoss) {
						actorFrame = SoundManager.boss3Walk0Flipped;
					}
					if (actor instanceof FinalBoss) {
						actorFrame = SoundManager.boss3Walk0Flipped;
					}
					if (actor instanceof BrainMonster) {
						actorFrame = bossLeftAnim.getFrame();
					}
					break;
				case 4:
					if (actor instanceof Crawler) {
						actorFrame = SoundManager.bad1Die;
					}
					if (actor instanceof Walker2) {
						actorFrame = SoundManager.bad2Die;
					}
					if (actor instanceof Hopper) {
						actorFrame = SoundManager.bad4Die;
					}
					if (actor instanceof ThrowerEnemy) {
						actorFrame = SoundManager.bad5Die;
					}
					if (actor instanceof Boss) {
						actorFrame = SoundManager.boss1Die;
					}
					if (actor instanceof ShooterBoss) {
						actorFrame = SoundManager.boss2Die;
					}
					if (actor instanceof ChaserBoss || actor instanceof FinalBoss) {
						actorFrame = SoundManager.boss3Die;
					}
					if (actor instanceof BrainMonster) {
						actorFrame = SoundManager.boss1Die;
					}
					break;
				case 5:
					if (actor instanceof Crawler) {
						actorFrame = SoundManager.bad1DieFlipped;
					}
					if (actor instanceof Walker2) {
						actorFrame = SoundManager.bad2DieFlipped;
					}
					if (actor instanceof Hopper) {
						actorFrame = SoundManager.bad4DieFlipped;
					}
					if (actor instanceof ThrowerEnemy) {
						actorFrame = SoundManager.bad5DieFlipped;
					}
					if (actor instanceof Boss) {
						actorFrame = SoundManager.boss1DieFlipped;
					}
					if (actor instanceof ShooterBoss) {
						actorFrame = SoundManager.boss2DieFlipped;
					}
					if (actor instanceof ChaserBoss || actor instanceof FinalBoss) {
						actorFrame = SoundManager.boss3DieFlipped;
					}
					if (actor instanceof BrainMonster) {
						actorFrame = SoundManager.boss1DieFlipped;
					}
					break;
				default:
					if (actor instanceof Crawler) {
						actorFrame = SoundManager.bad1Walk0Flipped;
					}
					if (actor instanceof Walker2) {
						actorFrame = SoundManager.bad2Walk0Flipped;
					}
					if (actor instanceof Walker) {
						actorFrame = (SaveData.currentLevel < 41) ? SoundManager.bad3Walk0Flipped : SoundManager.bad7Walk0Flipped;
					}
					if (actor instanceof Hopper) {
						actorFrame = SoundManager.bad4Walk0Flipped;
					}
					if (actor instanceof ThrowerEnemy) {
						actorFrame = SoundManager.bad5Walk0Flipped;
					}
					if (actor instanceof GuardEnemy) {
						actorFrame = SoundManager.bad6Walk0Flipped;
					}
					if (actor instanceof Boss || actor instanceof BrainMonster) {
						actorFrame = SoundManager.boss1Walk0Flipped;
					}
					if (actor instanceof ShooterBoss) {
						actorFrame = actor.isFollowing() ? SoundManager.boss1Walk0Flipped : SoundManager.boss2Walk0Flipped;
					}
					if (actor instanceof ChaserBoss) {
						actorFrame = SoundManager.boss3Walk0Flipped;
					}
					if (actor instanceof FinalBoss) {
						actorFrame = SoundManager.boss3Walk0Flipped;
					}
					// The prisoner is handled only in the default case. While it is not following
					// it plays the tied animation; once following it shows a walking frame from
					// level 40 on and a fixed tied frame before that.
					if (actor instanceof Prisoner) {
						if (actor.isFollowing()) {
							actorFrame = (SaveData.currentLevel > 39) ? SoundManager.girlWalk0Flipped : SoundManager.girlTied3;
						} else {
							actorFrame = girlTiedAnim.getFrame();
						}
					}
					break;
				}
			} else {
				// Following actors with a positive state show their vertically flipped or die
				// frames here, which also covers the bosses.
				if (actor instanceof Crawler) {
					actorFrame = SoundManager.bad1DieFlippedY;
				}
				if (actor instanceof Walker2) {
					actorFrame = SoundManager.bad2DieFlippedY;
				}
				if (actor instanceof Walker) {
					actorFrame = (SaveData.currentLevel < 41) ? SoundManager.bad3Walk4FlippedY : SoundManager.bad7Walk4FlippedY;
				}
				if (actor instanceof Hopper) {
					actorFrame = SoundManager.bad4DieFlippedY;
				}
				if (actor instanceof ThrowerEnemy) {
					actorFrame = SoundManager.bad5DieFlippedAlt;
				}
				if (actor instanceof GuardEnemy) {
					actorFrame = SoundManager.bad6Walk0Flipped;
				}
				if (actor instanceof Boss) {
					actorFrame = SoundManager.boss1Die;
				}
				if (actor instanceof ShooterBoss) {
					actorFrame = SoundManager.boss2Die;
				}
				if (actor instanceof ChaserBoss) {
					actorFrame = SoundManager.boss3Die;
				}
				if (actor instanceof FinalBoss) {
					actorFrame = SoundManager.boss3Die;
				}
				if (actor instanceof BrainMonster) {
					actorFrame = SoundManager.boss1Die;
				}
			}
			// Defeated guards and chasers throw out small debris squares
			if ((actor instanceof GuardEnemy || actor instanceof ChaserBoss) && actor.getState() <= 0) {
				// SpriteBatch and ShapeRenderer cannot draw at the same time, so the batch is
				// ended before each square and restarted after it. Each square is 7 by 7, up to 14
				// px in from the hitbox edge on the side given by kind 3, and up to 16 px around
				// the hitbox top.
				for (int n = 0; n < 5; n++) {
					batch.end();
					shapes.begin(ShapeRenderer.ShapeType.Filled);
					shapes.setColor(new Random().nextBoolean() ? Color.ORANGE : Color.YELLOW);
					shapes.rect((actor.getKind() == 3) ? actor.hitbox.right - 7 - new Random().nextInt(14) : actor.hitbox.left + new Random().nextInt(14), actor.hitbox.top - 13 + new Random().nextInt(16), 7, 7);
					shapes.end();
					batch.begin();
				}
			}
			if (hasShadows) {
				// The tint and the restore below must stay paired. Starting from white, this draws
				// the actor at (0.5, 0.7, 0.5), and the restore brings the batch back to (1, 1, 1)
				// for the next sprite.
				batch.setColor(batch.getColor().r - 0.5f, batch.getColor().g - 0.3f, batch.getColor().b - 0.5f, 1f);
			}
			if (actor.getRotation() != 0) {
				// Rotated actors pivot around (size / 2, size / 1.3), below their centre. A 60 px
				// actor turns about (30, about 46).
				batch.draw(actorFrame, actor.getX() - actor.getSize() / 2, actor.getY() - actor.getSize() / 2, actor.getSize() / 2, actor.getSize() / 1.3f, actor.getSize(), actor.getSize(), 1, 1, actor.getRotation());
			} else {
				if (actor.isFollowing() && !actor.isUpright()) {
					// A following actor that is not upright is turned about its centre by twice
					// its state in degrees. State 45 gives 90 degrees.
					batch.draw(actorFrame, actor.getX() - actor.getSize() / 2, actor.getY() - actor.getSize() / 2, actor.getSize() / 2, actor.getSize() / 2, actor.getSize(), actor.getSize(), 1, 1, actor.getState() * 2);
				} else {
					batch.draw(actorFrame, actor.getX() - actor.getSize() / 2, actor.getY() - actor.getSize() / 2);
				}
			}
			if (hasShadows) {
				batch.setColor(batch.getColor().r + 0.5f, batch.getColor().g + 0.3f, batch.getColor().b + 0.5f, 1f);
			}
		}
	}

	/**
	 * player.getSize() is used as the sprite's width and height, and half of it as the offset.
	 * The trailing sprite sits 40 + getFollowerLag() px behind the player.
	 */
	private void drawPlayer() {
		// In shadowed levels the companion is drawn first, so it sits under the player. It uses
		// its walk animation only when the lag is non-zero and the player is grounded, and it is
		// tilted by the player's vertical speed in degrees.
		if (hasShadows) {
			if (player.isFacingRight()) {
				batch.draw((player.getFollowerLag() != 0 && !player.isAirborne()) ? girlWalkRightAnim.getFrame() : SoundManager.girlWalk0, player.getPosX() - player.getSize() / 2 - 40 - player.getFollowerLag(), player.getPosY() - player.getSize() / 2, player.getSize() / 2, player.getSize() / 2, player.getSize(), player.getSize(), 1, 1, player.getSpeedY());
			} else {
				batch.draw((player.getFollowerLag() != 0 && !player.isAirborne()) ? girlWalkLeftAnim.getFrame() : SoundManager.girlWalk0Flipped, player.getPosX() - player.getSize() / 2 - 40 - player.getFollowerLag(), player.getPosY() - player.getSize() / 2, player.getSize() / 2, player.getSize() / 2, player.getSize(), player.getSize(), 1, 1, player.getSpeedY());
			}
		}
		if (player.isDead()) {
			playerFrame = SoundManager.heroDie;
		} else if (player.isFacingRight()) {
			if (player.isKicking()) {
				playerFrame = SoundManager.heroKick;
			} else if (hearts == 0) {
				if (player.isAirborne()) {
					playerFrame = SoundManager.heroJump1;
				} else if (player.getSpeedX() == 0) {
					playerFrame = SoundManager.heroWalk0;
				} else {
					playerFrame = heroWalkRightAnim.getFrame();
				}
			} else if (player.isAirborne()) {
				playerFrame = SoundManager.heroJump2;
			} else if (player.getSpeedX() == 0) {
				playerFrame = SoundManager.heroWalk3;
			} else {
				playerFrame = heroArmedRightAnim.getFrame();
			}
		} else {
			if (player.isKicking()) {
				playerFrame = SoundManager.heroKickFlipped;
			} else if (hearts == 0) {
				if (player.isAirborne()) {
					playerFrame = SoundManager.heroJump1Flipped;
				} else if (player.getSpeedX() == 0) {
					playerFrame = SoundManager.heroWalk0Flipped;
				} else {
					playerFrame = heroWalkLeftAnim.getFrame();
				}
			} else if (player.isAirborne()) {
				playerFrame = SoundManager.heroJump2Flipped;
			} else if (player.getSpeedX() == 0) {
				playerFrame = SoundManager.heroWalk3Flipped;
			} else {
				playerFrame = heroArmedLeftAnim.getFrame();
			}
		}
		if (player.isDead()) {
			// A dead hero spins by twice its vertical speed in degrees, around the sprite centre.
			batch.draw(playerFrame, player.getPosX() - player.getSize() / 2, player.getPosY() - player.getSize() / 2, player.getSize() / 2, player.getSize() / 2, player.getSize(), player.getSize(), 1, 1, player.getSpeedY() * 2);
		} else {
			// Blink while the knocked-off hat spins on screen
			if (!(getPlayer().getHatAngle() < 5) && getPlayer().isInNormalMode()) {
				// Alpha follows sin(stateTime / 0.05) / 2 + 0.5, which swings between 0 and 1
				// about every 0.31 s. This condition applies while the hat angle is 5 or more in
				// normal mode.
				batch.setColor(1, 1, 1, (float) (Math.sin(stateTime / 0.05f) / 2.0) + 0.5f);
			}
			batch.draw(playerFrame, player.getPosX() - player.getSize() / 2, player.getPosY() - player.getSize() / 2);
			// Resetting to opaque white here also clears any tint left on the batch before the hat
			// and later sprites are drawn.
			batch.setColor(1, 1, 1, 1);
		}
		if (player.isInNormalMode()) {
			// The hat is drawn turned by its angle.
			batch.draw((player.getSpeedX() != 0 && player.getSpeedY() == 0) ? hatAnim.getFrame() : SoundManager.heroHat2, player.getPosX() - (player.isFacingRight() ? 32 : 24), player.getHatY(), SoundManager.heroHat2.getRegionWidth() / 2, SoundManager.heroHat2.getRegionHeight() / 2, SoundManager.heroHat2.getRegionWidth(), SoundManager.heroHat2.getRegionHeight(), 1, 1, getPlayer().getHatAngle());
		}
	}

	private void drawTutorialTexts() {
		for (TutorialText tutorial : tutorialTexts) {
			// Every tutorial text is drawn at its current position with no culling; positions
			// change only through scroll and resize.
			TextRenderer.drawText(tutorial.text, batch, tutorial.font, tutorial.posX, tutorial.posY);
		}
	}

	private void drawMessages() {
		for (FloatingText t : messages) {
			if (t.isAlive()) {
				if (t.getText() != null) {
					// Text whose style is not NORMAL is drawn yellow (blue set to 0) and all other
					// text white, with the message's opacity as alpha. bigFont is shared, so its
					// colour is reset to white afterwards.
					SoundManager.bigFont.setColor(1, 1, (t.getStyle() != FloatingText.TextStyle.NORMAL) ? 0 : 1, t.getOpacity());
					TextRenderer.drawTextCentered(t.getText(), batch, SoundManager.bigFont, t.getPosX(), t.getPosY() - 80, true);
					SoundManager.bigFont.setColor(1, 1, 1, 1);
				}
				if (t.getSprite() != null) {
					// Only the alpha of the batch is changed, so any tint already on the batch is
					// kept. The sprite is drawn 40 by 40 and rotated about its centre (20, 20).
					batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, t.getOpacity());
					batch.draw(t.getSprite(), t.getPosX(), t.getPosY(), 20, 20, 40, 40, 1, 1, t.getAngle());
					batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
				}
			}
		}
	}

	private void drawTiles() {
		for (Stage tile : tiles) {
			// Tiles more than 60 px outside the view on either side are skipped.
			if ((tile.getX() < -60) || (tile.getX() > Game.VIEW_WIDTH + 60)) {
				continue;
			}
			if (tile.getType() == -1) {
				continue;
			}
			switch (tile.getType()) {
			case 6:
				batch.draw(waterAnim.getFrame(), tile.getX(), tile.getY());
				break;
			// Type 8 tiles stay in the list, so updateTiles still steps them, but nothing is drawn
			// for them.
			case 8:
				break;
			case 9:
				batch.draw(coinAnim.getFrame(), tile.getX(), tile.getY());
				break;
			case 11:
				batch.draw(heartAnim.getFrame(), tile.getX(), tile.getY(), 20, 20, 40, 40, 1, 1, tile.getAngle());
				break;
			default:
				batch.draw(tile.getSprite(), tile.getX(), tile.getY());
				break;
			}
		}
	}

	private void playLevelMusic() {
		String musicFile;
		// The boss track plays only while the fight is on. Worlds 1 to 4 have their own tracks,
		// and any other world value gets the world 5 track.
		if (bossState == BossState.Fighting) {
			musicFile = "music_boss.mp3";
		} else {
			switch (SaveData.getWorld()) {
			case 1:
				musicFile = "music_world1.mp3";
				break;
			case 2:
				musicFile = "music_world2.mp3";
				break;
			case 3:
				musicFile = "music_world3.mp3";
				break;
			case 4:
				musicFile = "music_world4.mp3";
				break;
			default:
				musicFile = "music_world5.mp3";
				break;
			}
		}
		SoundManager.playMusic(musicFile);
	}

	/**
	 * Only the running totals are reset. The saved* snapshots and SaveData.currentLevel are left
	 * as they are.
	 */
	private void resetStats() {
		score = 0;
		lives = 3;
		playerBig = true;
		hearts = 0;
		coins = 0;
	}

	/**
	 * Unlike setLevelState, this leaves stateTime running, so changing the boss state does not
	 * restart any timed animation.
	 */
	public static void setBossState(BossState state) {
		bossState = state;
	}

	public static void setLevelState(LevelState state) {
		// Every per-state delay reads stateTime: input lockouts, wipes, menu fade-ins and hints.
		// Zeroing it here restarts all of them on each state change.
		stateTime = 0;
		levelState = state;
	}

	public static void setMovingLeft(boolean left) {
		movingLeft = left;
	}

	public static void setMovingRight(boolean on) {
		movingRight = on;
	}

	/**
	 * Stat snapshots are taken before anything is rebuilt. The static lists are recreated here, so
	 * addActor, addFireball, addTile and addMessage must not be used before the first call.
	 */
	private void startLevel() {
		savedHearts = hearts;
		savedCoins = coins;
		savedScore = score;
		savedPlayerBig = playerBig;
		// Shadows, the companion sprite and the alternate walker frames all start at level 41.
		hasShadows = SaveData.currentLevel > 40;
		actors = new ArrayList<Actor>();
		messages = new ArrayList<FloatingText>();
		fireballs = new ArrayList<Fireball>();
		setBossState(BossState.NoBoss);
		bossHealth = 0;
		bossX = 0;
		tiles = new ArrayList<Stage>();
		frontLayer = new Background(0, 0);
		backLayer = new Background(0, 0, true);
		// The player is created before loadLevel, which moves it to the spawn tile, and its mode
		// is set only after loading.
		player = new Player();
		tutorialTexts = TutorialText.getTutorialMessages(SaveData.currentLevel);
		loadLevel();
		if (playerBig) {
			player.enterNormalMode();
		} else {
			player.enterHatlessMode();
		}
		setLevelState(LevelState.Ready);
	}

	private void handleAdvertTransition() {
		// For the first 0.5 s of the Advert states nothing happens, so drawFade shows a black
		// screen first.
		if (stateTime < 0.5) {
			return;
		}
		// An interstitial needs all four conditions: a level above 3, ads enabled, the cooldown
		// run out and at least one life left. Resetting the cooldown to 20 stops another one for
		// the next 20 s.
		if (SaveData.currentLevel > 3 && SaveData.areAdsEnabled() && cooldown < 0 && lives > 0) {
			game.getPlatform().showInterstitial(2);
			cooldown = 20;
		}
		// After one second the screen moves on. currentLevel has already passed through
		// SaveData.advanceLevel when the level ended, so these checks see the value it left.
		if (stateTime > 1) {
			if (levelState == LevelState.AdvertLevelComplete) {
				if (SaveData.currentLevel == 11) {
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World2));
					return;
				}
				if (SaveData.currentLevel == 21) {
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World3));
					return;
				}
				if (SaveData.currentLevel == 31) {
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World4));
					return;
				}
				if (SaveData.currentLevel == 41) {
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World5));
					return;
				}
				if (SaveData.currentLevel == 51) {
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.TheEnd));
					return;
				}
				if (SaveData.currentLevel == 52) {
					// After the last level the counter goes back to 1 before returning to the
					// menu.
					SaveData.currentLevel = 1;
					game.setScreen(new MenuScreen(game));
					return;
				}
			} else {
				// With no lives left after a death, the run ends at the title screen, where
				// goToTitle records the score.
				if (lives < 1) {
					goToTitle();
					return;
				}
			}
			// Any other case restarts the current level through startLevel. After a death that
			// means the same level again; after a completion it means whatever level currentLevel
			// now names.
			startLevel();
		}
	}

	private void updateFireballs(float delta) {
		// Every fireball is updated, alive or not, and is told whether the boss has died.
		for (Fireball fb : fireballs) {
			fb.update(delta, bossState == BossState.Died);
		}
	}

	private void updateDied() {
		// The player sinks 2 px per frame while the death screen shows. Input before one second is
		// ignored, and since events are cleared each frame, a press held over from play cannot
		// skip the screen.
		player.setPosY(player.getPosY() + 2);
		if (stateTime < 1.0f) {
			return;
		}
		boolean fire = false;
		for (KeyAction e : inputEvents) {
			// Either a type 2 event with value 5 or 6, or a kind 2 touch inside the view, moves on
			// to the advert step.
			if (e.type == 2 && (e.value == 5 || e.value == 6)) {
				fire = true;
			}
		}
		for (Hotspot t : touches) {
			if (t.kind == 2 && t.hitTest(0, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT)) {
				fire = true;
			}
		}
		if (fire) {
			setLevelState(LevelState.AdvertDied);
		}
	}

	private void updateActors(float delta) {
		// The index loop reads size() on every pass, so actors that addActor appends during
		// actor.update() are also updated in the same frame.
		for (int i = 0; i < actors.size(); i++) {
			Actor actor = actors.get(i);
			actor.update();
			if (actor instanceof Prisoner) {
				// While the boss is waiting the prisoner is left alone, and boss health and
				// position are not copied.
				if (bossState == BossState.Waiting) {
					continue;
				}
				// The boss is always added just before its prisoner
				Actor boss = actors.get(i - 1);
				bossHealth = boss.getHealth();
				bossX = boss.getX();
				if (boss.isFollowing()) {
					if (SaveData.currentLevel == 40) {
						// On level 40 the rescue happens only once the boss has dropped below y
						// 550, the player is within 170 px of the right edge and lower than y 330.
						// The first time, the prisoner starts following, the boss is reset to x 0,
						// and the player is stopped.
						if ((boss.getY() > 550) && (player.getPosX() > Game.VIEW_WIDTH - 170) && (player.getPosY() > 330)) {
							if (!actor.isFollowing()) {
								SoundManager.playSoundEffect(SoundManager.sndfxAchieve);
								messages.add(new FloatingText(player.getPosX(), player.getPosY(), "I LOVE YOU", FloatingText.TextStyle.HIGHLIGHTED));
								boss.setX(0);
								boss.setRotation(0);
								boss.setSpeedX(0);
								player.moveRight();
								player.stopAll();
								actor.setFollowing(true);
							}
							// While the level 40 rescue conditions hold, the boss is pushed 5 px
							// right every frame. That is what eventually carries bossX past
							// VIEW_WIDTH + 30 and ends the level.
							boss.setX(boss.getX() + 5);
						}
					} else {
						if (SaveData.currentLevel == 50) {
							// On level 50 the prisoner starts following whenever the player's
							// vertical speed is exactly 1.
							if (player.getSpeedY() == 1) {
								actor.setFollowing(true);
								player.moveRight();
								player.stopAll();
							}
							// Once the beaten boss has fallen out of sight it is put past the right
							// edge, which ends the level.
							if (boss.getY() > 5000) {
								boss.setRotation(900);
								boss.setX(Game.VIEW_WIDTH + 100);
							}
						} else {
							// On the remaining boss levels the prisoner starts following once the
							// boss state is 0 or 1 and the boss is right of the prisoner. From
							// then on it is pinned to the boss's position each frame.
							if (!actor.isFollowing() && boss.getState() > -1 && boss.getState() < 2 && boss.getX() > actor.getX()) {
								actor.setFollowing(true);
								messages.add(new FloatingText(player.getPosX(), player.getPosY(), "COME BACK!", FloatingText.TextStyle.HIGHLIGHTED));
								player.moveRight();
								player.stopAll();
							}
							if (actor.isFollowing()) {
								actor.setX(boss.getX());
								actor.setY(boss.getY());
							}
						}
					}
				}
			} else {
				// After the boss dies, every actor that is neither upright nor following gets
				// onDefeated, and it gets it again on each frame this still holds.
				if (bossState == BossState.Died && !actor.isUpright() && !actor.isFollowing()) {
					actor.onDefeated();
				}
			}
		}
	}

	private void updateTutorialTexts(float delta) {
		for (TutorialText tutorial : tutorialTexts) {
			tutorial.scroll(delta);
		}
	}

	private void updateLevelComplete(float delta) {
		float previousTime = timeLeft;
		// The clock drains at 20 units per second. 30 seconds left take about 1.5 s, during which
		// score rises by one per frame plus one for each change of the rounded value, with a tick
		// sound on even values.
		timeLeft = previousTime - delta * 20;
		if (previousTime > 0) {
			String newTime = "" + (Math.round(timeLeft));
			if (!newTime.equals(timeText)) {
				timeText = newTime;
				score++;
				if ((Math.round(timeLeft) % 2 == 0)) {
					SoundManager.playSoundEffect(SoundManager.sndfxTime);
				}
			}
			score++;
		}
		// Input counts only after one second and once the clock has drained to zero or below.
		if (stateTime < 1.0f) {
			return;
		}
		if (timeLeft > 0) {
			return;
		}
		boolean fire = false;
		for (KeyAction e : inputEvents) {
			if (e.type == 2 && (e.value == 5 || e.value == 6)) {
				fire = true;
			}
		}
		for (Hotspot t : touches) {
			if (t.kind == 2 && touches.size() > 0) {
				fire = true;
			}
		}
		if (fire) {
			setLevelState(LevelState.AdvertLevelComplete);
		}
		// After the final level the game goes straight to the menu once the clock has drained,
		// without waiting for the fire input.
		if (SaveData.currentLevel == 52) {
			SaveData.currentLevel = 1;
			game.setScreen(new MenuScreen(game));
		}
	}

	private void updatePaused() {
		// For the first 0.5 s, while the menu fades in, taps and keys are ignored.
		if (stateTime < 0.5) {
			return;
		}
		for (int j = 0, m = touches.size(); j < m; j++) {
			Hotspot hotspot = touches.get(j);
			if (hotspot.kind == 1) {
				// Each 360 by 85 touch box is centred and surrounds one of the 350 by 75 panels
				// drawn by drawPaused, at y 100, 200 and 300.
				if (hotspot.hitTest((Game.VIEW_WIDTH - 360) / 2, 95, 360, 85)) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					if (levelState == LevelState.Paused) {
						SoundManager.resumeMusic();
						setLevelState(LevelState.Running);
					}
				}
				// The sound mode is toggled and saved, and the music is restarted under the new
				// mode.
				if (hotspot.hitTest((Game.VIEW_WIDTH - 360) / 2, 195, 360, 85)) {
					SoundManager.stopMusic();
					game.getPlatform().applySoundMode(SaveData.toggleSoundMode());
					SaveData.save();
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					playLevelMusic();
				}
				if (hotspot.hitTest((Game.VIEW_WIDTH - 360) / 2, 295, 360, 85)) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					goToTitle();
				}
			}
		}
		for (KeyAction e : inputEvents) {
			// Value 1 moves the selection toward 1 and value 2 toward 3, clamped at both ends.
			// Values 5, 6 and 20 activate the selected line.
			if (e.type == 1) {
				if (e.value == 1) {
					menuIndex--;
					if (menuIndex < 1) {
						menuIndex = 1;
					}
				}
				if (e.value == 2) {
					menuIndex++;
					if (menuIndex > 3) {
						menuIndex = 3;
					}
				}
				if (e.value == 5 || e.value == 6 || e.value == 20) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					switch (menuIndex) {
					case 1:
						playLevelMusic();
						setLevelState(LevelState.Running);
						return;
					case 2:
						SoundManager.stopMusic();
						game.getPlatform().applySoundMode(SaveData.toggleSoundMode());
						SaveData.save();
						playLevelMusic();
						return;
					case 3:
						goToTitle();
						return;
					}
				}
			}
		}
	}

	private void updateMessages(float delta) {
		// After a removal the index steps back, so the element that slid into slot i is checked
		// next instead of skipped. Removing at index 2 sets i to 1, and the increment brings it
		// back to 2.
		for (int i = 0; i < messages.size(); i++) {
			if (!messages.get(i).isAlive()) {
				messages.remove(i);
				i--;
			} else {
				messages.get(i).update(delta);
			}
		}
	}

	/**
	 * actors is created by startLevel, so this works only once a level has started.
	 */
	public static void addActor(Actor actor) {
		actors.add(actor);
	}

	private void updateReady(float delta) {
		timeLeft -= delta;
		if (stateTime < 1.0f) {
			// For the first second the direction flags are cleared and the player held still every
			// frame, so input carried over from the previous level has no effect.
			movingLeft = false;
			movingRight = false;
			player.stopMoving();
			return;
		}
		boolean fire = false;
		for (KeyAction e : inputEvents) {
			if (e.type == 2 && (e.value == 5 || e.value == 6)) {
				fire = true;
			}
			// Direction events are still latched during Ready: type 1 sets the flag and any other
			// type clears it. A direction held when play starts carries into Running.
			if (e.value == 3) {
				movingLeft = (e.type == 1);
			}
			if (e.value == 4) {
				movingRight = (e.type == 1);
			}
		}
		for (Hotspot t : touches) {
			if (t.kind == 2 && touches.size() > 0) {
				fire = true;
			}
		}
		// Level 51 starts by itself after one second, and drawReady shows no level label for it.
		// Starting play sets the 90 s clock and blanks the clock text; clearing touches drops the
		// touch that started play from this frame's list.
		if (fire || SaveData.currentLevel == 51) {
			timeLeft = 90;
			timeText = "";
			playLevelMusic();
			touches.clear();
			setLevelState(LevelState.Running);
		}
	}

	public static void addFireball(Fireball fb) {
		fireballs.add(fb);
	}

	private void updateRunning(float delta) {
		// The clock runs only with no boss or a waiting boss. During the fight it stands still,
		// and after the boss dies all input is discarded so the ending plays on its own.
		if (bossState == BossState.NoBoss || bossState == BossState.Waiting) {
			timeLeft -= delta;
		} else {
			if (bossState == BossState.Died) {
				inputEvents.clear();
				touches.clear();
			}
		}
		if (levelWidth > Game.VIEW_WIDTH) {
			// The back layer advances only when the front layer's advance returns true. levelWidth
			// is shifted by the front speed times 5 per 60 fps frame: a speed of -0.4 at delta
			// 0.02 moves it by -2.4.
			if (frontLayer.advance(delta)) {
				backLayer.advance(delta);
			}
			levelWidth += frontLayer.getSpeed() * 5 * (60 * delta);
		}
		for (KeyAction e : inputEvents) {
			// Type 1 events trigger actions: value 1 or 6 jumps, 2 shoots, 3 and 4 set a
			// direction, 5 kicks, and 99 toggles the cheat. Other event types either pause (value
			// 20) or clear a direction flag.
			if (e.type == 1) {
				if (e.value != 99) {
					switch (e.value) {
					case 1:
					case 6:
						player.jump();
						break;
					case 2:
						player.shoot();
						break;
					case 3:
						movingLeft = true;
						break;
					case 4:
						movingRight = true;
						break;
					case 5:
						player.kick();
						break;
					default:
						break;
					}
				} else {
					player.toggleCheat();
				}
				usingKeys = true;
			} else {
				if (e.value == 20) {
					pause();
				} else {
					if (e.value == 3) {
						movingLeft = false;
					} else {
						if (e.value == 4) {
							movingRight = false;
						}
					}
				}
			}
		}
		// Kind 2 touches hit the right-hand buttons: jump in the 125 px column nearest the edge,
		// kick in the 150 px column left of it, and pause in the top-left 100 x 100 square. A kind
		// 2 touch brings the hint back.
		for (Hotspot t : touches) {
			if (t.kind == 2) {
				if (t.hitTest(Game.VIEW_WIDTH - 155, 310, 125, 155)) {
					player.jump();
				} else {
					if (t.hitTest(Game.VIEW_WIDTH - 310, 310, 150, 155)) {
						player.kick();
					} else {
						if (t.hitTest(0, 0, 100, 100)) {
							pause();
						}
					}
				}
				usingKeys = false;
			}
			// Touches of any kind other than 1 steer with the left pad: x 160 to 310 moves right,
			// x 30 to 155 moves left, and the rest of the 330 by 220 pad area stops. Each shape
			// drawRunning draws sits inside one of these boxes.
			if (t.kind != 1) {
				if (t.hitTest(160, 310, 150, 155)) {
					movingRight = true;
					movingLeft = false;
				} else {
					if (t.hitTest(30, 310, 125, 155)) {
						movingRight = false;
						movingLeft = true;
					} else {
						if (t.hitTest(0, 290, 330, 220)) {
							movingRight = false;
							movingLeft = false;
						}
					}
				}
			}
			// A kind 1 touch anywhere in the pad area stops horizontal movement.
			if (t.kind == 1) {
				if (t.hitTest(0, 290, 330, 220)) {
					movingRight = false;
					movingLeft = false;
				}
			}
		}
		// movingRight wins over movingLeft when both are set.
		if (movingRight) {
			player.moveRight();
		} else {
			if (movingLeft) {
				player.moveLeft();
			} else {
				player.stopMoving();
			}
		}
		// Falling below y 500 costs a life. The rest of this update still runs, and the Died state
		// takes over on the next frame.
		if (player.getPosY() > 500) {
			lives--;
			playerBig = true;
			setLevelState(LevelState.Died);
			SoundManager.stopMusic();
			SoundManager.playSoundEffect(SoundManager.sndfxLevelLose);
		}
		// The clock text becomes OUT once the time goes negative, and every change below 10 plays
		// a tick. The player's die() is called on every frame while the time stays negative.
		String newTime = (timeLeft < 0) ? "OUT" : "" + (Math.round(timeLeft));
		if (!newTime.equals(timeText)) {
			timeText = newTime;
			if (timeLeft < 10) {
				SoundManager.playSoundEffect(SoundManager.sndfxTime);
			}
		}
		if (timeLeft < 0) {
			player.die();
		}
		// Without a boss, reaching VIEW_WIDTH - 50 forces a walk at speed 3, and passing
		// VIEW_WIDTH + 50 completes the level, advancing and saving progress.
		if ((bossState == BossState.NoBoss) && player.getPosX() > Game.VIEW_WIDTH - 50) {
			player.setSpeedX(3);
			if (player.getPosX() > Game.VIEW_WIDTH + 50) {
				setLevelState(LevelState.LevelComplete);
				SaveData.advanceLevel();
				SaveData.save();
				SoundManager.stopMusic();
				SoundManager.playSoundEffect(SoundManager.sndfxLevelWin);
			}
		} else {
			// A boss level ends once the boss has gone past VIEW_WIDTH + 30 and every floating
			// message has expired. Unless currentLevel, already advanced, is 41, the last two
			// actors are moved off screen.
			if ((bossState == BossState.Died) && bossX > Game.VIEW_WIDTH + 30 && messages.size() == 0) {
				setLevelState(LevelState.LevelComplete);
				SaveData.advanceLevel();
				SoundManager.stopMusic();
				SoundManager.playSoundEffect(SoundManager.sndfxLevelWin);
				if (SaveData.currentLevel != 41) {
					actors.get(actors.size() - 1).setX(Game.VIEW_WIDTH + 100);
					actors.get(actors.size() - 2).setX(Game.VIEW_WIDTH + 100);
				}
			} else {
				// While a boss is present the player cannot go past the right edge.
				if ((bossState != BossState.NoBoss) && (player.getPosX() > Game.VIEW_WIDTH)) {
					player.setPosX(Game.VIEW_WIDTH);
				}
			}
		}
		// The player moves first, so actors and fireballs react to its new position. Animations
		// advance last and only in this state.
		player.update(delta);
		updateFireballs(delta);
		updateMessages(delta);
		updateTutorialTexts(delta);
		updateActors(delta);
		updateTiles(delta);
		updateAnimations(delta);
	}

	public static void addMessage(FloatingText message) {
		messages.add(message);
	}

	private void updateRunningQuote() {
		// The flags are cleared at the start of each frame and rebuilt only from this frame's
		// direction events.
		movingRight = false;
		movingLeft = false;
		if (stateTime < 1.0f) {
			return;
		}
		boolean fire = false;
		for (KeyAction e : inputEvents) {
			if (e.type == 2 && (e.value == 5 || e.value == 6)) {
				fire = true;
			}
			if (e.value == 3) {
				movingLeft = (e.type == 1);
			}
			if (e.value == 4) {
				movingRight = (e.type == 1);
			}
		}
		for (Hotspot t : touches) {
			if (t.kind == 2) {
				// Only a kind 2 touch in the 120 by 165 box at VIEW_WIDTH - 245 resumes play; a
				// tap anywhere else does nothing here.
				if (t.hitTest(Game.VIEW_WIDTH - 245, 310, 120, 165)) {
					fire = true;
				}
			}
		}
		if (fire) {
			playLevelMusic();
			setLevelState(LevelState.Running);
		}
	}

	/**
	 * tiles is created by startLevel, so this works only once a level has started.
	 */
	public static void addTile(Stage tile) {
		tiles.add(tile);
	}

	private void updateTiles(float delta) {
		// The size is read once before the loop, so tiles added during step() are first stepped on
		// the next frame.
		for (int i = 0, m = tiles.size(); i < m; i++) {
			tiles.get(i).step(delta);
		}
	}

	private void drawFade() {
		// Each overlay ends the sprite batch before using the shape renderer and begins it again
		// afterwards, because the two cannot be active together; draw() expects the batch to be
		// open when this returns.
		batch.end();
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.setColor(0, 0, 0, 1);
		shapes.rect(0, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
		shapes.end();
		batch.begin();
	}

	private void drawDied() {
		batch.end();
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.setColor(0, 0, 0, 1);
		drawWipe(1);
		shapes.end();
		batch.begin();
		// GAME OVER shows only when no lives remain; otherwise the message tells whether the clock
		// ran out.
		if (lives < 1) {
			TextRenderer.drawTextCenteredOnView("GAME OVER", batch, SoundManager.massiveFont, 215);
		} else {
			TextRenderer.drawTextCenteredOnView(((timeLeft < 0) ? "OUT OF TIME" : "YOU DIED"), batch, SoundManager.massiveFont, 215);
		}
		// The HUD slides up 40 px per second: at 0.5 s it sits at y -20 and it is fully gone at 1
		// s.
		drawHud(-Math.round(stateTime * 40), false);
		if (stateTime > 3) {
			// An opacity of 0.5 makes the hint circle grey instead of black.
			drawHint(.5f);
		}
	}

	private void drawLevelComplete() {
		batch.end();
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.setColor(0, 0, 0, 1);
		// With a duration of 4 the closing wipe is fully black at 2 s, against 0.65 s for the 1.3
		// s death wipe.
		drawWipeTransition(1, 4);
		shapes.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		// The HUD stays put until the clock has drained. After that it rises with the negative
		// time, about 20 px per second.
		drawHud(Math.round((timeLeft < 0) ? timeLeft : 0), false);
		if (SaveData.currentLevel == 52) {
			return;
		}
		TextRenderer.drawTextCenteredOnView("COMPLETE", batch, SoundManager.massiveFont, 215);
		if (stateTime > 3 && timeLeft < 0) {
			drawHint(.5f);
		}
	}

	private void drawPaused() {
		batch.end();
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		// For the first 0.5 s the dim alpha follows sin(stateTime * 2) / 2, reaching about 0.42,
		// then settles at 0.3. The three panels appear at 0.5, 0.6 and 0.7 s, matching the text
		// timings below.
		shapes.setColor(0, 0, 0, ((stateTime < .5) ? (float) Math.sin(stateTime * 2) / 2 : .3f));
		shapes.rect(0, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
		if (stateTime > .5) {
			shapes.rect((Game.VIEW_WIDTH - 350) / 2, 100, 350, 75);
		}
		if (stateTime > .6) {
			shapes.rect((Game.VIEW_WIDTH - 350) / 2, 200, 350, 75);
		}
		if (stateTime > .7) {
			shapes.rect((Game.VIEW_WIDTH - 350) / 2, 300, 350, 75);
		}
		shapes.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		// bigFont is shared, so each line is set yellow only if it is selected and the font is
		// reset to white straight after.
		if (menuIndex == 1) {
			SoundManager.bigFont.setColor(Color.YELLOW);
		}
		if (stateTime > .5) {
			TextRenderer.drawTextCenteredOnView("RESUME", batch, SoundManager.bigFont, 120);
		}
		SoundManager.bigFont.setColor(Color.WHITE);
		if (menuIndex == 2) {
			SoundManager.bigFont.setColor(Color.YELLOW);
		}
		if (stateTime > .6) {
			TextRenderer.drawTextCenteredOnView(SaveData.getSoundModeLabel(), batch, SoundManager.bigFont, 220);
		}
		SoundManager.bigFont.setColor(Color.WHITE);
		if (menuIndex == 3) {
			SoundManager.bigFont.setColor(Color.YELLOW);
		}
		if (stateTime > .7) {
			TextRenderer.drawTextCenteredOnView("MAIN MENU", batch, SoundManager.bigFont, 320);
		}
		SoundManager.bigFont.setColor(Color.WHITE);
	}

	private void drawReady() {
		batch.end();
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.setColor(0, 0, 0, 1);
		// Wipe type 2 opens outward from the centre, and the 60 % black layer then keeps the level
		// dimmed behind the label.
		drawWipe(2);
		shapes.setColor(0, 0, 0, 0.6f);
		shapes.rect(0, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
		shapes.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		if (SaveData.currentLevel == 51) {
			return;
		}
		TextRenderer.drawTextCenteredOnView("LEVEL " + SaveData.currentLevel, batch, SoundManager.massiveFont, 215);
		if (stateTime > 3) {
			drawHint(0);
		}
	}

	private void drawRunningQuote() {
		batch.end();
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.setColor(0, 0, 0, .4f);
		// Only a 40 px band across the top is darkened, behind the HUD.
		shapes.rect(0, 0, Game.VIEW_WIDTH, 40);
		shapes.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		drawHint(0);
		drawHud(0, false);
	}

	private void drawRunning() {
		batch.end();
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		// The control overlay stays until the first key press sets usingKeys, and is never shown
		// after the boss dies.
		if (!(usingKeys) && !(bossState == BossState.Died)) {
			shapes.setColor(0, 0, 0, .4f);
			// The jump triangle, the kick circle and the left and right triangles each sit inside
			// the touch box that updateRunning tests for that action.
			shapes.triangle(Game.VIEW_WIDTH - 145, 460, Game.VIEW_WIDTH - 105, 380, Game.VIEW_WIDTH - 65, 460);
			shapes.circle(Game.VIEW_WIDTH - 190, 420, 40);
			shapes.triangle(140, 380, 60, 420, 140, 460);
			shapes.triangle(170, 380, 250, 420, 170, 460);
		}
		// The top bar slides in during the first half second, unless a boss fight is on
		int menuY;
		if (bossState == BossState.Fighting) {
			menuY = 0;
		} else {
			// The bar slides down 80 px per second. At 0.25 s, menuY is 20 - 40 = -20, and from
			// 0.5 s it rests at 0.
			menuY = ((stateTime < .5) ? Math.round(stateTime * 80) : 40) - 40;
		}
		shapes.setColor(0, 0, 0, .4f);
		shapes.rect(0, 0, Game.VIEW_WIDTH, menuY + 40);
		shapes.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		drawHud(menuY, true);
		if (bossState == BossState.Fighting) {
			// The boss name drops from y 0 to y 80 over 0.8 s, and the health value is drawn under
			// it.
			TextRenderer.drawTextCenteredOnView("EVIL STEVE", batch, SoundManager.bigFont, (stateTime < 0.8) ? Math.round(stateTime * 100) : 80);
			TextRenderer.drawTextCenteredOnView(Integer.toString(bossHealth), batch, SoundManager.massiveFont, 130);
		}
	}

	private void drawHud(int menuY, boolean icons) {
		if (icons) {
			batch.draw(SoundManager.tileOtherMenu, 3, menuY);
		}
		// Padding with six zeros and keeping the last six characters always gives six digits. 1234
		// shows as 001234, and a score above 999999 keeps only its last six digits, so 1234567
		// shows as 234567.
		scoreText = "000000" + score;
		String shownScore = scoreText.substring(scoreText.length() - 6);
		TextRenderer.drawText(shownScore, batch, SoundManager.bigFont, 60, menuY + 10);
		batch.draw(SoundManager.tileOtherHat, Game.VIEW_WIDTH / 3.1f, menuY - 8);
		TextRenderer.drawText(Integer.toString(lives), batch, SoundManager.bigFont, Game.VIEW_WIDTH / 3.1f + 50, menuY + 10);
		// The coin and heart counters are drawn only when non-zero.
		if (coins > 0) {
			batch.draw(SoundManager.tileOtherCoin1, Game.VIEW_WIDTH / 2.1f, menuY);
			TextRenderer.drawText(Integer.toString(coins), batch, SoundManager.bigFont, Game.VIEW_WIDTH / 2.1f + 43, menuY + 10);
		}
		if (hearts > 0) {
			batch.draw(SoundManager.tileOtherBullet5, Game.VIEW_WIDTH / 1.58f, menuY);
			TextRenderer.drawText(Integer.toString(hearts), batch, SoundManager.bigFont, Game.VIEW_WIDTH / 1.58f + 40, menuY + 10);
		}
		batch.draw(SoundManager.tileOtherClock, Game.VIEW_WIDTH - 120, menuY);
		TextRenderer.drawText(timeText, batch, SoundManager.bigFont, Game.VIEW_WIDTH - 70, menuY + 10);
	}

	private void drawWipe(int wipeType) {
		// Both the death wipe and the ready wipe use this 1.3 s duration.
		drawWipeTransition(wipeType, 1.3f);
	}

	// Types 1 and 2 combine the horizontal (11, 21) and vertical (12, 22) wipes
	private void drawWipeTransition(int wipeType, float duration) {
		// curr is the fraction of the duration that has passed. Type 1 closes from all four edges
		// and is fully black at curr 0.5. Type 2 starts fully black and opens from the centre,
		// leaving the view clear at curr 0.5.
		float curr = (stateTime / duration);
		switch (wipeType) {
		case 1:
			if (curr > Game.VIEW_WIDTH) {
				shapes.rect(0, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			} else {
				drawWipeTransition(11, duration);
				drawWipeTransition(12, duration);
			}
			break;
		case 2:
			if (curr < Game.VIEW_WIDTH) {
				drawWipeTransition(21, duration);
				drawWipeTransition(22, duration);
			}
			break;
		case 11:
			// Two bars grow from both sides by VIEW_WIDTH * curr and meet in the middle at curr
			// 0.5.
			shapes.rect(Game.VIEW_WIDTH - Game.VIEW_WIDTH * curr, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			shapes.rect(0, 0, curr * Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			break;
		case 12:
			shapes.rect(0, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT * curr);
			shapes.rect(0, Game.VIEW_HEIGHT - curr * Game.VIEW_HEIGHT, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			break;
		case 21:
			// Two halves are pushed apart from the centre by VIEW_WIDTH * curr, so at curr 0.5
			// they lie just outside both edges.
			shapes.rect(Game.VIEW_WIDTH / 2 + Game.VIEW_WIDTH * curr, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			shapes.rect(0, 0, Game.VIEW_WIDTH / 2 - Game.VIEW_WIDTH * curr, Game.VIEW_HEIGHT);
			break;
		case 22:
			shapes.rect(0, Game.VIEW_HEIGHT / 2 + Game.VIEW_HEIGHT * curr, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			shapes.rect(0, 0, Game.VIEW_WIDTH, Game.VIEW_HEIGHT / 2 - Game.VIEW_HEIGHT * curr);
			break;
		default:
			// Any other type draws a black panel from edgeX to the right edge. edgeX moves across
			// the full width in one second of stateTime.
			int edgeX = Game.VIEW_WIDTH;
			if (stateTime * edgeX > Game.VIEW_WIDTH) {
				edgeX = Game.VIEW_WIDTH;
			} else {
				edgeX = Math.round(stateTime * edgeX);
			}
			shapes.setColor(0, 0, 0, 1);
			shapes.rect(edgeX, 0, Game.VIEW_WIDTH - edgeX, Game.VIEW_HEIGHT);
		}
	}

	private void drawHint(float opacity) {
		// Keyboard users see the text prompt. Touch users see a circle over the kick button, whose
		// alpha follows sin(stateTime / 0.25) / 2 and repeats about every 1.57 s.
		if (usingKeys) {
			TextRenderer.drawSmallTextCentered("PRESS FIRE BUTTON", batch, 410);
		} else {
			batch.end();
			Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapes.begin(ShapeRenderer.ShapeType.Filled);
			shapes.setColor(opacity, opacity, opacity, (float) Math.sin(stateTime / 0.25f) / 2);
			shapes.circle(Game.VIEW_WIDTH - 190, 420, 40);
			shapes.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batch.begin();
		}
	}

	public static Background getFrontLayer() {
		return frontLayer;
	}

	public static BossState getBossState() {
		return bossState;
	}

	public static List<Actor> getActors() {
		return actors;
	}

	public static float getLevelWidth() {
		return levelWidth;
	}

	public void draw() {
		// Everything is painted in order, so later layers cover earlier ones: backgrounds, tiles,
		// tutorial text, fireballs, actors, player, messages, then the state overlay.
		batch.begin();
		// The backgrounds are laid out in 1706-wide pairs of two 853-wide halves. A layer's x wraps
		// within one pair, so the loop repeats the pair until VIEW_WIDTH + 1706 is covered.
		for (int i = 0; i < Game.VIEW_WIDTH + 1706; i += 1706) {
			batch.draw(backLayer.getSprite(true), backLayer.getX() + i, backLayer.getY());
			batch.draw(backLayer.getSprite(false), backLayer.getX() + 853 + i, backLayer.getY());
			batch.draw(frontLayer.getSprite(true), frontLayer.getX() + i, frontLayer.getY());
			batch.draw(frontLayer.getSprite(false), frontLayer.getX() + 853 + i, frontLayer.getY());
		}
		drawTiles();
		drawTutorialTexts();
		drawFireballs();
		drawActors();
		drawPlayer();
		drawMessages();
		switch (levelState) {
		case Ready:
			drawReady();
			break;
		case Running:
			drawRunning();
			break;
		case LevelComplete:
			drawLevelComplete();
			break;
		case Died:
			drawDied();
			break;
		case Paused:
			drawPaused();
			break;
		case RunningQuote:
			drawRunningQuote();
			break;
		case AdvertDied:
			drawFade();
			break;
		case AdvertLevelComplete:
			drawFade();
			break;
		}
		batch.end();
	}

	public void update(float delta) {
		// Long frames are counted as 0.02 s, so at 20 fps the game slows down rather than skipping
		// ahead 0.05 s per step.
		if (delta > 0.02f) {
			delta = 0.02f;
		}
		stateTime += delta;
		if (cooldown > 0) {
			cooldown -= delta;
		}
		// The big font grows from scale 1 to 2 over the first 0.2 s and shrinks back over the next
		// 0.2 s. The y scale is negated because the camera's y axis points down.
		if (stateTime < 0.2) {
			SoundManager.massiveFont.getData().setScale(1 + (stateTime * 5), -1 - (stateTime * 5));
		} else {
			if (stateTime < 0.4) {
				SoundManager.massiveFont.getData().setScale(2 - ((stateTime - 0.2f) * 5), -2 + ((stateTime - 0.2f) * 5));
			}
		}
		inputEvents = game.getInput().getKeyEvents();
		if (inputEvents.size() != 0) {
			for (KeyAction e : inputEvents) {
				// A type 1 event with value 19 toggles between Running and Paused, on top of
				// whatever the state updater does with the same events.
				if (e.type == 1 && e.value == 19) {
					if (levelState == LevelState.Running) {
						SoundManager.pauseMusic();
						pause();
						// The continue keeps this event from also matching the Paused check below
						// once pause() has switched the state. Without it, the same press would pause
						// and resume at once.
						continue;
					}
					if (levelState == LevelState.Paused) {
						playLevelMusic();
						setLevelState(LevelState.Running);
					}
				}
			}
		}
		touches = game.getInput().getTouchEvents();
		switch (levelState) {
		case Ready:
			updateReady(delta);
			break;
		case Running:
			updateRunning(delta);
			break;
		case LevelComplete:
			updateLevelComplete(delta);
			break;
		case Died:
			updateDied();
			break;
		case Paused:
			updatePaused();
			break;
		case RunningQuote:
			updateRunningQuote();
			break;
		case AdvertDied:
			handleAdvertTransition();
			break;
		case AdvertLevelComplete:
			handleAdvertTransition();
			break;
		}
		// Events are cleared after the state updater runs, so no event is seen in two frames.
		game.getInput().clearEvents();
	}

	@Override
	public void pause() {
		// This call may also come from the framework when the app loses focus. Only a running
		// level is paused; other states ignore it.
		if (levelState == LevelState.Running) {
			SoundManager.pauseMusic();
			setLevelState(LevelState.Paused);
		}
	}

	@Override
	public void show() {
		// Renderers and animations have to exist before startLevel, and setting the cooldown to 20
		// blocks interstitials for the first 20 s.
		initRenderers(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		initAnimations();
		startLevel();
		cooldown = 20;
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void hide() {
	}

	/**
	 * If the player is past the right or left edge, everything shifts so the player lands at
	 * VIEW_WIDTH / 2. The shift is then limited so the rightmost tile is not left of
	 * VIEW_WIDTH. Backgrounds are not shifted.
	 */
	@Override
	public void resize(int width, int height) {
		float offsetX = 0;
		if (player.getPosX() > Game.VIEW_WIDTH) {
			// A player at VIEW_WIDTH + 100 gets an offset of -(VIEW_WIDTH / 2 + 100), which puts
			// it at VIEW_WIDTH / 2.
			offsetX = -(player.getPosX() - (Game.VIEW_WIDTH / 2));
		} else {
			if (player.getPosX() < 0) {
				offsetX = (Game.VIEW_WIDTH / 2) - player.getPosX();
			}
		}
		if (levelWidth + offsetX < Game.VIEW_WIDTH) {
			offsetX = Game.VIEW_WIDTH - levelWidth;
		}
		if (offsetX != 0) {
			player.setPosX(player.getPosX() + offsetX);
			for (Stage c : tiles) {
				c.setX(c.getX() + offsetX);
			}
			for (Actor a : actors) {
				a.setX(a.getX() + offsetX);
			}
			for (TutorialText text : tutorialTexts) {
				text.posX += offsetX;
			}
			for (FloatingText t : messages) {
				t.setPosX(t.getPosX() + offsetX);
			}
			for (Fireball b : fireballs) {
				b.setPosX(b.getPosX() + offsetX);
			}
			levelWidth += offsetX;
		}
		// A resize pauses a running level before the renderers are rebuilt for the new size.
		if (levelState == LevelState.Running) {
			pause();
		}
		initRenderers(width, height);
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Releases the batch and shape renderer created by initRenderers.
		batch.dispose();
		shapes.dispose();
	}

	/**
	 * hatAnim is updated twice, so it gets double the delta of the others.
	 */
	public void updateAnimations(float delta) {
		// This runs only from updateRunning, so every animation stands still in all other states.
		heroWalkLeftAnim.update(delta);
		heroArmedLeftAnim.update(delta);
		heroWalkRightAnim.update(delta);
		heroArmedRightAnim.update(delta);
		hatAnim.update(delta);
		hatAnim.update(delta);
		girlTiedAnim.update(delta);
		girlWalkRightAnim.update(delta);
		girlWalkLeftAnim.update(delta);
		crawlerLeftAnim.update(delta);
		crawlerRightAnim.update(delta);
		walker2LeftAnim.update(delta);
		walker2RightAnim.update(delta);
		walkerLeftAnim.update(delta);
		walkerRightAnim.update(delta);
		hopperLeftAnim.update(delta);
		hopperRightAnim.update(delta);
		throwerLeftAnim.update(delta);
		throwerRightAnim.update(delta);
		walkerWorld5LeftAnim.update(delta);
		walkerWorld5RightAnim.update(delta);
		bossLeftAnim.update(delta);
		bossRightAnim.update(delta);
		shooterBossLeftAnim.update(delta);
		shooterBossRightAnim.update(delta);
		coinAnim.update(delta);
		waterAnim.update(delta);
		heartAnim.update(delta);
	}
}
