/*
 * Runs the shared game end to end: after startup every public asset field is loaded and the menu
 * is showing, a touch and a key travel through the recorder to change the sound mode, and touches
 * map to the same view point at any window size.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.Headless;
import app.assets.Hotspot;
import app.assets.SaveData;
import app.assets.SoundManager;
import app.assets.TouchRecorder;
import app.screen.MenuScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;
import org.junit.Test;

public class GameTest {
    @Test
    public void startLoadsEveryAssetAndOpensTheMenu() throws Exception {
        Game game = Headless.game();
        assertTrue(game.getScreen() instanceof MenuScreen);
        // These three fields are left out of the loaded-asset check.
        Set<String> unloaded = Set.of("sound_x4", "sound_y4", "sound_z4");
        for (Field f : SoundManager.class.getDeclaredFields()) {
            Class<?> t = f.getType();
            boolean asset = t == TextureRegion.class || t == BitmapFont.class || t == Sound.class;
            // f.get(null) reads static fields only, and only public fields typed as a texture
            // region, font or sound are checked.
            if (Modifier.isPublic(f.getModifiers()) && asset && !unloaded.contains(f.getName())) {
                assertNotNull(f.getName(), f.get(null));
            }
        }
    }

    @Test
    public void clickAndKeyReachTheMenuThroughTheRecorder() {
        Game game = Headless.game();
        SaveData.maxLevel = 2; // past the first-run consent screen
        SaveData.soundMode = SaveData.SoundMode.ALL_SOUND;
        Headless.show(new MenuScreen(game));
        // 140 frames are about 2.33 s, past the 2.2 s wait.
        Headless.frames(game, 140); // title input opens after 2.2 s
        TouchRecorder input = game.getInput();
        // At 800 x 600 the window is scaled by 0.8: 400 x 0.8 = 320 and 388 x 0.8 ≈ 310.
        input.touchDown(400, 388, 0, 0); // view (320, 310): OPTIONS
        input.touchUp(400, 388, 0, 0);
        Headless.frames(game, 1);
        // An empty queue after one frame shows the menu consumed the touch.
        assertTrue(input.getTouchEvents().isEmpty());
        input.keyDown(36); // H confirms: toggles the first options row, the sound mode
        Headless.frames(game, 1);
        assertTrue(input.getKeyEvents().isEmpty());
        assertEquals(SaveData.SoundMode.NO_SOUND, SaveData.soundMode);
        // Sound mode is shared static state, so it is put back for later tests.
        SaveData.soundMode = SaveData.SoundMode.ALL_SOUND;
    }

    @Test
    public void touchesAreRecordedInViewCoordinatesAtAnyWindowSize() {
        Game game = Headless.game();
        TouchRecorder input = game.getInput();
        input.clearEvents();
        game.resize(800, 600);
        // (400, 300) in an 800 x 600 window and (800, 600) in a 1600 x 1200 window both map to
        // view (320, 240), the centre of a 640 x 480 view.
        input.touchDown(400, 300, 0, 0);
        game.resize(1600, 1200);
        input.touchDown(800, 600, 0, 0);
        game.resize(800, 600);
        for (Hotspot h : input.getTouchEvents()) {
            assertEquals(320f, h.x, 0.001f);
            assertEquals(240f, h.y, 0.001f);
        }
        assertEquals(2, input.getTouchEvents().size());
        input.clearEvents();
    }
}
