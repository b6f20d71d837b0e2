/*
 * Exercises SaveData's static settings: round-trip persistence through save and load, the
 * sound-mode cycle and its labels, insertion into the five-entry high-score table with six-digit
 * formatting, and the level limit in advanceLevel.
 */
package app.assets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Headless;
import app.assets.SaveData.SoundMode;
import org.junit.Before;
import org.junit.Test;

public class SaveDataTest {
    @Before
    public void setUp() {
        // SaveData's fields are static and shared with every other test, so each test starts from
        // one known state with the table 500..100.
        Headless.start();
        SaveData.soundMode = SoundMode.ALL_SOUND;
        SaveData.currentLevel = 1;
        SaveData.maxLevel = 1;
        SaveData.highScores = new int[] {500, 400, 300, 200, 100};
    }

    @Test
    public void loadRestoresWhatSaveStored() {
        SaveData.soundMode = SoundMode.SNDFX;
        SaveData.currentLevel = 7;
        SaveData.maxLevel = 12;
        SaveData.highScores = new int[] {9000, 800, 70, 6, 5};
        // Overwriting every field between save and load proves the asserted values come back from
        // storage and were not left behind in the fields.
        SaveData.save();
        SaveData.soundMode = SoundMode.MUSIC;
        SaveData.currentLevel = 2;
        SaveData.maxLevel = 3;
        SaveData.highScores = new int[] {1, 1, 1, 1, 1};
        SaveData.load();
        assertEquals(SoundMode.SNDFX, SaveData.soundMode);
        assertEquals(7, SaveData.currentLevel);
        assertEquals(12, SaveData.maxLevel);
        assertArrayEquals(new int[] {9000, 800, 70, 6, 5}, SaveData.highScores);
    }

    @Test
    public void toggleCyclesSoundModesAndReportsAllOff() {
        // The cycle runs ALL_SOUND, NO_SOUND, MUSIC, SNDFX and back to ALL_SOUND, and
        // toggleSoundMode returns true only on the step into NO_SOUND.
        assertEquals("SOUND ON", SaveData.getSoundModeLabel());
        assertTrue(SaveData.toggleSoundMode());
        assertEquals(SoundMode.NO_SOUND, SaveData.soundMode);
        assertEquals("SOUND OFF", SaveData.getSoundModeLabel());
        assertFalse(SaveData.toggleSoundMode());
        assertEquals("MUSIC ONLY", SaveData.getSoundModeLabel());
        assertFalse(SaveData.toggleSoundMode());
        assertEquals("SFX ONLY", SaveData.getSoundModeLabel());
        assertFalse(SaveData.toggleSoundMode());
        assertEquals(SoundMode.ALL_SOUND, SaveData.soundMode);
    }

    @Test
    public void addScoreKeepsTheTableDescendingAndFormatsSixDigits() {
        // 350 goes in at index 2 and pushes 100 off the end; 50 is below the lowest entry, so the
        // table stays the same.
        SaveData.addScore(350);
        assertArrayEquals(new int[] {500, 400, 350, 300, 200}, SaveData.highScores);
        SaveData.addScore(50);
        assertArrayEquals(new int[] {500, 400, 350, 300, 200}, SaveData.highScores);
        // 1234567 takes the top place and is shown by its last six digits, "234567"; the 500 below
        // it is zero-padded to "000500".
        SaveData.addScore(1234567);
        assertEquals("234567", SaveData.formatScore(0));
        assertEquals("000500", SaveData.formatScore(1));
    }

    @Test
    public void advanceLevelRaisesMaxLevelUpTo51() {
        // From level 4, maxLevel becomes 5. A lower current level never lowers it. At 51,
        // currentLevel still moves to 52, but maxLevel stays at 51.
        SaveData.currentLevel = 4;
        SaveData.advanceLevel();
        assertEquals(5, SaveData.maxLevel);
        SaveData.currentLevel = 1;
        SaveData.advanceLevel();
        assertEquals(5, SaveData.maxLevel);
        SaveData.currentLevel = 51;
        SaveData.maxLevel = 51;
        SaveData.advanceLevel();
        assertEquals(52, SaveData.currentLevel);
        assertEquals(51, SaveData.maxLevel);
    }
}
