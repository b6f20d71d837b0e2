/*
 * Each frame, render runs update and then draw. update advances the clock, fades the black cover,
 * and reads and clears the shared input events; once fire is accepted it switches to a
 * LevelScreen, and Game disposes this screen after that frame. draw clears to black and tiles both
 * background layers without scrolling them. It then draws a translucent panel with the label lines
 * centred on it, the fire hint, and last the fading cover. The batch and shape renderer are
 * created in show and freed in dispose.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import app.core.Game;
import app.game.Background;

import app.assets.Hotspot;
import app.assets.KeyAction;
import app.assets.SoundManager;
import app.assets.TextRenderer;

/**
 * The story card shown before each world and at the end: the background of the world
 * SaveData.currentLevel is in, the text and a fire hint, over a fade from black. Fire is accepted after 1 s and starts
 * SaveData.currentLevel in a LevelScreen.
 */
public class LevelScreen2 implements Screen {

	/**
	 * Level picks only the label text; the background follows the saved world.
	 */
	public enum Level {
		Credits, World1, World2, World3, World4, World5, TheEnd
	}

	private final Game game;
	private final Level level;
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private float elapsed;
	private float fadeAlpha;
	private Background back;
	private Background front;

	public LevelScreen2(Game game, Level level) {
		this.game = game;
		this.level = level;
	}

	/**
	 * draw splits the returned text into lines at each newline, and TheEnd or any other value
	 * gives the ending text. Credits ends in lines holding one space rather than empty lines,
	 * because String.split drops trailing empty strings. That makes 9 lines, which makes the panel
	 * taller and moves the text up.
	 */
	public static String getLabel(Level level) {
		switch (level) {
			case Credits :
				return "A SIDE-SCROLLING COWBOY PLATFORM GAME\n\nMADE WITH LIBGDX\n\nTHANKS FOR PLAYING!\n \n \n \n ";
			case World1 :
				return "WORLD 1: THE PRAIRIE\nTHE VILLAIN HAS KIDNAPPED YOUR SWEETHEART!\nSADDLE UP, COWBOY, AND RIDE OUT AFTER HER.";
			case World2 :
				return "WORLD 2: THE CANYON\nHIS TRAIL LEADS DOWN INTO THE CANYON.\nWATCH YOUR STEP, COWBOY.";
			case World3 :
				return "WORLD 3: THE MINES\nHIS GANG IS HIDING IN THE OLD MINES.\nKEEP YOUR LAMP LIT AND YOUR GUN READY.";
			case World4 :
				return "WORLD 4: THE TOWN\nTHE VILLAIN HAS TAKEN OVER THE TOWN.\nRUN HIS GANG OUT OF TOWN!";
			case World5 :
				return "WORLD 5: THE FORT\nYOUR SWEETHEART IS LOCKED IN THE VILLAIN'S FORT.\nTHIS IS IT, COWBOY. BRING HER HOME!";
			case TheEnd :
			default :
				return "THE END\nTHE VILLAIN IS BEATEN AND YOUR SWEETHEART IS FREE.\nTOGETHER YOU RIDE OFF INTO THE SUNSET.\nTHANKS FOR PLAYING!";
		}
	}

	@Override
	public void show() {
		OrthographicCamera camera = new OrthographicCamera();
		// A y-down camera over the view size that Game computed at start.
		camera.setToOrtho(true, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(camera.combined);
		elapsed = 0.0F;
		// The screen starts fully black and fades in within the first second.
		fadeAlpha = 1.0F;
		// Both layers are built at x 0 and never advanced, so the card shows a still background.
		back = new Background(0, 0, true);
		front = new Background(0, 0);
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	public void update(float delta) {
		elapsed += delta;
		// The cover loses 1 alpha per second; at 60 fps that is 1/60 a frame, so it is gone after
		// one second.
		fadeAlpha = Math.max(0.0F, fadeAlpha - delta);
		boolean fire = false;
		for (KeyAction key : game.getInput().getKeyEvents()) {
			// A key event of type 2 with value 5 or 6, or a touch of kind 2, counts as fire.
			if (key.type == 2 && (key.value == 5 || key.value == 6)) {
				fire = true;
			}
		}

		for (Hotspot touch : game.getInput().getTouchEvents()) {
			if (touch.kind == 2) {
				fire = true;
			}
		}

		// Events are cleared every frame, even during the first second, so an early press is
		// dropped rather than held until fire is allowed.
		game.getInput().clearEvents();
		if (fire && elapsed > 1.0F) {
			SoundManager.playSoundEffect(SoundManager.sndfxMenu);
			// Game.render sees that the screen changed and disposes this one after the frame.
			game.setScreen(new LevelScreen(game));
		}
	}

	public void draw() {
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		String[] lines = getLabel(level).split("\n");
		// Example: a 3-line world label gives top = 200 - 45 = 155, with lines at 155, 185 and
		// 215. The 9-line Credits gives top = 65.
		float top = 200.0F - lines.length * 15.0F;
		batch.begin();
		// The loop steps by the 1706 width of one texture pair, so at any view up to 1706 wide it
		// draws one pair.
		for (float i = 0.0F; i < Game.VIEW_WIDTH; i += 1706.0F) {
			batch.draw(back.getSprite(true), i, 0.0F);
			batch.draw(back.getSprite(false), i + 853.0F, 0.0F);
			batch.draw(front.getSprite(true), i, 0.0F);
			batch.draw(front.getSprite(false), i + 853.0F, 0.0F);
		}

		batch.end();
		// A dark panel behind the text keeps it readable on every background.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0.0F, 0.0F, 0.0F, 0.4F);
		// A 600-wide panel centred in the view (x = 20 at a width of 640), starting 15 above the
		// first line and 110 high for 3 lines.
		shapeRenderer.rect((Game.VIEW_WIDTH - 600) / 2.0F, top - 15.0F, 600.0F, lines.length * 30.0F + 20.0F);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		for (int i = 0; i < lines.length; i++) {
			TextRenderer.drawSmallTextCentered(lines[i], batch, top + i * 30.0F);
		}

		// The hint appears only once fire is accepted, so it also shows that input is now taken.
		if (elapsed > 1.0F) {
			TextRenderer.drawSmallTextCentered("PRESS FIRE BUTTON", batch, 410.0F);
		}

		batch.end();
		// Math.max clamps the fade at exactly 0, so once it has faded this test skips the cover.
		if (fadeAlpha != 0.0F) {
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0.0F, 0.0F, 0.0F, fadeAlpha);
			shapeRenderer.rect(0.0F, 0.0F, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		SoundManager.pauseMusic();
	}

	@Override
	public void resume() {
		SoundManager.resumeMusic();
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Only what show created is freed here; the background textures are SoundManager's fields
		// and are not disposed.
		batch.dispose();
		shapeRenderer.dispose();
	}
}
