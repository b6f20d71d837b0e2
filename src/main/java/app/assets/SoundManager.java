/*
 * Holds the game's shared texture regions, sound effects and fonts as public static fields, and
 * controls one looping music track. The music methods share two private statics, musicTrack and
 * currentMusic: playMusic loads and starts a track, while pauseMusic, resumeMusic and stopMusic
 * act on whichever track it loaded last. At most one Music instance is held, because playMusic
 * disposes the previous one before creating the next. playMusic, resumeMusic and playSoundEffect
 * check SaveData.soundMode first, allowing music in ALL_SOUND or MUSIC and effects in ALL_SOUND or
 * SNDFX; pauseMusic and stopMusic act in any mode.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SoundManager {
    /**
     * The back regions come in five numbered sets, each with an F and a B region plus a Flipped
     * copy of each. No field in this class has an initializer, so every one is null until some
     * code assigns it.
     */
    public static TextureRegion backW1F;
    public static TextureRegion backW1FFlipped;
    public static TextureRegion backW1B;
    public static TextureRegion backW1BFlipped;
    public static TextureRegion backW2F;
    /**
     * The Sound fields are scattered among the regions but form one group of effects. Each can be
     * passed to playSoundEffect, which calls play on it directly, so a null Sound there throws
     * NullPointerException in the modes that allow effects.
     */
    public static Sound sndfxJump;

    public static TextureRegion backW2FFlipped;
    public static TextureRegion backW2B;
    public static TextureRegion backW2BFlipped;
    public static TextureRegion backW3F;
    public static TextureRegion backW3FFlipped;
    public static Sound sndfxCollect;

    public static TextureRegion backW3B;
    public static TextureRegion backW3BFlipped;
    public static TextureRegion backW4F;
    public static TextureRegion backW4FFlipped;
    public static TextureRegion backW4B;
    public static Sound sndfxHit;

    public static TextureRegion backW4BFlipped;
    public static TextureRegion backW5F;
    public static TextureRegion backW5FFlipped;
    public static TextureRegion backW5B;
    public static TextureRegion backW5BFlipped;
    public static Sound sndfxDead;

    /**
     * bad1 has walk frames 0 to 2, a Flipped copy of each, and three death regions: Die,
     * DieFlipped and DieFlippedY. bad2 and bad4 follow the same nine-region layout, and bad5
     * differs only in having DieFlippedAlt in place of DieFlippedY.
     */
    public static TextureRegion bad1Walk0;
    public static TextureRegion bad1Walk1;
    public static TextureRegion bad1Walk2;
    public static TextureRegion bad1Walk0Flipped;
    public static TextureRegion bad1Walk1Flipped;
    public static Sound sndfxEvilDead;

    public static TextureRegion bad1Walk2Flipped;
    public static TextureRegion bad1Die;
    public static TextureRegion bad1DieFlipped;
    public static TextureRegion bad1DieFlippedY;
    public static TextureRegion bad2Walk0;
    public static Sound sndfxShoot;

    public static TextureRegion bad2Walk1;
    public static TextureRegion bad2Walk2;
    public static TextureRegion bad2Walk0Flipped;
    public static TextureRegion bad2Walk1Flipped;
    public static TextureRegion bad2Walk2Flipped;
    public static Sound sndfxLevelWin;

    public static TextureRegion bad2Die;
    public static TextureRegion bad2DieFlipped;
    public static TextureRegion bad2DieFlippedY;
    /**
     * bad3 has five walk frames, 0 to 4, each with a Flipped copy, plus Walk4FlippedY and no Die
     * region; bad7 repeats that layout.
     */
    public static TextureRegion bad3Walk0;
    public static TextureRegion bad3Walk1;
    public static Sound sndfxLevelLose;

    public static TextureRegion bad3Walk2;
    public static TextureRegion bad3Walk3;
    public static TextureRegion bad3Walk4;
    public static TextureRegion bad3Walk0Flipped;
    public static TextureRegion bad3Walk1Flipped;
    public static Sound sndfxTime;

    public static TextureRegion bad3Walk2Flipped;
    public static TextureRegion bad3Walk3Flipped;
    public static TextureRegion bad3Walk4Flipped;
    public static TextureRegion bad3Walk4FlippedY;
    public static TextureRegion bad4Walk0;
    public static Sound sndfxAchieve;

    public static TextureRegion bad4Walk1;
    public static TextureRegion bad4Walk2;
    public static TextureRegion bad4Walk0Flipped;
    public static TextureRegion bad4Walk1Flipped;
    public static TextureRegion bad4Walk2Flipped;
    /**
     * BitmapFont is the type TextRenderer takes as a font. drawBigTextCentered uses bigFont and
     * drawSmallTextCentered uses smallFont.
     */
    public static BitmapFont bigFont;

    public static TextureRegion bad4Die;
    public static TextureRegion bad4DieFlipped;
    public static TextureRegion bad4DieFlippedY;
    public static TextureRegion bad5Walk0;
    public static TextureRegion bad5Walk1;
    public static BitmapFont smallFont;

    public static TextureRegion bad5Walk2;
    public static TextureRegion bad5Walk0Flipped;
    public static TextureRegion bad5Walk1Flipped;
    public static TextureRegion bad5Walk2Flipped;
    public static TextureRegion bad5Die;
    public static BitmapFont massiveFont;

    public static TextureRegion bad5DieFlipped;
    public static TextureRegion bad5DieFlippedAlt;
    /**
     * bad6 has a single walk frame and its Flipped copy, and bad6Walk0FlippedY is declared further
     * down beside the girl regions.
     */
    public static TextureRegion bad6Walk0;
    public static TextureRegion bad6Walk0Flipped;
    public static TextureRegion bad7Walk0;

    public static TextureRegion bad7Walk1;
    public static TextureRegion bad7Walk2;
    public static TextureRegion bad7Walk3;
    public static TextureRegion bad7Walk4;
    public static TextureRegion bad7Walk0Flipped;

    public static TextureRegion bad7Walk1Flipped;
    public static TextureRegion bad7Walk2Flipped;
    public static TextureRegion bad7Walk3Flipped;
    public static TextureRegion bad7Walk4Flipped;
    public static TextureRegion bad7Walk4FlippedY;

    /**
     * boss1 and boss2 each have walk frames 0 to 2 and a Die region, with a Flipped copy of all
     * four; boss3 has one walk frame and Die, each with a Flipped copy.
     */
    public static TextureRegion boss1Walk0;
    public static TextureRegion boss1Walk1;
    public static TextureRegion boss1Walk2;
    public static TextureRegion boss1Die;
    public static TextureRegion boss1Walk0Flipped;

    public static TextureRegion boss1Walk1Flipped;
    public static TextureRegion boss1Walk2Flipped;
    public static TextureRegion boss1DieFlipped;
    public static TextureRegion boss2Walk0;
    public static TextureRegion boss2Walk1;

    public static TextureRegion boss2Walk2;
    public static TextureRegion boss2Die;
    public static TextureRegion boss2Walk0Flipped;
    public static TextureRegion boss2Walk1Flipped;
    public static TextureRegion boss2Walk2Flipped;

    public static TextureRegion boss2DieFlipped;
    public static TextureRegion boss3Walk0;
    public static TextureRegion boss3Walk0Flipped;
    public static TextureRegion boss3Die;
    public static TextureRegion boss3DieFlipped;

    public static TextureRegion bad6Walk0FlippedY;
    /**
     * girl has walk frames 0 to 2 with Flipped copies, and four Tied regions numbered 1 to 4 with
     * no flipped form.
     */
    public static TextureRegion girlWalk0;
    public static TextureRegion girlWalk1;
    public static TextureRegion girlWalk2;
    public static TextureRegion girlWalk0Flipped;

    public static TextureRegion girlWalk1Flipped;
    public static TextureRegion girlWalk2Flipped;
    public static TextureRegion girlTied1;
    public static TextureRegion girlTied2;
    public static TextureRegion girlTied3;

    public static TextureRegion girlTied4;
    /**
     * hero has walk frames 0 to 5, Jump1, Jump2 and Kick, each with a Flipped copy declared below;
     * Hat1, Hat2 and Die have no flipped form.
     */
    public static TextureRegion heroWalk0;
    public static TextureRegion heroWalk1;
    public static TextureRegion heroWalk2;
    public static TextureRegion heroWalk3;

    public static TextureRegion heroWalk4;
    public static TextureRegion heroWalk5;
    public static TextureRegion heroJump1;
    public static TextureRegion heroJump2;
    public static TextureRegion heroKick;
    public static Sound sndfxMenu;

    public static TextureRegion heroWalk0Flipped;
    public static TextureRegion heroWalk1Flipped;
    public static TextureRegion heroWalk2Flipped;
    public static TextureRegion heroWalk3Flipped;
    public static TextureRegion heroWalk4Flipped;
    public static Sound sndfxKick;

    public static TextureRegion heroWalk5Flipped;
    public static TextureRegion heroJump1Flipped;
    public static TextureRegion heroJump2Flipped;
    public static TextureRegion heroKickFlipped;
    public static TextureRegion heroHat1;
    public static Sound sndfxPickup;

    public static TextureRegion heroHat2;
    public static TextureRegion heroDie;
    public static TextureRegion title;
    public static TextureRegion speechShare;
    /**
     * Tile regions come in five numbered sets with identical names: Floor1 to Floor9, Dirt1 to
     * Dirt4, Base1 to Base4, Obj1 to Obj6 and Box, so 24 regions per set. Code that picks a region
     * by set number relies on all five sets keeping these names.
     */
    public static TextureRegion tileW1Floor1;
    public static TextureRegion tileW1Floor2;

    public static TextureRegion tileW1Floor3;
    public static TextureRegion tileW1Floor4;
    public static TextureRegion tileW1Floor5;
    public static TextureRegion tileW1Floor6;
    public static TextureRegion tileW1Floor7;
    public static TextureRegion tileW1Floor8;

    public static TextureRegion tileW1Floor9;
    public static TextureRegion tileW1Dirt1;
    public static TextureRegion tileW1Dirt2;
    public static TextureRegion tileW1Dirt3;
    public static TextureRegion tileW1Dirt4;
    public static TextureRegion tileW1Base1;

    public static TextureRegion tileW1Base2;
    public static TextureRegion tileW1Base3;
    public static TextureRegion tileW1Base4;
    public static TextureRegion tileW1Obj1;
    public static TextureRegion tileW1Obj2;
    public static TextureRegion tileW1Obj3;

    public static TextureRegion tileW1Obj4;
    public static TextureRegion tileW1Obj5;
    public static TextureRegion tileW1Obj6;
    public static TextureRegion tileW1Box;
    public static TextureRegion tileW2Floor1;
    public static TextureRegion tileW2Floor2;

    public static TextureRegion tileW2Floor3;
    public static TextureRegion tileW2Floor4;
    public static TextureRegion tileW2Floor5;
    public static TextureRegion tileW2Floor6;
    public static TextureRegion tileW2Floor7;
    public static TextureRegion tileW2Floor8;

    public static TextureRegion tileW2Floor9;
    public static TextureRegion tileW2Dirt1;
    public static TextureRegion tileW2Dirt2;
    public static TextureRegion tileW2Dirt3;
    public static TextureRegion tileW2Dirt4;
    public static TextureRegion tileW2Base1;

    public static TextureRegion tileW2Base2;
    public static TextureRegion tileW2Base3;
    public static TextureRegion tileW2Base4;
    public static TextureRegion tileW2Obj1;
    public static TextureRegion tileW2Obj2;
    public static TextureRegion tileW2Obj3;

    public static TextureRegion tileW2Obj4;
    public static TextureRegion tileW2Obj5;
    public static TextureRegion tileW2Obj6;
    public static TextureRegion tileW2Box;
    public static TextureRegion tileW3Floor1;
    public static TextureRegion tileW3Floor2;

    public static TextureRegion tileW3Floor3;
    public static TextureRegion tileW3Floor4;
    public static TextureRegion tileW3Floor5;
    public static TextureRegion tileW3Floor6;
    public static TextureRegion tileW3Floor7;
    public static TextureRegion tileW3Floor8;

    public static TextureRegion tileW3Floor9;
    public static TextureRegion tileW3Dirt1;
    public static TextureRegion tileW3Dirt2;
    public static TextureRegion tileW3Dirt3;
    public static TextureRegion tileW3Dirt4;
    public static TextureRegion tileW3Base1;

    public static TextureRegion tileW3Base2;
    public static TextureRegion tileW3Base3;
    public static TextureRegion tileW3Base4;
    public static TextureRegion tileW3Obj1;
    public static TextureRegion tileW3Obj2;
    public static TextureRegion tileW3Obj3;

    public static TextureRegion tileW3Obj4;
    public static TextureRegion tileW3Obj5;
    public static TextureRegion tileW3Obj6;
    public static TextureRegion tileW3Box;
    public static TextureRegion tileW4Floor1;
    public static TextureRegion tileW4Floor2;

    public static TextureRegion tileW4Floor3;
    public static TextureRegion tileW4Floor4;
    public static TextureRegion tileW4Floor5;
    public static TextureRegion tileW4Floor6;
    public static TextureRegion tileW4Floor7;
    public static TextureRegion tileW4Floor8;

    public static TextureRegion tileW4Floor9;
    public static TextureRegion tileW4Dirt1;
    public static TextureRegion tileW4Dirt2;
    public static TextureRegion tileW4Dirt3;
    public static TextureRegion tileW4Dirt4;
    public static TextureRegion tileW4Base1;

    public static TextureRegion tileW4Base2;
    public static TextureRegion tileW4Base3;
    public static TextureRegion tileW4Base4;
    public static TextureRegion tileW4Obj1;
    public static TextureRegion tileW4Obj2;
    public static TextureRegion tileW4Obj3;

    public static TextureRegion tileW4Obj4;
    public static TextureRegion tileW4Obj5;
    public static TextureRegion tileW4Obj6;
    public static TextureRegion tileW4Box;
    public static TextureRegion tileW5Floor1;
    public static TextureRegion tileW5Floor2;

    public static TextureRegion tileW5Floor3;
    public static TextureRegion tileW5Floor4;
    public static TextureRegion tileW5Floor5;
    public static TextureRegion tileW5Floor6;
    public static TextureRegion tileW5Floor7;
    public static TextureRegion tileW5Floor8;

    public static TextureRegion tileW5Floor9;
    public static TextureRegion tileW5Dirt1;
    public static TextureRegion tileW5Dirt2;
    public static TextureRegion tileW5Dirt3;
    public static TextureRegion tileW5Dirt4;
    public static TextureRegion tileW5Base1;

    public static TextureRegion tileW5Base2;
    public static TextureRegion tileW5Base3;
    public static TextureRegion tileW5Base4;
    public static TextureRegion tileW5Obj1;
    public static TextureRegion tileW5Obj2;
    public static TextureRegion tileW5Obj3;

    public static TextureRegion tileW5Obj4;
    public static TextureRegion tileW5Obj5;
    public static TextureRegion tileW5Obj6;
    public static TextureRegion tileW5Box;
    /**
     * Shared tiles outside the numbered sets: Sign, Clock, Menu and Hat, six Coin regions, six
     * Water regions and eight Bullet regions, each numbered from 1.
     */
    public static TextureRegion tileOtherSign;
    public static TextureRegion tileOtherClock;

    public static TextureRegion tileOtherMenu;
    public static TextureRegion tileOtherHat;
    public static TextureRegion tileOtherCoin1;
    public static TextureRegion tileOtherCoin2;
    public static TextureRegion tileOtherCoin3;
    public static TextureRegion tileOtherCoin4;

    public static TextureRegion tileOtherCoin5;
    public static TextureRegion tileOtherCoin6;
    public static TextureRegion tileOtherWater1;
    public static TextureRegion tileOtherWater2;
    public static TextureRegion tileOtherWater3;
    public static TextureRegion tileOtherWater4;

    public static TextureRegion tileOtherWater5;
    public static TextureRegion tileOtherWater6;
    public static TextureRegion tileOtherBullet1;
    public static TextureRegion tileOtherBullet2;
    public static TextureRegion tileOtherBullet3;
    public static Sound sound_x4;

    public static TextureRegion tileOtherBullet4;
    public static TextureRegion tileOtherBullet5;
    public static TextureRegion tileOtherBullet6;
    public static TextureRegion tileOtherBullet7;
    public static TextureRegion tileOtherBullet8;
    public static Sound sound_y4;

    public static TextureRegion bullet1;
    public static TextureRegion bullet1Flipped;
    public static TextureRegion bullet2;
    public static TextureRegion bullet2Flipped;
    public static TextureRegion logo;
    public static Sound sound_z4;

    /**
     * Filename of the track playMusic loaded last, or the empty string after stopMusic. It is null
     * before the first load, but playMusic calls equals on it only when musicTrack is non-null,
     * and it assigns currentMusic before musicTrack, so by then it holds a name.
     */
    private static String currentMusic;
    /**
     * The only Music instance kept. It is created and disposed solely in playMusic; the other
     * methods only pause, resume or stop it, so once set it stays non-null.
     */
    private static Music musicTrack;

    /**
     * Ignores SaveData.soundMode, so pausing works in every mode. It does nothing when no track
     * exists or when isPlaying() is false.
     */
    public static void pauseMusic() {
        // Nothing has been loaded yet, so there is nothing to pause.
        if (musicTrack == null) 
        	return;
        
        // Pausing keeps the position, so resumeMusic continues from it; playMusic, by contrast,
        // reloads even the same name, because isPlaying() is then false.
        if(musicTrack.isPlaying()){
        	musicTrack.pause();
        }
    }
    /**
     * Only ALL_SOUND and MUSIC start music; any other mode leaves the current track untouched. The
     * early return skips a restart only when isPlaying() is true and the filename matches.
     */
    public static void playMusic(String filename){
    	// In a mode without music the call changes nothing, so a paused track stays paused and the
    	// requested filename is not remembered.
    	if(SaveData.soundMode == SaveData.SoundMode.ALL_SOUND || SaveData.soundMode == SaveData.SoundMode.MUSIC){
	        // Example: playMusic("a.ogg") while a.ogg plays returns here and playback continues
	        // uninterrupted. If a.ogg is paused instead, isPlaying() is false, so the track is
	        // disposed and loaded again from the start rather than resumed. Any different name
	        // replaces the current track.
	        if (musicTrack != null && musicTrack.isPlaying() && currentMusic.equals(filename)) {
	            //this music is already playing
	            return;
	        }
	
	        // stopMusic stops and clears currentMusic only for a playing track, but dispose below
	        // runs either way, and currentMusic is overwritten right after.
	        if (musicTrack != null) {
	            //stop the existing music and release it, playing or paused
	            stopMusic();
	            musicTrack.dispose();
	        }
	        currentMusic = filename;
	        // The path is resolved as an internal file packaged with the application.
	        musicTrack = Gdx.audio.newMusic(Gdx.files.internal(filename));
	        musicTrack.setLooping(true);
	        // Music always uses the fixed level 0.4f; effects play at 1.0f.
	        musicTrack.setVolume(0.4f);
	        musicTrack.play();
    	}
    }
    /**
     * Each call starts another playback of the Sound, so rapid calls overlap rather than restart,
     * and the id returned by play is discarded, so a started effect cannot be stopped or adjusted
     * from here.
     */
    public static void playSoundEffect(Sound effect){
    	if(SaveData.soundMode == SaveData.SoundMode.ALL_SOUND || SaveData.soundMode == SaveData.SoundMode.SNDFX){
    		effect.play(1.0f);
    	}
    }
    /**
     * Checks the mode, unlike pauseMusic, so after switching away from music a paused track stays
     * paused. It calls play() only when isPlaying() is false.
     */
    public static void resumeMusic() {
    	// After a switch to SNDFX or any other mode, a paused track stays paused and loaded until
    	// playMusic replaces it.
    	if(SaveData.soundMode==SaveData.SoundMode.ALL_SOUND || SaveData.soundMode==SaveData.SoundMode.MUSIC){
	        if (musicTrack == null) return;
	
	        if(!musicTrack.isPlaying()){
	            musicTrack.play();
	        }    		    		
    	}
    }
    /**
     * Does nothing unless a track exists and isPlaying() is true.
     */
    public static void stopMusic() {
        // A paused track counts as not playing, so it is neither stopped nor has its name cleared;
        // a second stopMusic in a row also returns here.
        if (musicTrack == null || !musicTrack.isPlaying()) 
        	return;

        musicTrack.stop();
        // Clearing the name is bookkeeping only: playMusic's early return also needs isPlaying()
        // to be true, so after a stop any filename, including the old one, is loaded fresh.
        currentMusic = "";
    }
}
