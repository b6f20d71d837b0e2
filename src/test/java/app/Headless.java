/*
 * Gives tests a windowless libGDX by filling the static Gdx fields once, with a mocked GL20,
 * Graphics, Application and Input, the headless file and mock audio backends, and preferences kept
 * on disk. game() builds on that one shared Game and runs it long enough to finish loading.
 * levelGame() resets the static player state that tests change. frames() and show() drive it a
 * frame at a time. Every test class shares this state through statics, so start() must run before
 * any Gdx use, and tests must undo what they change.
 */
package app;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import app.core.Game;
import app.desktop.DesktopPlatform;
import app.screen.LevelScreen;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.io.File;
import java.nio.IntBuffer;
import org.mockito.stubbing.Answer;

/**
 * Test support: libGDX without a window. Gdx.gl is a mock that answers just enough for
 * SpriteBatch, ShapeRenderer, BitmapFont and Texture to build; the files are the real class-path
 * assets, preferences live in target/test-prefs, and every frame lasts 1/60 s.
 */
public final class Headless {
    /**
     * The one Game for every test in the JVM, built lazily by game(), so the costly asset load
     * happens once.
     */
    private static Game game;

    private Headless() {
    }

    /** Sets up Gdx once. */
    public static synchronized void start() {
        // A non-null Gdx.app means start() has already run, so repeated calls leave the existing
        // mocks and any fields a test has swapped untouched.
        if (Gdx.app != null) {
            return;
        }
        // libGDX's native libraries are loaded before any class that calls into them is built.
        GdxNativesLoader.load();
        GL20 gl = mock(GL20.class);
        // Unstubbed int methods on a Mockito mock return 0, so these stubs hand out the handle 1
        // for every shader, program, buffer and texture instead.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenBuffer()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        // Every active attribute and uniform query answers with one fixed name, whatever index is
        // asked for.
        when(gl.glGetActiveAttrib(anyInt(), anyInt(), any(), any())).thenReturn("a_position");
        when(gl.glGetActiveUniform(anyInt(), anyInt(), any(), any())).thenReturn("u_projTrans");
        // Writes 1 into slot 0 of the IntBuffer passed as the third argument, so every shader and
        // program status query reads back as 1.
        Answer<Void> one = call -> {
            ((IntBuffer) call.getArgument(2)).put(0, 1);
            return null;
        };
        doAnswer(one).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(one).when(gl).glGetProgramiv(anyInt(), anyInt(), any());

        Graphics graphics = mock(Graphics.class);
        when(graphics.getGL20()).thenReturn(gl);
        // 800 x 600 matches the size that game() and the tests pass to resize.
        when(graphics.getWidth()).thenReturn(800);
        when(graphics.getHeight()).thenReturn(600);
        // A fixed step makes frame counts into time: 60 frames are one second, so 61 frames clear
        // a one-second delay.
        when(graphics.getDeltaTime()).thenReturn(1 / 60f);

        Application app = mock(Application.class);
        when(app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
        // The path is relative to the working directory, and every preferences name maps to this
        // one object, so saved data outlives a single test.
        HeadlessPreferences prefs = new HeadlessPreferences(
                new HeadlessFileHandle(new File("target/test-prefs"), Files.FileType.Absolute));
        when(app.getPreferences(anyString())).thenReturn(prefs);

        Gdx.app = app;
        Gdx.graphics = graphics;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.files = new HeadlessFiles();
        Gdx.audio = new MockAudio();
        Gdx.input = mock(Input.class);
    }

    /**
     * The game started as the launcher starts it, run through LoadingScreen once, so every asset
     * is loaded; later calls return the same game.
     */
    public static synchronized Game game() {
        start();
        if (game == null) {
            // 7 * 60 frames give 7 s of game time for the loading screen to finish and hand over
            // to the menu.
            game = new Game(new DesktopPlatform());
            game.create();
            game.resize(800, 600);
            frames(game, 7 * 60);
        }
        return game;
    }

    /** The game with no input pending and a fresh player's lives, score, hearts, coins and hat. */
    public static Game levelGame() {
        Game g = game();
        // Events left in the shared recorder by an earlier test would otherwise reach the next
        // screen.
        g.getInput().clearEvents();
        // These LevelScreen fields are static and outlive the screen, so each test starts from 3
        // lives, no score, hearts or coins, and the hat on.
        LevelScreen.lives = 3;
        LevelScreen.score = 0;
        LevelScreen.hearts = 0;
        LevelScreen.coins = 0;
        LevelScreen.playerBig = true;
        return g;
    }

    /** Runs the game for n frames of 1/60 s. */
    public static void frames(Game game, int n) {
        // Each render advances the game by the stubbed delta of 1/60 s.
        for (int i = 0; i < n; i++) {
            game.render();
        }
    }

    /** Shows the screen, as setScreen does, and returns it. */
    public static <T extends Screen> T show(T screen) {
        // Goes through game(), so calling show() also sets up Gdx and the shared game.
        game().setScreen(screen);
        return screen;
    }
}
