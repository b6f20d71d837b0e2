/*
 * Replaces Gdx.audio with a mock to check SoundManager's single static music track: which sound
 * modes play music and effects, that replaying a running track does nothing, that pause, resume
 * and stop reach the track, and that a new track disposes the old one.
 */
package app.assets;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import app.Headless;
import app.assets.SaveData.SoundMode;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SoundManagerTest {
    /**
     * The real audio set by Headless, put back in tearDown so later test classes see it again.
     */
    private Audio saved;
    private Audio audio;
    private Music music;

    @Before
    public void setUp() {
        Headless.start();
        saved = Gdx.audio;
        audio = mock(Audio.class);
        music = mock(Music.class);
        // Every newMusic call returns the same mock, so the verify counts add up across all tracks
        // in a test.
        when(audio.newMusic(any())).thenReturn(music);
        Gdx.audio = audio;
    }

    @After
    public void tearDown() {
        // SoundManager keeps its track between tests, so tearDown loads a track that reports
        // playing and stops it, leaving nothing from this test to be stopped or disposed later.
        Music playing = mock(Music.class);
        when(audio.newMusic(any())).thenReturn(playing);
        when(playing.isPlaying()).thenReturn(true);
        SaveData.soundMode = SoundMode.ALL_SOUND;
        SoundManager.playMusic("reset.mp3");
        SoundManager.stopMusic(); // leaves no track playing for the next test
        Gdx.audio = saved;
        SaveData.soundMode = SoundMode.ALL_SOUND;
    }

    @Test
    public void musicPlaysLoopingOnlyInMusicModesWithoutRestarting() {
        // In NO_SOUND and SNDFX, playMusic never creates a track.
        for (SoundMode mode : new SoundMode[] {SoundMode.NO_SOUND, SoundMode.SNDFX}) {
            SaveData.soundMode = mode;
            SoundManager.playMusic("a.mp3");
        }
        verify(audio, never()).newMusic(any());
        for (SoundMode mode : new SoundMode[] {SoundMode.ALL_SOUND, SoundMode.MUSIC}) {
            SaveData.soundMode = mode;
            // The second call with the same name, while the track reports playing, creates and
            // starts nothing, so each music mode adds exactly one newMusic, setLooping(true) and
            // play.
            SoundManager.playMusic(mode + ".mp3");
            when(music.isPlaying()).thenReturn(true);
            SoundManager.playMusic(mode + ".mp3");
            when(music.isPlaying()).thenReturn(false);
        }
        verify(audio, times(2)).newMusic(any());
        verify(music, times(2)).setLooping(true);
        verify(music, times(2)).play();
    }

    @Test
    public void pauseResumeAndStopActOnThePlayingTrack() {
        SoundManager.playMusic("a.mp3");
        when(music.isPlaying()).thenReturn(true);
        SoundManager.pauseMusic();
        verify(music).pause();
        SoundManager.resumeMusic(); // still playing: no second play()
        verify(music, times(1)).play();
        when(music.isPlaying()).thenReturn(false);
        SoundManager.resumeMusic();
        verify(music, times(2)).play();
        when(music.isPlaying()).thenReturn(true);
        SoundManager.stopMusic();
        verify(music).stop();
    }

    @Test
    public void aNewTrackReleasesTheOldOneEvenWhenPaused() {
        Music next = mock(Music.class);
        // The first newMusic returns music and the second returns next.
        when(audio.newMusic(any())).thenReturn(music, next);
        SoundManager.playMusic("a.mp3");
        SoundManager.pauseMusic(); // not playing now, so stopMusic leaves it alone
        SoundManager.playMusic("b.mp3");
        verify(music).dispose();
        verify(next).play();
    }

    @Test
    public void effectsPlayOnlyInEffectModes() {
        // Each mode gets a fresh Sound mock; only ALL_SOUND and SNDFX play it, at volume 1.
        for (SoundMode mode : SoundMode.values()) {
            Sound sound = mock(Sound.class);
            SaveData.soundMode = mode;
            SoundManager.playSoundEffect(sound);
            boolean plays = mode == SoundMode.ALL_SOUND || mode == SoundMode.SNDFX;
            verify(sound, times(plays ? 1 : 0)).play(1f);
        }
    }
}
