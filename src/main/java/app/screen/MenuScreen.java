/*
 * Runs the game's main menu as a libGDX screen that draws one panel, chosen by the state field,
 * over a scrolling backdrop with a walking cowboy. show() must run before the first frame, because
 * it resets every timer, builds the animations, picks the world textures and creates the camera,
 * SpriteBatch and ShapeRenderer that draw() needs. Each frame, render() calls update() and then
 * draw(), so draw always paints state already advanced by that frame's input. The handlers share
 * selectedIndex, state and pendingLevel. Setting pendingLevel starts a fade to black, and once the
 * screen is fully black update() hands control to a level screen chosen from
 * SaveData.currentLevel.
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import java.util.List;

import app.core.Game;

import app.game.Animation;

import app.assets.Hotspot;
import app.assets.KeyAction;
import app.assets.SaveData;
import app.assets.SoundManager;
import app.assets.TextRenderer;

/**
 * Main menu screen. update() moves the background, the cowboy, the fade and the cheat counter,
 * then passes input to the handler for the current state. draw() paints the background, then that
 * state's panel, then the fade overlay. Coordinates are in the fixed Game.VIEW_WIDTH by Game.VIEW_HEIGHT
 * space, with y growing downward.
 */
public class MenuScreen implements Screen {
	/**
	 * Progress counter shared by the tap gesture on the cowboy and the ten-step key sequence in
	 * update(); a key that does not match the next step resets it to zero.
	 */
	private int cheatStep = 0;
	/**
	 * One-based index of the highlighted row in the current panel. Its upper bound depends on the
	 * state: 2 on Title and LevelSelect, 3 on GDPR, and 3 or 4 on Options. Each handler clamps it.
	 */
	private int selectedIndex = 1;
	/**
	 * -1 means no level launch is pending; any other value makes update() fade to black and then
	 * open a level. The screen opened is chosen from SaveData.currentLevel, not from this value.
	 */
	private int pendingLevel;
	/**
	 * Recreated by setupViewport() on show() and on resize().
	 */
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private OrthographicCamera camera;
	/**
	 * Seconds since show() or since the last consent choice. It drives the logo intro, the
	 * staggered title rows, the 2.2 s input delay and the opening fade.
	 */
	private float elapsed;
	private MenuState state;
	private Animation walkAnim;
	private Animation walkLeftAnim;
	private Animation signAnim;
	private float cowboyX;
	private float scrollX;
	/**
	 * Vertical offset of the scrolling Credits and Scores panels; it starts at 0 and decreases
	 * every frame while those states are active.
	 */
	private float menuOffset;
	/**
	 * Value returned by the last drawSmallTextCentered call in drawCredits or drawScores; once it
	 * drops below zero the scroll is over and the menu returns to Title.
	 */
	private float textHeight;
	private Game game;
	/**
	 * Opacity of the full-screen black overlay, clamped to 0..1. It is 1 at show(), falls to 0
	 * during the first second, and rises again once a level is pending.
	 */
	private float fadeAlpha;
	/**
	 * Horizontal shift of the bush row, wrapped back to 0 when it passes ±80, the bush width, so
	 * the repeating row looks continuous.
	 */
	private float groundOffset;
	/**
	 * Signed per-frame speed shared by the backdrop, the bushes and the cowboy; it is negative
	 * while the cowboy walks right and positive while he walks left.
	 */
	private float scrollSpeed;
	private boolean cowboyPaused;
	/**
	 * Seconds the cowboy still has to stand near the right edge; it only falls while he is paused
	 * and is reset to 7 each time he turns right again.
	 */
	private float pauseTimer;
	private boolean movingRight;
	/**
	 * Set by kind 2 touches and cleared by kind 1 touches in the scroll states; it switches the
	 * scroll rate from 50 to 400 units per second.
	 */
	private boolean accelerating;
	/**
	 * Backdrop textures set by applyWorldTheme(); draw() places each Alt tile 853 units after its
	 * main tile.
	 */
	private TextureRegion frontTile;
	private TextureRegion frontTileAlt;
	private TextureRegion backTile;
	private TextureRegion backTileAlt;
	private TextureRegion bushTexture;
	/**
	 * Per-frame action flags, cleared at the start of the handlers that set them, so a tap and a
	 * key press in the same frame still lead to a single action.
	 */
	private boolean centerPressed = false;
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	/**
	 * Tracks the display mode so each press of value 98 flips between fullscreen and an 800 by 600
	 * window.
	 */
	private boolean fullscreen = false;

	/**
	 * Panels the menu can show; each value has one draw path and one update handler, picked by the
	 * switches in draw() and update().
	 */
	public enum MenuState {
		Title,
		Options,
		Credits,
		Scores,
		LevelSelect,
		GDPR
	}

	/**
	 * Only stores the game; GL objects and animations are created in show(), so draw() and
	 * dispose() need show() to have run first.
	 */
	public MenuScreen(Game game) {
		this.game = game;
	}

