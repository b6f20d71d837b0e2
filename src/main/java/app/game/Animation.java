/*
 * Frames and their durations sit in two parallel lists in the order they were added, and totalTime
 * keeps their sum. getFrame walks the lists and subtracts each duration from the current time
 * until the remainder goes negative.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/**
 * A looping sequence of frames, each shown for its own number of seconds. update() advances the
 * time and getFrame() returns the frame for it; after the last frame it starts over.
 */
public class Animation {
	private final ArrayList<TextureRegion> frames = new ArrayList<TextureRegion>();
	private final ArrayList<Float> durations = new ArrayList<Float>();
	private float totalTime;
	private float time;

	public void addFrame(TextureRegion region, float seconds) {
		frames.add(region);
		durations.add(seconds);
		totalTime += seconds;
	}

	/** Returns null while no frame has been added. */
	public TextureRegion getFrame() {
		if (frames.isEmpty()) {
			return null;
		}
		// Example: durations 0.1 and 0.2 at time 0.25 give 0.15, then -0.05, so frame 1 is
		// returned.
		float t = time;
		for (int i = 0; i < frames.size(); i++) {
			t -= durations.get(i);
			if (t < 0) {
				return frames.get(i);
			}
		}
		// Reached only when time is not below the sum, for example when every duration is 0. Then
		// the last frame always shows.
		return frames.get(frames.size() - 1);
	}

	/** The time wraps by the total length, so frames loop however large delta is. */
	public void update(float delta) {
		time += delta;
		// With totalTime 0 the time is not wrapped, since a float % 0 would give NaN.
		if (totalTime > 0) {
			time %= totalTime;
		}
	}
}
