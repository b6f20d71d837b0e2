/*
 * Drives MenuScreen through a headless Game with simulated taps, key presses and frame steps, then
 * checks the menu's private state, the current screen, SaveData and mocked graphics calls. open
 * builds and shows a fresh menu, tap and key inject input and step a few frames, and field and
 * state read private members by reflection. SaveData is static and shared between tests, so reset
 * restores it before each one. Tests that need a spied Platform must replace game before calling
 * open, because the menu is built from that game.
 */
package app.screen;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import app.Headless;
import app.assets.SaveData;
import app.core.Game;
import app.core.Platform;
import app.desktop.DesktopPlatform;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import org.junit.Before;
import org.junit.Test;

public class MenuScreenTest {
    private Game game = Headless.game();
    private MenuScreen menu;

    @Before
    public void reset() {
        // These are the defaults every test starts from; tests that need the first-run paths lower
        // maxLevel to 1 or clear consent themselves.
        SaveData.maxLevel = 2;
        SaveData.currentLevel = 1;
        SaveData.soundMode = SaveData.SoundMode.ALL_SOUND;
        SaveData.setGdprConsent(true);
    }

    /** Shows a new menu and runs it for the given seconds. */
    private void open(int seconds) {
        menu = new MenuScreen(game);
        game.setScreen(menu);
        // Frames are stepped at 60 per second, so open(3) runs 180 frames and open(0) runs none.
        Headless.frames(game, seconds * 60);
    }

    /** A tap at a point in view coordinates, then a few frames. */
    private void tap(int viewX, int viewY) {
        // View coordinates are scaled by 1.25 into touch coordinates, so (320, 240) is sent as
        // (400, 300).
        int x = Math.round(viewX * 1.25f), y = Math.round(viewY * 1.25f);
        game.getInput().touchDown(x, y, 0, 0);
        game.getInput().touchUp(x, y, 0, 0);
        Headless.frames(game, 2);
    }

    private void key(int code) {
        game.getInput().keyDown(code);
        Headless.frames(game, 1);
    }

