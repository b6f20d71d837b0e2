/*
 * Keeps the sound mode, a five-entry high-score table and level progress in static fields shared
 * by all callers, and mirrors them in a preferences store. load copies any stored values over the
 * defaults, while toggleSoundMode, addScore and advanceLevel each write every field back through
 * save. The consent and ad flags live only in the store, not in fields.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SaveData {
    public static SoundMode soundMode = SoundMode.ALL_SOUND;
    public static int[] highScores = new int[] { 500, 400, 300, 200, 100 };
    public static int currentLevel = 1;
    public static int maxLevel = 1;
    /**
     * Fetched when the class is first used, so Gdx.app must already be set up by then.
     */
    static private Preferences prefs = Gdx.app.getPreferences("com.nellyfish.davedangerous");

    public static String getSoundModeLabel() {
        switch(SaveData.soundMode) {
            case ALL_SOUND: return "SOUND ON";
            case SNDFX: return "SFX ONLY";
            case MUSIC: return "MUSIC ONLY";
            default: return "SOUND OFF";
        }
    }

    // returns true when all sound is now off
    public static boolean toggleSoundMode() {
        // Cycles ALL_SOUND to NO_SOUND to MUSIC to SNDFX and back to ALL_SOUND; the default branch
        // is what handles NO_SOUND.
        switch (SaveData.soundMode) {
            default: SaveData.soundMode = SoundMode.MUSIC; break;
            case MUSIC: SaveData.soundMode = SoundMode.SNDFX; break;
            case SNDFX: SaveData.soundMode = SoundMode.ALL_SOUND; break;
            case ALL_SOUND: SaveData.soundMode = SoundMode.NO_SOUND; break;
        }
        save();
        return SaveData.soundMode == SoundMode.NO_SOUND;
    }

    // inserts the value into the descending high-score table
    public static void addScore(int value) {
        // With the default table, adding 350 first beats 300 at i=2, so 300 and 200 shift down,
        // 100 drops off, giving 500,400,350,300,200. Ties go below the existing equal score, and a
        // value not above the last entry changes nothing, though save still runs.
        for (int i=0; i<5; ++i) {
            if (SaveData.highScores[i] < value) {
                for (int j=4; j>i; --j) SaveData.highScores[j] = SaveData.highScores[j-1];
                SaveData.highScores[i] = value;
                break;
            }
        }
        save();
    }

    public static int getWorld() {
        // Levels fall into bands of ten: 1 to 10 is world 1, 11 to 20 world 2, and so on up to 50.
        if (SaveData.currentLevel < 11) return 1;
        else if (SaveData.currentLevel < 21) return 2;
        else if (SaveData.currentLevel < 31) return 3;
        else if (SaveData.currentLevel < 41) return 4;
        else if (SaveData.currentLevel < 51) return 5;
        return 3;
    }

    public static String formatScore(int rank) {
        // Left-pads to six digits, e.g. 1234 becomes "0000001234" and then "001234"; rank must be
        // 0 to 4.
        String value = "000000" + highScores[rank];
        return value.substring(value.length() - 6);
    }

    public static boolean hasGdprConsent() {
        // An absent key reads as true.
        return prefs.getBoolean("com.nellyfish.davedangerous.gdpr_consent", true);
    }

    public static boolean areAdsEnabled() {
        return prefs.getBoolean("com.nellyfish.davedangerous.includeads", true);
    }

    public static void advanceLevel() {
        ++currentLevel;
        // currentLevel itself is not capped, but maxLevel is raised only while the new level is 51
        // or less.
        if (currentLevel > maxLevel && currentLevel < 52) maxLevel = currentLevel;
        save();
    }

    /**
     * Each key is read only if present, so a fresh store keeps the field defaults; the sound mode
     * is stored as the enum name, and valueOf throws IllegalArgumentException if the stored text
     * matches no constant.
     */
    public static void load() {
        // get previous settings from store
        if (prefs.contains("com.nellyfish.davedangerous.soundmode"))
            soundMode = SoundMode.valueOf(prefs.getString("com.nellyfish.davedangerous.soundmode"));
        if (prefs.contains("com.nellyfish.davedangerous.currentlevel"))
            currentLevel = prefs.getInteger("com.nellyfish.davedangerous.currentlevel");
        if (prefs.contains("com.nellyfish.davedangerous.levelselect"))
            maxLevel = prefs.getInteger("com.nellyfish.davedangerous.levelselect");
        if (prefs.contains("com.nellyfish.davedangerous.score1"))
            highScores[0] = prefs.getInteger("com.nellyfish.davedangerous.score1");
        if (prefs.contains("com.nellyfish.davedangerous.score2"))
            highScores[1] = prefs.getInteger("com.nellyfish.davedangerous.score2");
        if (prefs.contains("com.nellyfish.davedangerous.score3"))
            highScores[2] = prefs.getInteger("com.nellyfish.davedangerous.score3");
        if (prefs.contains("com.nellyfish.davedangerous.score4"))
            highScores[3] = prefs.getInteger("com.nellyfish.davedangerous.score4");
        if (prefs.contains("com.nellyfish.davedangerous.score5"))
            highScores[4] = prefs.getInteger("com.nellyfish.davedangerous.score5");
    }

    public static void save() {
        // save current settings to preferences
        prefs.putString("com.nellyfish.davedangerous.soundmode", soundMode.toString());
        prefs.putInteger("com.nellyfish.davedangerous.currentlevel", currentLevel);
        prefs.putInteger("com.nellyfish.davedangerous.levelselect", maxLevel);
        prefs.putInteger("com.nellyfish.davedangerous.score1", highScores[0]);
        prefs.putInteger("com.nellyfish.davedangerous.score2", highScores[1]);
        prefs.putInteger("com.nellyfish.davedangerous.score3", highScores[2]);
        prefs.putInteger("com.nellyfish.davedangerous.score4", highScores[3]);
        prefs.putInteger("com.nellyfish.davedangerous.score5", highScores[4]);
        // The puts above stay pending until this flush persists them.
        prefs.flush();
    }

    public static void setGdprConsent(boolean consent) {
        prefs.putBoolean("com.nellyfish.davedangerous.gdpr_consent", consent);
        // Flushed at once, since this setter does not go through save.
        prefs.flush();
    }

    public enum SoundMode { MUSIC, SNDFX, ALL_SOUND, NO_SOUND }
}
