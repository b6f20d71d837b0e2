/*
 * Chooses its front or back textures for the saved world once, in the constructor. After that,
 * only x changes: advance moves it by the current speed and wraps it. Callers draw getSprite(true)
 * at getX() and getSprite(false) 853 further right, and y stays as constructed.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.SaveData;
import app.assets.SoundManager;

/**
 * A scrolling background layer for the current world: two 853-wide halves, the texture and its
 * flipped copy, drawn side by side from getX(). The front layer moves by speed * 5 per 1/60 s,
 * like the tiles; the back layer moves at half that rate. x wraps into (-1706, 0].
 */
public class Background {
	private float x;
	private float y;
	private float speed;
	private final boolean back;
	private final TextureRegion first;
	private final TextureRegion second;

	public Background(float x, float y) {
		this(x, y, false);
	}

	public Background(float x, float y, boolean back) {
		this.x = x;
		this.y = y;
		this.back = back;
		// The world is read only here, so a layer built before the world changes keeps the old
		// world's textures. Any world value other than 2 to 5 uses world 1's textures.
		switch (SaveData.getWorld()) {
			case 2 :
				first = back ? SoundManager.backW2B : SoundManager.backW2F;
				second = back ? SoundManager.backW2BFlipped : SoundManager.backW2FFlipped;
				break;
			case 3 :
				first = back ? SoundManager.backW3B : SoundManager.backW3F;
				second = back ? SoundManager.backW3BFlipped : SoundManager.backW3FFlipped;
				break;
			case 4 :
				first = back ? SoundManager.backW4B : SoundManager.backW4F;
				second = back ? SoundManager.backW4BFlipped : SoundManager.backW4FFlipped;
				break;
			case 5 :
				first = back ? SoundManager.backW5B : SoundManager.backW5F;
				second = back ? SoundManager.backW5BFlipped : SoundManager.backW5FFlipped;
				break;
			default :
				first = back ? SoundManager.backW1B : SoundManager.backW1F;
				second = back ? SoundManager.backW1BFlipped : SoundManager.backW1FFlipped;
		}
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/** Moves the layer for delta seconds and returns whether it moved (speed not 0). */
	public boolean advance(float delta) {
		// Example: speed -1 at delta 1/60 gives a step of -1 * 5 * 1 = -5 for the front layer and
		// -2.5 for the back. The sign of speed sets the direction.
		float step = speed * 5 * (60 * delta);
		if (back) {
			step /= 2;
		}
		// With speed 0, x is left untouched and false is returned.
		if (step == 0) {
			return false;
		}
		// Java's % keeps the sign of the dividend. A leftward step from -1700 by -10 gives -1710 %
		// 1706 = -4. A rightward step from -2 by 5 gives 3, which the next line pulls back to
		// -1703. An x of 0 stays 0, which gives the range (-1706, 0].
		x = (x + step) % 1706;
		if (x > 0) {
			x -= 1706;
		}
		return true;
	}

	/** The texture for the first half, its flipped copy for the second. */
	public TextureRegion getSprite(boolean firstHalf) {
		return firstHalf ? first : second;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