	/**
	 * Builds a y-down camera over the fixed view size, so the window size passed in does not
	 * change the coordinates used elsewhere. The old batch and shape renderer are disposed before
	 * new ones are made. That null check relies on both always being created together here.
	 */
	private void setupViewport(int width, int height) {
		camera = new OrthographicCamera();
		camera.setToOrtho(true, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
		if (batch != null) {
			batch.dispose();
			shapeRenderer.dispose();
		}
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(camera.combined);
	}

	/**
	 * Stacks three panels that scroll together: the options panel moved by menuOffset, the credits
	 * text 550 units below it, and the title panel at the textHeight returned by the text call.
	 * Once the scroll has moved, the offsets are nonzero, so the options and title panels leave
	 * out their boxes and highlights.
	 */
	private void drawCredits() {
		drawOptions(menuOffset);
		batch.begin();
		textHeight = TextRenderer.drawSmallTextCentered(LevelScreen2.getLabel(LevelScreen2.Level.Credits), batch,
				menuOffset + 550.0F);
		batch.end();
		drawTitle(textHeight);
	}

	/**
	 * Dims the whole screen, draws three row boxes, then draws the consent text; the heading
	 * changes when SaveData.maxLevel is 1. Each 50-unit box lies vertically within the 60-unit hit
	 * areas tested at 280, 340 and 400 in handleGdprInput.
	 */
	private void drawGdprScreen() {
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0.0F, 0.0F, 0.0F, 0.2F);
		shapeRenderer.rect(0.0F, 0.0F, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
		shapeRenderer.rect((Game.VIEW_WIDTH - 550) / 2, 285.0F, 550.0F, 50.0F);
		shapeRenderer.rect((Game.VIEW_WIDTH - 550) / 2, 345.0F, 550.0F, 50.0F);
		shapeRenderer.rect((Game.VIEW_WIDTH - 550) / 2, 405.0F, 550.0F, 50.0F);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		TextRenderer.drawBigTextCentered(SaveData.maxLevel == 1 ? "Before we start..." : "Ad Settings",
				batch, 20.0F);
		TextRenderer.drawSmallTextCentered("We keep this game free by showing ads.", batch, 90.0F);
		TextRenderer.drawSmallTextCentered("Our partners will collect data and use", batch, 140.0F);
		TextRenderer.drawSmallTextCentered("a unique identifier to show you ads.", batch, 180.0F);
		TextRenderer.drawSmallTextCentered("Can we continue to tailor ads for you?", batch, 230.0F);
		// FONT is shared, so every highlight has to be reset to Color.WHITE before the next line is
		// drawn.
		if (this.selectedIndex == 1) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		TextRenderer.drawSmallTextCentered("Yes, continue to see relevant ads", batch, 300.0F);
		SoundManager.smallFont.setColor(Color.WHITE);
		if (this.selectedIndex == 2) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		TextRenderer.drawSmallTextCentered("No, see ads that are less relevant", batch, 360.0F);
		SoundManager.smallFont.setColor(Color.WHITE);
		if (this.selectedIndex == 3) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		TextRenderer.drawSmallTextCentered("Our privacy policy", batch, 420.0F);
		SoundManager.smallFont.setColor(Color.WHITE);
		batch.end();
	}

	/**
	 * Shows the chosen level between arrows, with a START row below it. Taps on the left or right
	 * half of the level row step the level in handleLevelSelectInput.
	 */
	private void drawLevelSelect() {
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0.0F, 0.0F, 0.0F, 0.2F);
		shapeRenderer.rect((Game.VIEW_WIDTH - 280) / 2, 285.0F, 280.0F, 50.0F);
		shapeRenderer.rect((Game.VIEW_WIDTH - 280) / 2, 345.0F, 280.0F, 50.0F);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		batch.draw(SoundManager.title, (Game.VIEW_WIDTH - 550) / 2, 5.0F);
		TextRenderer.drawSmallTextCentered("The meanest cowboy in the wild west!", batch, 175.0F);
		TextRenderer.drawSmallTextCentered("CONTINUE AT", batch, 240.0F);
		if (this.selectedIndex == 1) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		// Level 51 is labelled THE END, matching the case in update() that opens LevelScreen2 with
		// Level.TheEnd.
		TextRenderer.drawSmallTextCentered(
				"<  " + (SaveData.currentLevel == 51 ? "THE END" : "LEVEL " + SaveData.currentLevel) + "  >",
				batch, 300.0F);
		SoundManager.smallFont.setColor(Color.WHITE);
		if (this.selectedIndex == 2) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		TextRenderer.drawSmallTextCentered("START", batch, 360.0F);
		SoundManager.smallFont.setColor(Color.WHITE);
		batch.end();
	}

	/**
	 * offsetY is 0 only when the panel is shown still in the Options state; any other value means
	 * it is scrolling as part of Credits, and then the boxes and highlights are left out. The Ad
	 * Settings row exists only when isGdprRequired() is true and getRegionCode() is not 5. The
	 * same test appears in handleOptionsInput and show(), and all copies must agree or the rows
	 * and hit areas will not line up.
	 */
	private void drawOptions(float offsetY) {
		if (offsetY == 0.0F) {
			Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0.0F, 0.0F, 0.0F, 0.2F);
			shapeRenderer.rect((Game.VIEW_WIDTH - 280) / 2, 225.0F + offsetY, 280.0F, 50.0F);
			shapeRenderer.rect((Game.VIEW_WIDTH - 280) / 2, 285.0F + offsetY, 280.0F, 50.0F);
			shapeRenderer.rect((Game.VIEW_WIDTH - 280) / 2, 345.0F + offsetY, 280.0F, 50.0F);
			// With the extra row the panel has four boxes, at 225, 285, 345 and 405; without it,
			// Back sits in the third box.
			if (this.game.getPlatform().isGdprRequired() && this.game.getPlatform().getRegionCode() != 5) {
				shapeRenderer.rect((Game.VIEW_WIDTH - 280) / 2, 405.0F + offsetY, 280.0F, 50.0F);
			}

			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}

