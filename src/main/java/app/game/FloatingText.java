/*
 * A popup of text or a sprite that rises, fades and scrolls with the background on each update
 * until its opacity drops below 0.05. Sprites rise and fade faster than text.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.LevelScreen;

public class FloatingText
{
	public enum TextStyle
	{
		NORMAL,
		HIGHLIGHTED,
		ACKNOWLEDGE;
	}
	
	private float posX, posY;
	private float angle, opacity;
	private boolean alive;
	private TextureRegion sprite;
	private String text;
	/**
	 * The two constructors that take no style keep NORMAL.
	 */
	private TextStyle style = TextStyle.NORMAL;
	/**
	 * Integer division makes text rise 2/2 = 1 px per frame.
	 */
	private int riseSpeed = 2;
	
	public float getOpacity() { return opacity; }
	public TextureRegion getSprite() { return sprite; }
	public float getAngle() { return angle; }
	public TextStyle getStyle() { return style; }
	public String getText() { return text; }
	public float getPosX() { return posX; }
	public float getPosY() { return posY; }
	public boolean isAlive() { return alive; }
	
	public void setAngle(float a) { angle = a; }
	public void setPosX(float posX) { this.posX = posX; }
	
	public FloatingText(float x, float y, String text, TextStyle style)
	{
		opacity = 1;
		alive = true;
		posX = x;
		posY = y;
		this.text = text;
		this.style = style;
		// A smaller posY places the popup higher, so ACKNOWLEDGE starts 100 px up and HIGHLIGHTED
		// starts 30 px up.
		if (style == TextStyle.ACKNOWLEDGE) posY -= 100;
		if (style == TextStyle.HIGHLIGHTED) posY -= 30;
	}

	public FloatingText (float x, float y, String text)
	{
		opacity = 1;
		alive = true;
		posX = x;
		posY = y;
		this.text = text;
	}
	
	public FloatingText(float x, float y, TextureRegion sprite)
	{
		opacity = 1;
		alive = true;
		posX = x;
		posY = y;
		this.sprite = sprite;
	}
	
	public void update (float dt)
	{
		if (!alive)
			return;
		
		// This check runs before the decrement, so the popup still moves once on the update that
		// kills it.
		if (opacity < 0.05f)
			alive = false;
		
		// text rises and fades slower than sprites
		if (sprite == null)
		{
			posY -= (riseSpeed/2) * (dt * 60);
			// Fading is counted per update, not scaled by dt, so text needs about 238 updates to
			// fall below 0.05.
			opacity -= 0.004f;
		}
		else
		{
			posY -= riseSpeed * (dt * 60);
			// From 1, sprites need about 96 updates to fall below 0.05.
			opacity -= 0.01f;
		}
		// This follows the scrolling background so the popup stays over the same spot in the
		// level.
		posX += LevelScreen.getBackgroundSpeed() * (dt * 60);
	}
}