    /**
     * Looks only at fields declared on the object's own runtime class, not inherited ones; a
     * missing field becomes an AssertionError, so the test fails rather than erroring.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String state() {
        return field(menu, "state").toString();
    }

    @Test
    public void startOnAFirstGameFadesIntoTheWorldOneIntro() {
        open(3);
        // With only the first level unlocked, the centre tap is expected to start play rather than
        // open level select.
        SaveData.maxLevel = 1;
        tap(320, 240);
        // The screen does not switch at once; the menu stays current until the 40 frames below
        // have run.
        assertSame(menu, game.getScreen());
        Headless.frames(game, 40);
        assertTrue(game.getScreen() instanceof LevelScreen2);
        assertEquals(LevelScreen2.Level.World1, field(game.getScreen(), "level"));
    }

    @Test
    public void titleInputIsIgnoredDuringTheLogoIntro() {
        open(2);
        // Two seconds into the logo intro this tap on OPTIONS is dropped; after 20 more frames the
        // same tap is taken.
        tap(320, 310);
        assertEquals("Title", state());
        Headless.frames(game, 20);
        tap(320, 310);
        assertEquals("Options", state());
    }

    @Test
    public void soundRowCyclesTheSoundModeAndSavesIt() {
        open(3);
        tap(320, 310);
        // In Options the row at y 250 cycles the sound mode: ALL_SOUND goes to SOUND OFF, then to
        // MUSIC ONLY.
        tap(320, 250);
        assertEquals("SOUND OFF", SaveData.getSoundModeLabel());
        tap(320, 250);
        assertEquals("MUSIC ONLY", SaveData.getSoundModeLabel());
        // Overwriting the in-memory mode and reloading shows that the change was saved, not just
        // held in the field.
        SaveData.soundMode = SaveData.SoundMode.ALL_SOUND;
        SaveData.load();
        assertEquals(SaveData.SoundMode.MUSIC, SaveData.soundMode);
    }

    @Test
    public void optionRowsLeadToCreditsAdSettingsAndBack() {
        open(3);
        tap(320, 310);
        // Options rows by y are 250 sound, 310 credits, 370 ad settings and 430 back; both back
        // and ESCAPE return to Title.
        tap(320, 430);
        assertEquals("Title", state());
        tap(320, 310);
        key(Keys.ESCAPE);
        assertEquals("Title", state());
        tap(320, 310);
        tap(320, 370);
        assertEquals("GDPR", state());
        key(Keys.ESCAPE);
        tap(320, 310);
        tap(320, 310);
        assertEquals("Credits", state());
        Headless.frames(game, 120);
        assertEquals("Credits", state());
        // Credits must last at least 120 frames and then return to Title on their own; the loop is
        // capped at one minute of frames, so a stuck state fails the assertion instead of hanging.
        int frames = 0;
        while (state().equals("Credits") && frames++ < 60 * 60) Headless.frames(game, 1);
        assertEquals("Title", state());
    }

    @Test
    public void topScoresScrollThenReturnToTheTitle() {
        open(3);
        // On the title, y 370 opens the top scores, which end the same way as the credits above.
        tap(320, 370);
        assertEquals("Scores", state());
        Headless.frames(game, 120);
        assertEquals("Scores", state());
        int frames = 0;
        while (state().equals("Scores") && frames++ < 60 * 60) Headless.frames(game, 1);
        assertEquals("Title", state());
    }

    @Test
    public void firstRunAsksForAdConsentBeforeTheTitle() {
        SaveData.maxLevel = 1;
        // Without consent the menu opens on its consent page; there y 310 accepts and y 370
        // declines, and both lead on to Title.
        SaveData.setGdprConsent(false);
        open(1);
        assertEquals("GDPR", state());
        tap(320, 310);
        assertTrue(SaveData.hasGdprConsent());
        assertEquals("Title", state());
        open(1);
        tap(320, 370);
        assertFalse(SaveData.hasGdprConsent());
        assertEquals("Title", state());
    }

    @Test
    public void privacyPolicyRowOpensThePolicy() {
        SaveData.maxLevel = 1;
        Platform platform = spy(new DesktopPlatform());
        // The spy replaces game before open, so both the new menu and the frame steps see the
        // stubbed platform.
        game = spy(game);
        doReturn(platform).when(game).getPlatform();
        open(1);
        // On the consent page, y 430 opens the policy through the platform and leaves the page
        // showing.
        tap(320, 430);
        verify(platform).openPrivacyPolicy();
        assertEquals("GDPR", state());
    }

    @Test
    public void regionFiveOptionKeysSkipTheAbsentAdSettingsRow() {
        Platform platform = spy(new DesktopPlatform());
        // Stubbed before open, so the menu sees region 5 from the start; with it the options hold
        // only sound, credits and back.
        doReturn(5).when(platform).getRegionCode();
        game = spy(game);
        doReturn(platform).when(game).getPlatform();
        open(3);
        key(Keys.DPAD_DOWN);
        key(Keys.H); // OPTIONS
        key(Keys.DPAD_DOWN);
        key(Keys.DPAD_DOWN);
        key(Keys.H); // the third row is BACK
        assertEquals("Title", state());
        key(Keys.DPAD_DOWN);
        key(Keys.H);
        for (int k : new int[] {Keys.DPAD_DOWN, Keys.DPAD_DOWN, Keys.DPAD_DOWN, Keys.DPAD_UP, Keys.H}) key(k);
        assertEquals("Credits", state()); // the selection stops at BACK, one up is CREDITS
    }

    @Test
    public void resizingOrLeavingTheMenuReleasesItsRenderers() {
        open(3);
        // verify needs Gdx.gl to be a Mockito mock; clearing drops the calls made while starting
        // up.
        clearInvocations(Gdx.gl);
        game.resize(800, 600);
        verify(Gdx.gl, times(2)).glDeleteProgram(anyInt()); // the old batch's and shape renderer's
        SaveData.maxLevel = 1;
        tap(320, 240);
        Headless.frames(game, 40);
        assertTrue(game.getScreen() instanceof LevelScreen2);
        // Counts accumulate from the clear, so 4 means that leaving the menu deleted two more
        // programs.
        verify(Gdx.gl, times(4)).glDeleteProgram(anyInt());
    }

    @Test
    public void levelSelectStepsWithWrapAroundAndStartsTheLevel() {
        SaveData.maxLevel = 12;
        SaveData.currentLevel = 12;
        open(3);
        tap(320, 240);
        assertEquals("LevelSelect", state());
        key(Keys.DPAD_RIGHT);
        // Right from 12, the highest unlocked level, wraps to 1 and left wraps back to 12; the two
        // rights below then give 1, then 2.
        assertEquals(1, SaveData.currentLevel);
        key(Keys.DPAD_LEFT);
        assertEquals(12, SaveData.currentLevel);
        key(Keys.DPAD_RIGHT);
        key(Keys.DPAD_RIGHT);
        // On level select, y 370 starts the chosen level; level 2 opens a plain LevelScreen, not
        // the LevelScreen2 intro.
        tap(320, 370);
        Headless.frames(game, 40);
        assertTrue(game.getScreen() instanceof LevelScreen);
        assertEquals(2, SaveData.currentLevel);
    }

    @Test
    public void aWorldsFirstLevelOpensItsIntro() {
        SaveData.maxLevel = 51;
        SaveData.currentLevel = 11;
        open(3);
        tap(320, 240);
        tap(320, 370);
        Headless.frames(game, 40);
        assertEquals(LevelScreen2.Level.World2, field(game.getScreen(), "level"));
    }

    @Test
    public void keySequenceUnlocksEveryLevelAndAWrongKeyResetsIt() {
        // The first three keys match the correct sequence, then LEFT comes where DOWN is due,
        // which resets progress; the remaining keys never make a full sequence, so maxLevel stays
        // 2.
        int[] wrong = {Keys.DPAD_UP, Keys.DPAD_UP, Keys.DPAD_DOWN, Keys.DPAD_LEFT, Keys.DPAD_DOWN,
            Keys.DPAD_LEFT, Keys.DPAD_RIGHT, Keys.DPAD_LEFT, Keys.DPAD_RIGHT, Keys.CONTROL_LEFT, Keys.ALT_LEFT};
        // No frames have run, so these keys arrive during the logo intro; the unlock is still
        // expected to count them.
        open(0);
        for (int k : wrong) game.getInput().keyDown(k);
        Headless.frames(game, 1);
        assertEquals(2, SaveData.maxLevel);
        int[] right = {Keys.DPAD_UP, Keys.DPAD_UP, Keys.DPAD_DOWN, Keys.DPAD_DOWN, Keys.DPAD_LEFT,
            Keys.DPAD_RIGHT, Keys.DPAD_LEFT, Keys.DPAD_RIGHT, Keys.CONTROL_LEFT, Keys.ALT_LEFT};
        for (int k : right) game.getInput().keyDown(k);
        Headless.frames(game, 1);
        assertEquals(51, SaveData.maxLevel);
    }

    @Test
    public void sixTapsOnTheCowboysSignUnlockEveryLevel() {
        open(4);
        for (int i = 1; i <= 6; i++) {
            assertEquals(2, SaveData.maxLevel);
            // The boxed Float is unboxed and then truncated to int before the 60-unit offset is
            // added.
            tap((int) (float) field(menu, "cowboyX") + 60, 265);
        }
        assertEquals(51, SaveData.maxLevel);
    }

    @Test
    public void f11PressAndReleaseTogglesFullscreenOnceAndBack() {
        open(1);
        clearInvocations(Gdx.graphics);
        pressAndRelease(Keys.F11);
        // The first press and release enters fullscreen once; the second only returns to an 800 by
        // 600 window, since the fullscreen call count stays at one.
        verify(Gdx.graphics).setFullscreenMode(any());
        verify(Gdx.graphics, never()).setWindowedMode(anyInt(), anyInt());
        pressAndRelease(Keys.F11);
        verify(Gdx.graphics).setFullscreenMode(any());
        verify(Gdx.graphics).setWindowedMode(800, 600);
    }

    private void pressAndRelease(int code) {
        game.getInput().keyDown(code);
        game.getInput().keyUp(code);
        Headless.frames(game, 1);
    }
}