		batch.begin();
		batch.draw(SoundManager.title, (Game.VIEW_WIDTH - 550) / 2, 5.0F + offsetY);
		TextRenderer.drawSmallTextCentered("The meanest cowboy in the wild west!", batch, 175.0F + offsetY);
		if (this.selectedIndex == 1 && offsetY == 0.0F) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		// Row 1 shows the current sound mode label; choosing it toggles the mode in
		// handleOptionsInput.
		TextRenderer.drawSmallTextCentered(SaveData.getSoundModeLabel(), batch, 240.0F + offsetY);
		SoundManager.smallFont.setColor(Color.WHITE);
		if (this.selectedIndex == 2 && offsetY == 0.0F) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		TextRenderer.drawSmallTextCentered("CREDITS", batch, 300.0F + offsetY);
		SoundManager.smallFont.setColor(Color.WHITE);
		if (this.game.getPlatform().isGdprRequired() && this.game.getPlatform().getRegionCode() != 5) {
			if (this.selectedIndex == 3 && offsetY == 0.0F) {
				SoundManager.smallFont.setColor(Color.YELLOW);
			}

			TextRenderer.drawSmallTextCentered("AD SETTINGS", batch, 360.0F + offsetY);
			SoundManager.smallFont.setColor(Color.WHITE);
			if (this.selectedIndex == 4 && offsetY == 0.0F) {
				SoundManager.smallFont.setColor(Color.YELLOW);
			}

			TextRenderer.drawSmallTextCentered("BACK", batch, 420.0F + offsetY);
		} else {
			if (this.selectedIndex == 3 && offsetY == 0.0F) {
				SoundManager.smallFont.setColor(Color.YELLOW);
			}

			TextRenderer.drawSmallTextCentered("BACK", batch, 360.0F + offsetY);
		}

