/*
 * Sets up the game at start: it widens the view to the window's aspect, loads saved progress, and
 * installs a TouchRecorder as the input processor. The recorder maps window pixels to view units.
 * Then it opens the loading screen. After that, resize keeps the input scale current, and render
 * disposes a screen once another screen has replaced it during a frame. Screens reach the shared
 * recorder and the platform through getInput and getPlatform.
 */
package app.core;

import app.assets.SaveData;
import app.assets.TouchRecorder;
import app.screen.LoadingScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * The game: it loads the saved progress, records input and shows one screen at a time. Screens
 * draw in a view VIEW_HEIGHT high whose width follows the window's aspect at start.
 */
public class Game extends com.badlogic.gdx.Game {
    /**
     * Not final: create overwrites it once, so anything that reads it before create sees 640.
     */
    public static int VIEW_WIDTH = 640;
    public static final int VIEW_HEIGHT = 480;

    private final Platform platform;
    private TouchRecorder input;

    public Game(Platform platform) {
        this.platform = platform;
    }

    @Override
    public void create() {
        if (Gdx.graphics.getHeight() > 0) {
            // Example: an 800 x 600 window gives 480 * 800 / 600 = 640, and a 1920 x 1080 window
            // gives round(853.33) = 853. A zero height skips this step, which would otherwise
            // divide by zero.
            VIEW_WIDTH = Math.round(VIEW_HEIGHT * Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight());
        }
        SaveData.load();
        // Built at scale 1, 1 and rescaled on the next line, which must come after VIEW_WIDTH is
        // set because setInputScale divides by it.
        input = new TouchRecorder(1, 1);
        setInputScale(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.input.setInputProcessor(input);
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void resize(int width, int height) {
        setInputScale(width, height);
        // The scale changes before super.resize passes the new size on to the current screen.
        super.resize(width, height);
    }

    /**
     * A screen that opened another during its frame is done with once that frame ends, and is
     * disposed then.
     */
    @Override
    public void render() {
        Screen shown = getScreen();
        super.render();
        // Comparing the screen before and after super.render shows whether it changed this frame.
        // Disposing only afterwards keeps the old screen alive while its own render call is still
        // running.
        if (shown != null && getScreen() != shown) {
            shown.dispose();
        }
    }

    /** Window pixels per view unit, so that touches are recorded in view coordinates. */
    private void setInputScale(int width, int height) {
        if (width > 0 && height > 0) {
            // Example: an 800 x 600 window with a 640 x 480 view gives a scale of 1.25 on each
            // axis.
            input.setScale(width / (float) VIEW_WIDTH, height / (float) VIEW_HEIGHT);
        }
    }

    public TouchRecorder getInput() {
        return input;
    }

    public Platform getPlatform() {
        return platform;
    }
}
