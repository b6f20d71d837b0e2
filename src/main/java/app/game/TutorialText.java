/*
 * Hint text placed at fixed spots in a tutorial level. getTutorialMessages builds a fresh list of
 * hints for a level number, with positions given in 40-pixel tile units. scroll moves each hint by
 * the background speed, so the hints stay pinned to the level while it scrolls.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import app.assets.SoundManager;
import app.screen.LevelScreen;
import java.util.ArrayList;
import java.util.List;

//Text displayed in the tutorial levels
public class TutorialText
{
	public String text;
	public BitmapFont font;
	public float posX, posY;
	/**
	 * state starts at 1, and nothing in this class reads or changes it.
	 */
	public int state;
	
	public TutorialText(String s, BitmapFont f, float x, float y)
	{
		text = s;
		font = f;
		// Tile coordinates are turned into pixels, so (24, 5) becomes (960, 200). Fractions work
		// too, so 9.5 gives 380.
		posX = 40 * x;
		posY = 40 * y;
		state = 1;
	}
	
	/**
	 * Each call returns a new list. Level numbers without a case, such as 4, get an empty list.
	 */
	public static List<TutorialText> getTutorialMessages(int n)
	{
		List<TutorialText> ttList = new ArrayList<TutorialText>();
		switch(n)
		{
		case 1:
			// Each entry holds one line of text, so a longer hint is split over rows with
			// consecutive y values, like 5 and 6 here.
			ttList.add(new TutorialText("Collect coins", SoundManager.smallFont, 24, 5));
			ttList.add(new TutorialText("for points", SoundManager.smallFont, 24, 6));
			ttList.add(new TutorialText("Jump on the baddies heads,", SoundManager.smallFont, 29, 8));
			ttList.add(new TutorialText("or kick!", SoundManager.smallFont, 36, 9));
			ttList.add(new TutorialText("Hit blocks,", SoundManager.smallFont, 46, 7));
			ttList.add(new TutorialText("for treasures", SoundManager.smallFont, 49, 9.5f));
			ttList.add(new TutorialText("Watch out,", SoundManager.smallFont, 61, 7));
			ttList.add(new TutorialText("some bridges collapse", SoundManager.smallFont, 63, 8.8f));
			ttList.add(new TutorialText("Run off", SoundManager.smallFont, 92, 7));
			ttList.add(new TutorialText("the screen", SoundManager.smallFont, 93, 8));
			ttList.add(new TutorialText("to finish", SoundManager.smallFont, 95, 9));
			break;
		case 2:
			ttList.add(new TutorialText("Hit blocks from below", SoundManager.smallFont, 15, 7));
			ttList.add(new TutorialText("it hurts baddies", SoundManager.smallFont, 17, 9.5f));
			ttList.add(new TutorialText("Collect 100 coins", SoundManager.smallFont, 26, 5));
			ttList.add(new TutorialText("for an extra life!", SoundManager.smallFont, 26, 6));
			// Fractional tile positions let a hint sit between tile rows or columns.
			ttList.add(new TutorialText("Don't fall down here!", SoundManager.smallFont, 46.4f, 11.3f));
			ttList.add(new TutorialText("Can't jump this high?", SoundManager.smallFont, 79.5f, 5));
			ttList.add(new TutorialText("use a baddies head", SoundManager.smallFont, 79.5f, 6));
			break;
		case 3:
			ttList.add(new TutorialText("Time for some", SoundManager.smallFont, 63, 4));
			ttList.add(new TutorialText("target practise!", SoundManager.smallFont, 63, 5));
			break;
		case 5:
			ttList.add(new TutorialText("Jump and kick", SoundManager.smallFont, 20.5f, 7));
			ttList.add(new TutorialText("to break through!", SoundManager.smallFont, 19, 8));
			break;
		}
		return ttList;
	}
	
	/**
	 * This has to be called every update, or the hints drift away from the level features they
	 * point at.
	 */
	public void scroll(float dt)
	{
		// For example, a background speed of -1 at dt 1/60 moves the hint 1 px left.
		posX += LevelScreen.getBackgroundSpeed() * (dt * 60);
	}
}