		SoundManager.smallFont.setColor(Color.WHITE);
		batch.end();
	}

	/**
	 * Builds one entry per high score, a fixed name label, dots and the formatted score, followed
	 * by a blank line. It then appends blank padding lines and draws the text 550 units below
	 * menuOffset. The title panel is drawn both above the list at menuOffset and below it at the
	 * returned textHeight.
	 */
	private void drawScores() {
		drawTitle(menuOffset);
		batch.begin();
		StringBuilder scores = new StringBuilder();

		for (int i = 0; i < SaveData.highScores.length; ++i) {
			scores.append("DAVE...........");
			scores.append(SaveData.formatScore(i));
			scores.append("\n\n");
		}

		textHeight = TextRenderer.drawSmallTextCentered(scores + " \n \n \n \n \n \n \n \n", batch, menuOffset + 550.0F);
		batch.end();
		drawTitle(textHeight);
	}

	/**
	 * offsetY 0 means the title is shown at rest. Then the boxes and highlights appear, and the
	 * rows appear in turn at 3, 3.25 and 3.5 seconds of elapsed. Nonzero offsets are used when the
	 * panel trails the Credits or Scores scroll.
	 */
	private void drawTitle(float offsetY) {
		if (offsetY == 0.0F) {
			Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0.0F, 0.0F, 0.0F, 0.2F);
			if (elapsed > 3.0F) {
				shapeRenderer.rect((Game.VIEW_WIDTH - 300) / 2, 225.0F, 300.0F, 50.0F);
			}

			if (elapsed > 3.25D) {
				shapeRenderer.rect((Game.VIEW_WIDTH - 300) / 2, 285.0F, 300.0F, 50.0F);
			}

			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}

		batch.begin();
		if (elapsed < 2.0F) {
			Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			// The logo shrinks from five times its size down to normal while fading in
			float logoScale = 5.0F - elapsed * 2.0F;
			// Alpha reaches 1 at 2 s, just as the scale reaches 1. At elapsed 1 the logo is 1650
			// by 480 with its top at 85 - 240 = -155. At scale 1 its top is 85 - 80 = 5, the same
			// y as the still logo drawn after 2 s.
			batch.setColor(1.0F, 1.0F, 1.0F, 0.5F * elapsed);
			batch.draw(SoundManager.title, (Game.VIEW_WIDTH / 2) - Math.round(550.0F * logoScale / 2.0F),
					85.0F - Math.round(160.0F * logoScale / 2.0F), Math.round(550.0F * logoScale),
					Math.round(160.0F * logoScale));
			batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			Gdx.gl.glDisable(GL20.GL_BLEND);
		} else {
			// After the intro, the title and subtitle move with offsetY like the other rows.
			batch.draw(SoundManager.title, (Game.VIEW_WIDTH - 550) / 2, 5.0F + offsetY);
			TextRenderer.drawSmallTextCentered("The meanest cowboy in the wild west!", batch, 175.0F + offsetY);
		}

		if (selectedIndex == 1 && offsetY == 0.0F) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		if (elapsed > 3.0F) {
			// The row text appears together with its box: START while only level 1 is unlocked,
			// CONTINUE afterwards.
			TextRenderer.drawSmallTextCentered(SaveData.maxLevel == 1 ? "START" : "CONTINUE", batch, 240.0F + offsetY);
		}

		SoundManager.smallFont.setColor(Color.WHITE);
		if (selectedIndex == 2 && offsetY == 0.0F) {
			SoundManager.smallFont.setColor(Color.YELLOW);
		}

		if (elapsed > 3.25D) {
			TextRenderer.drawSmallTextCentered("OPTIONS", batch, 300.0F + offsetY);
		}

		SoundManager.smallFont.setColor(Color.WHITE);
		// The third row has no box or highlight, but handleTitleInput still tests a tap area at
		// its position, 340, to open Scores.
		if (elapsed > 3.5D) {
			TextRenderer.drawSmallTextCentered("TOP SCORE " + SaveData.formatScore(0), batch, 360.0F + offsetY);
		}

		batch.end();
	}

	/**
	 * Moves the credits up at 50 units per second, or 400 while accelerating, and returns to Title
	 * once textHeight from the previous draw is below zero. Example: at 60 frames per second one
	 * frame lowers menuOffset by about 0.83 units, or by about 6.67 when accelerating.
	 */
	private void updateCredits(List<Hotspot> hotspots, double timeDelta) {
		menuOffset = (float) (menuOffset - (accelerating ? 400.0 : 50.0) * timeDelta);
		// Resetting menuOffset and textHeight to 0 lets the Title panel draw at rest on the next
		// frame and makes the next scroll start from the top.
		if (textHeight < 0.0F) {
			accelerating = false;
			state = MenuScreen.MenuState.Title;
			menuOffset = 0.0F;
			textHeight = 0.0F;
		}

		// If both kinds arrive in one frame, the later one in the list decides.
		for (int i = 0; i < hotspots.size(); ++i) {
			int type = hotspots.get(i).kind;
			if (type == 2) {
				accelerating = true;
			}

			if (type == 1) {
				accelerating = false;
			}
		}

	}

	/**
	 * Acts on taps in the three 400 by 60 rows and on keys. Choosing Yes or No stores consent and
	 * returns to Title with elapsed reset, so the logo intro plays again and title input waits
	 * another 2.2 s. The third row only opens the privacy policy and keeps this panel open.
	 */
	private void handleGdprInput(List<Hotspot> hotspots, List<KeyAction> events) {

		for (Hotspot hotspot : hotspots) {
			if (hotspot.kind == 1) {
				if (hotspot.hitTest((Game.VIEW_WIDTH - 400) / 2, 280.0F, 400, 60)) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					SaveData.setGdprConsent(true);
					state = MenuScreen.MenuState.Title;
					elapsed = 0.0F;
				}

				if (hotspot.hitTest((Game.VIEW_WIDTH - 400) / 2, 340.0F, 400, 60)) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					SaveData.setGdprConsent(false);
					state = MenuScreen.MenuState.Title;
					elapsed = 0.0F;
				}

				if (hotspot.hitTest((Game.VIEW_WIDTH - 400) / 2, 400.0F, 400, 60)) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					this.game.getPlatform().openPrivacyPolicy();
				}
			}
		}

		for (KeyAction key : events) {
			if (key.type == 1) {
				// Values 5 and 6 both confirm the highlighted row; value 1 moves to the row above
				// and value 2 to the row below, within 1..3.
				if (key.value == 5 || key.value == 6) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					if (selectedIndex == 1) {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						SaveData.setGdprConsent(true);
						state = MenuScreen.MenuState.Title;
						elapsed = 0.0F;
					} else if (selectedIndex == 2) {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						SaveData.setGdprConsent(false);
						state = MenuScreen.MenuState.Title;
						elapsed = 0.0F;
					} else {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						this.game.getPlatform().openPrivacyPolicy();
					}
				}

				if (key.value == 1) {
					--selectedIndex;
					if (selectedIndex < 1) {
						selectedIndex = 1;
					}
				}

				if (key.value == 2) {
					++selectedIndex;
					if (selectedIndex > 3) {
						selectedIndex = 3;
					}
				}
			}
		}

	}

	/**
	 * Taps on the left or right half of the level row step the level down or up, and a tap on the
	 * START box sets pendingLevel. Keys 3 and 4 step the level directly, and a confirm steps it up
	 * on row 1 and starts it on row 2. The flags are cleared first, so each frame yields at most
	 * one step in each direction and one start.
	 */
	private void handleLevelSelectInput(List<Hotspot> hotspots, List<KeyAction> events) {

		centerPressed = false;
		leftPressed = false;
		rightPressed = false;

		for (Hotspot key : hotspots) {
			if (key.kind == 1) {
				if (key.hitTest(Game.VIEW_WIDTH / 2 - 150, 270.0F, 150, 60)) {
					leftPressed = true;
				}

				if (key.hitTest(Game.VIEW_WIDTH / 2, 270.0F, 150, 60)) {
					rightPressed = true;
				}

				if (key.hitTest((Game.VIEW_WIDTH - 300) / 2, 340.0F, 300, 60)) {
					centerPressed = true;
				}
			}
		}

		for (KeyAction key1 : events) {
			if (key1.type == 1) {
				switch (key1.value) {
					case 1 :
						--selectedIndex;
						if (selectedIndex < 1) {
							selectedIndex = 1;
						}
						break;
					case 2 :
						++selectedIndex;
						if (selectedIndex > 2) {
							selectedIndex = 2;
						}
						break;
					case 3 :
						leftPressed = true;
						break;
					case 4 :
						rightPressed = true;
						break;
					case 5 :
					case 6 :
						if (selectedIndex == 1) {
							rightPressed = true;
						} else {
							centerPressed = true;
						}
				}
			}
		}

		if (centerPressed) {
			SoundManager.playSoundEffect(SoundManager.sndfxMenu);
			// Only sets pendingLevel; update() then fades out and picks the screen from
			// SaveData.currentLevel.
			pendingLevel = SaveData.currentLevel;
		}

		if (leftPressed) {
			SoundManager.playSoundEffect(SoundManager.sndfxMenu);
			// The level wraps: below 1 it goes to maxLevel, and above maxLevel back to 1. Example
			// with maxLevel 12: stepping down from 1 gives 12, and stepping up from 12 gives 1.
			--SaveData.currentLevel;
			if (SaveData.currentLevel < 1) {
				SaveData.currentLevel = SaveData.maxLevel;
			}

			// Reloads the backdrop so it shows the world of the newly chosen level.
			applyWorldTheme();
		}

		if (rightPressed) {
			SoundManager.playSoundEffect(SoundManager.sndfxMenu);
			++SaveData.currentLevel;
			if (SaveData.currentLevel > SaveData.maxLevel) {
				SaveData.currentLevel = 1;
			}

			applyWorldTheme();
		}

	}

	/**
	 * Toggling the sound mode saves at once and restarts the menu music. Credits starts the
	 * scroll, Ad Settings opens the consent panel with the stored choice highlighted, and Back
	 * returns to Title. The Back row's hit area is at 340 or 400, depending on whether the Ad
	 * Settings row exists.
	 */
	private void handleOptionsInput(List<Hotspot> hotspots, List<KeyAction> events) {

		for (Hotspot hotspot : hotspots) {
			if (hotspot.kind == 1) {
				if (hotspot.hitTest((Game.VIEW_WIDTH - 300) / 2, 220.0F, 300, 60)) {
					game.getPlatform().applySoundMode(SaveData.toggleSoundMode());
					SaveData.save();
					SoundManager.stopMusic();
					SoundManager.playMusic("music_menutheme.mp3");
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
				}

				if (hotspot.hitTest((Game.VIEW_WIDTH - 300) / 2, 280.0F, 300, 60)) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					state = MenuScreen.MenuState.Credits;
				}

				if (hotspot.hitTest((Game.VIEW_WIDTH - 300) / 2, 340.0F, 300, 60)
						&& game.getPlatform().isGdprRequired() && game.getPlatform().getRegionCode() != 5) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					state = MenuScreen.MenuState.GDPR;
					// Row 1 is Yes and row 2 is No in drawGdprScreen, so the stored consent is
					// preselected.
					selectedIndex = SaveData.hasGdprConsent() ? 1 : 2;
				}

				if (hotspot.hitTest((Game.VIEW_WIDTH - 300) / 2,
						!game.getPlatform().isGdprRequired() || game.getPlatform().getRegionCode() == 5 ? 340.0F
								: 400.0F, 300, 60)) {
					SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					state = MenuScreen.MenuState.Title;
				}
			}
		}

		for (KeyAction event : events) {
			if (event.type == 1) {
				if (event.value == 5 || event.value == 6) {
					if (selectedIndex == 1) {
						game.getPlatform().applySoundMode(SaveData.toggleSoundMode());
						SaveData.save();
						SoundManager.stopMusic();
						SoundManager.playMusic("music_menutheme.mp3");
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
					} else if (selectedIndex == 2) {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						state = MenuScreen.MenuState.Credits;
						selectedIndex = 1;
					} else if (selectedIndex == 3 && game.getPlatform().isGdprRequired()
							&& game.getPlatform().getRegionCode() != 5) {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						state = MenuScreen.MenuState.GDPR;
						selectedIndex = SaveData.hasGdprConsent() ? 1 : 2;
					} else {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						state = MenuScreen.MenuState.Title;
						selectedIndex = 1;
					}
				}

				if (event.value == 1) {
					--selectedIndex;
					if (selectedIndex < 1) {
						selectedIndex = 1;
					}
				}

				if (event.value == 2) {
					++selectedIndex;
					// The lower bound is 1 in both layouts; the upper bound is the Back row, 4
					// with Ad Settings and 3 without.
					if (game.getPlatform().isGdprRequired() && game.getPlatform().getRegionCode() != 5) {
						if (selectedIndex > 4) {
							selectedIndex = 4;
						}
					} else if (selectedIndex > 3) {
						selectedIndex = 3;
					}
				}
			}
		}

	}

	/**
	 * Applies the same scroll and acceleration rules as updateCredits to the high score list.
	 */
	private void updateScores(List<Hotspot> hotspots, double timeDelta) {
		menuOffset = (float) (menuOffset - (accelerating ? 400.0 : 50.0) * timeDelta);
		if (textHeight < 0.0F) {
			accelerating = false;
			state = MenuScreen.MenuState.Title;
			menuOffset = 0.0F;
			textHeight = 0.0F;
		}

		for (int i = 0; i < hotspots.size(); ++i) {
			int type = hotspots.get(i).kind;
			if (type == 2) {
				accelerating = true;
			}

			if (type == 1) {
				accelerating = false;
			}
		}

	}

	/**
	 * Input is ignored until 2.2 s of elapsed, just after the logo animation ends at 2 s. The top
	 * row starts the game: with only level 1 unlocked it sets pendingLevel at once; otherwise it
	 * opens LevelSelect.
	 */
	private void handleTitleInput(List<Hotspot> hotspots, List<KeyAction> events) {

		centerPressed = false;
		if (this.elapsed > 2.2D) {
			for (Hotspot key : hotspots) {
				if (key.kind == 1) {
					if (key.hitTest((Game.VIEW_WIDTH - 340) / 2, 200.0F, 340, 80)) {
						centerPressed = true;
					}

					if (key.hitTest((Game.VIEW_WIDTH - 300) / 2, 280.0F, 300, 60)) {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						game.getPlatform().hideBanner(1);
						state = MenuScreen.MenuState.Options;
					}

					if (key.hitTest((Game.VIEW_WIDTH - 300) / 2, 340.0F, 300, 60)) {
						SoundManager.playSoundEffect(SoundManager.sndfxMenu);
						state = MenuScreen.MenuState.Scores;
					}
				}
			}

			for (KeyAction key1 : events) {
				if (key1.type == 1) {
					if (key1.value == 5 || key1.value == 6) {
						if (selectedIndex == 1) {
							centerPressed = true;
						} else {
							SoundManager.playSoundEffect(SoundManager.sndfxMenu);
							game.getPlatform().hideBanner(1);
							state = MenuScreen.MenuState.Options;
						}

						// Reset after any confirm; if centerPressed was set, the block below then
						// changes it to 2.
						selectedIndex = 1;
					}

					if (key1.value == 1) {
						--selectedIndex;
						if (selectedIndex < 1) {
							selectedIndex = 1;
						}
					}

					if (key1.value == 2) {
						++selectedIndex;
						if (selectedIndex > 2) {
							selectedIndex = 2;
						}
					}
				}
			}

			if (centerPressed) {
				SoundManager.playSoundEffect(SoundManager.sndfxMenu);
				if (SaveData.maxLevel == 1) {
					pendingLevel = 1;
				} else {
					state = MenuScreen.MenuState.LevelSelect;
				}

				// Preselects START on the LevelSelect panel.
				selectedIndex = 2;
			}

		}
	}

	@Override
	public void pause() {
		SoundManager.pauseMusic();
	}

	@Override
	public void show() {
		SoundManager.playMusic("music_menutheme.mp3");
		state = MenuScreen.MenuState.Title;
		// The consent panel comes before the title only when maxLevel is 1, isGdprRequired() holds
		// and the region code is not 5. If no consent is stored, No is preselected; otherwise
		// selectedIndex keeps its earlier value.
		if (SaveData.maxLevel == 1 && game.getPlatform().isGdprRequired()
				&& game.getPlatform().getRegionCode() != 5) {
			state = MenuScreen.MenuState.GDPR;
		}

		if (state == MenuScreen.MenuState.GDPR && !SaveData.hasGdprConsent()) {
			selectedIndex = 2;
		}

		// Starting values put the cowboy just off the left edge at -155 and make the screen fully
		// black so the opening fade can run. They also clear any pending level and give a full 7 s
		// pause.
		elapsed = 0.0F;
		cowboyX = -155.0F;
		textHeight = 0.0F;
		menuOffset = 0.0F;
		scrollX = 0.0F;
		movingRight = true;
		accelerating = false;
		groundOffset = 0.0F;
		fadeAlpha = 1.0F;
		pendingLevel = -1;
		scrollSpeed = 0.0F;
		cowboyPaused = false;
		pauseTimer = 7.0F;
		// The walk cycle shows frames 0, 1, 2, 1 at 0.09 s each, looping every 0.36 s; the
		// left-facing cycle uses the flipped frames in the same order.
		walkAnim = new Animation();
		walkAnim.addFrame(SoundManager.heroWalk0, 0.09F);
		walkAnim.addFrame(SoundManager.heroWalk1, 0.09F);
		walkAnim.addFrame(SoundManager.heroWalk2, 0.09F);
		walkAnim.addFrame(SoundManager.heroWalk1, 0.09F);
		walkLeftAnim = new Animation();
		walkLeftAnim.addFrame(SoundManager.heroWalk0Flipped, 0.09F);
		walkLeftAnim.addFrame(SoundManager.heroWalk1Flipped, 0.09F);
		walkLeftAnim.addFrame(SoundManager.heroWalk2Flipped, 0.09F);
		walkLeftAnim.addFrame(SoundManager.heroWalk1Flipped, 0.09F);
		signAnim = new Animation();
		signAnim.addFrame(SoundManager.heroHat1, 0.09F);
		signAnim.addFrame(SoundManager.heroHat2, 0.09F);
		// The textures must be chosen before draw() runs, because it reads all five.
		applyWorldTheme();
		setupViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The banner is shown only when the menu opens on Title and ads are enabled; opening on
		// the consent panel hides it.
		if (SaveData.areAdsEnabled() && state == MenuScreen.MenuState.Title) {
			game.getPlatform().showBanner(1);
		} else {
			game.getPlatform().hideBanner(1);
		}

	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void resume() {
		SoundManager.resumeMusic();
	}

	@Override
	public void resize(int x, int y) {
		setupViewport(x, y);
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Needs setupViewport() to have run, since it creates both objects.
		batch.dispose();
		shapeRenderer.dispose();
	}

	public void draw() {
		// Paints back to front: the far backdrop, the near backdrop, the bush row and the cowboy,
		// then the panel for the current state, with the fade overlay on top.
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();

		// Each pass draws a tile pair 853 units apart, so each step of 1706 covers both tiles; the
		// far layer is offset by half of scrollX for parallax.
		for (float i = -50.0F; i <= Game.VIEW_WIDTH + 1656; i += 1706.0F) {
			batch.draw(backTile, i + scrollX / 2.0F, 0.0F);
			batch.draw(backTileAlt, i + scrollX / 2.0F + 853.0F, 0.0F);
		}

		for (float i = -50.0F; i <= Game.VIEW_WIDTH + 1656; i += 1706.0F) {
			batch.draw(frontTile, i + scrollX, 0.0F);
			batch.draw(frontTileAlt, i + scrollX + 853.0F, 0.0F);
		}

		// Bushes start one tile left of the view, so shifting by groundOffset in -80..80 leaves no
		// gap.
		for (int i = -80; i < Game.VIEW_WIDTH + 80; i += 80) {
			batch.draw(bushTexture, i + groundOffset, 400.0F, 80.0F, 80.0F);
		}

		// When paused, the cowboy stands on the first walk frame with the still hat frame and the
		// share bubble. When walking he uses the animations, with the hat shifted to +30 when
		// facing left.
		if (cowboyPaused) {
			batch.draw(SoundManager.heroWalk0, cowboyX, 240.0F, 160.0F, 160.0F);
			batch.draw(SoundManager.heroHat2, 15.0F + cowboyX, 238.0F, 116.0F, 64.0F);
			batch.draw(SoundManager.speechShare, 120.0F + cowboyX, 200.0F);
		} else if (movingRight) {
			batch.draw(walkAnim.getFrame(), cowboyX, 240.0F, 160.0F, 160.0F);
			batch.draw(signAnim.getFrame(), 15.0F + cowboyX, 238.0F, 116.0F, 64.0F);
		} else {
			batch.draw(walkLeftAnim.getFrame(), cowboyX, 240.0F, 160.0F, 160.0F);
			batch.draw(signAnim.getFrame(), cowboyX + 30.0F, 238.0F, 116.0F, 64.0F);
		}

		batch.end();
		switch (state) {
			case Title :
				drawTitle(0.0F);
				break;
			case Options :
				drawOptions(0.0F);
				break;
			case Credits :
				drawCredits();
				break;
			case Scores :
				drawScores();
				break;
			case LevelSelect :
				drawLevelSelect();
				break;
			case GDPR :
				drawGdprScreen();
		}

		// Skipped at 0, so no blend pass runs once the opening fade has finished.
		if (fadeAlpha != 0.0F) {
			Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0.0F, 0.0F, 0.0F, fadeAlpha);
			shapeRenderer.rect(0.0F, 0.0F, Game.VIEW_WIDTH, Game.VIEW_HEIGHT);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}

	}

	public void update(float timeDelta) {
		// Order matters: the fade and level launch run first, then cowboy motion, touch gestures
		// and global keys, and finally the per-state handler, so every step reads the same event
		// lists before they are cleared.
		elapsed += timeDelta;
		if (elapsed < 2.0F) {
			// The opening fade loses 1 per second, so it clears in the first second after show().
			fadeAlpha -= timeDelta;
		}

		if (pendingLevel > -1) {
			// The fade-out gains 2 per second; if it starts within the first 2 s, the opening fade
			// cancels half of that, for a net gain of 1 per second.
			fadeAlpha += timeDelta * 2.0F;
		}

		if (fadeAlpha < 0.0F) {
			fadeAlpha = 0.0F;
		}

		if (fadeAlpha > 1.0F) {
			fadeAlpha = 1.0F;
		}

		// Exact equality is reached because the clamp above sets fadeAlpha to 1.0. Levels 1, 11,
		// 21, 31 and 41 open LevelScreen2 with World1 to World5, 51 opens it with TheEnd, and any
		// other level opens LevelScreen.
		if (pendingLevel > -1 && fadeAlpha == 1.0F) {
			SoundManager.stopMusic();
			game.getPlatform().hideBanner(1);
			switch (SaveData.currentLevel) {
				case 1 :
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World1));
					break;
				case 11 :
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World2));
					break;
				case 21 :
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World3));
					break;
				case 31 :
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World4));
					break;
				case 41 :
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.World5));
					break;
				case 51 :
					game.setScreen(new LevelScreen2(game, LevelScreen2.Level.TheEnd));
					break;
				default :
					game.setScreen(new LevelScreen(game));
			}
		}

		// pauseTimer counts down only while the cowboy is paused, so each pause lasts 7 s in total.
		// There is no pause on the consent screen.
		if (cowboyX > Game.VIEW_WIDTH - 275 && movingRight && pauseTimer > 0.0F
				&& state != MenuScreen.MenuState.GDPR) {
			cowboyPaused = true;
			pauseTimer -= timeDelta;
		} else {
			cowboyPaused = false;
		}

		// While paused, the speed decays by 50 per second toward 0 and snaps to 0 within ±0.5, so
		// the cowboy glides to a stop.
		if (cowboyPaused) {
			if (scrollSpeed > 0.5D) {
				scrollSpeed -= 50.0F * timeDelta;
			} else if (scrollSpeed < -0.5D) {
				scrollSpeed += 50.0F * timeDelta;
			} else {
				scrollSpeed = 0.0F;
			}
		} else {
			// Walking right, the speed falls by 30 per second until it reaches -10; past that, the
			// else branch adds 30 per second back, so it hovers near -10. Walking left, it rises
			// to 10.
			if (movingRight && scrollSpeed > -10.0F) {
				scrollSpeed -= 30.0F * timeDelta;
			} else if (scrollSpeed < 10.0F) {
				scrollSpeed += 30.0F * timeDelta;
			}

			// The animations only advance while walking, so the paused cowboy keeps a still pose.
			walkLeftAnim.update(timeDelta);
			walkAnim.update(timeDelta);
			signAnim.update(timeDelta);
		}

		// Movement is per frame, not scaled by timeDelta. At speed -10, one frame moves the cowboy
		// 5 units right, the bushes 5 units left and scrollX 2.5 left, so the far layer moves
		// 1.25.
		scrollX += scrollSpeed / 4.0F;
		groundOffset += scrollSpeed / 2.0F;
		cowboyX -= scrollSpeed / 2.0F;
		// The cowboy walks off the right edge, turns, walks back past -160, then turns right again
		// with a fresh 7 s pause.
		if (movingRight && cowboyX > Game.VIEW_WIDTH) {
			movingRight = false;
		}

		if (!movingRight && cowboyX < -160.0F) {
			movingRight = true;
			pauseTimer = 7.0F;
		}

		if (groundOffset > 80.0F) {
			groundOffset = 0.0F;
		}

		if (groundOffset < -80.0F) {
			groundOffset = 0.0F;
		}

		List<Hotspot> hotspots = game.getInput().getTouchEvents();

		for (Hotspot touch : hotspots) {
			if (touch.kind == 2) {
				// A kind 2 touch on the cowboy's wider area while he is paused asks the platform
				// for an ad.
				if (touch.hitTest(cowboyX, 100.0F, 240, 400) && cowboyPaused) {
					game.getPlatform().showAd();
				}

				// Tapping the cowboy repeatedly unlocks every level
				if (touch.hitTest(cowboyX, 230.0F, 120, 70)) {
					// Six taps in a row, starting from 0, reach the unlock; any key that breaks
					// the sequence resets the same counter. maxLevel is set here without a call to
					// SaveData.save().
					++cheatStep;
					if (cheatStep > 5) {
						cheatStep = 0;
						SoundManager.playSoundEffect(SoundManager.sndfxAchieve);
						SaveData.maxLevel = 51;
					}
				}
			}
		}

		List<KeyAction> keyEvents = game.getInput().getKeyEvents();

		int code;
		for (KeyAction event : keyEvents) {
			// The key sequence 1, 1, 2, 2, 3, 4, 3, 4, 5, 6 also unlocks every level
			if (event.type == 1) {
				code = event.value;
				// Each step needs the matching value at the matching count, and any other pressed
				// value resets the counter to 0 without counting. Example: pressing value 1 three
				// times leaves the counter at 0, not 1.
				if (code == 1 && cheatStep == 0) {
					++cheatStep;
				} else if (code == 1 && cheatStep == 1) {
					++cheatStep;
				} else if (code == 2 && cheatStep == 2) {
					++cheatStep;
				} else if (code == 2 && cheatStep == 3) {
					++cheatStep;
				} else if (code == 3 && cheatStep == 4) {
					++cheatStep;
				} else if (code == 4 && cheatStep == 5) {
					++cheatStep;
				} else if (code == 3 && cheatStep == 6) {
					++cheatStep;
				} else if (code == 4 && cheatStep == 7) {
					++cheatStep;
				} else if (code == 5 && cheatStep == 8) {
					++cheatStep;
				} else if (code == 6 && cheatStep == 9) {
					++cheatStep;
					SoundManager.playSoundEffect(SoundManager.sndfxAchieve);
					SaveData.maxLevel = 51;
				} else {
					cheatStep = 0;
				}
			}

			// Value 19 quits the app from Title; in any other state it returns to Title with the
			// first row highlighted.
			if (event.type == 1 && event.value == 19) {
				if (state == MenuScreen.MenuState.Title) {
					Gdx.app.exit();
					System.exit(0);
				} else {
					state = MenuScreen.MenuState.Title;
					selectedIndex = 1;
				}
			}

			// Fullscreen toggles on the press (type 1) only, like the checks above.
			code = event.value;
			// The windowed size is a fixed 800 by 600, not the size the window had before going
			// fullscreen.
			if (event.type == 1 && code == 98) {
				fullscreen ^= true;
				if (fullscreen) {
					Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
				} else {
					Gdx.graphics.setWindowedMode(800, 600);
				}
			}
		}

		// The counter is past 8 only after the value 5 at step 8 of the sequence has matched; from
		// then on the key list fetched from the input is cleared before the state handler runs.
		if (cheatStep > 8) {
			game.getInput().getKeyEvents().clear();
		}

		switch (state) {
			case Title :
				handleTitleInput(hotspots, keyEvents);
				break;
			case Options :
				handleOptionsInput(hotspots, keyEvents);
				break;
			case Credits :
				updateCredits(hotspots, timeDelta);
				break;
			case Scores :
				updateScores(hotspots, timeDelta);
				break;
			case LevelSelect :
				handleLevelSelectInput(hotspots, keyEvents);
				break;
			case GDPR :
				handleGdprInput(hotspots, keyEvents);
		}

		// Must stay last, because every step above reads this frame's touch and key lists.
		game.getInput().clearEvents();
	}

	/**
	 * Picks the five backdrop textures for SaveData.getWorld(); world 1 and any value outside 2..5
	 * use the world-1 set. Called from show() and each time LevelSelect changes the level.
	 */
	void applyWorldTheme() {
		int world = SaveData.getWorld();
		switch (world) {
			case 1 :
			default :
				frontTile = SoundManager.backW1F;
				frontTileAlt = SoundManager.backW1FFlipped;
				backTile = SoundManager.backW1B;
				backTileAlt = SoundManager.backW1BFlipped;
				bushTexture = SoundManager.tileW1Floor2;
				break;
			case 2 :
				frontTile = SoundManager.backW2F;
				frontTileAlt = SoundManager.backW2FFlipped;
				backTile = SoundManager.backW2B;
				backTileAlt = SoundManager.backW2BFlipped;
				bushTexture = SoundManager.tileW2Floor2;
				break;
			case 3 :
				frontTile = SoundManager.backW3F;
				frontTileAlt = SoundManager.backW3FFlipped;
				backTile = SoundManager.backW3B;
				backTileAlt = SoundManager.backW3BFlipped;
				bushTexture = SoundManager.tileW3Floor2;
				break;
			case 4 :
				frontTile = SoundManager.backW4F;
				frontTileAlt = SoundManager.backW4FFlipped;
				backTile = SoundManager.backW4B;
				backTileAlt = SoundManager.backW4BFlipped;
				bushTexture = SoundManager.tileW4Floor2;
				break;
			case 5 :
				frontTile = SoundManager.backW5F;
				frontTileAlt = SoundManager.backW5FFlipped;
				backTile = SoundManager.backW5B;
				backTileAlt = SoundManager.backW5BFlipped;
				bushTexture = SoundManager.tileW5Floor2;
		}
	}
}
