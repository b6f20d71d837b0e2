package app.game;

import app.core.Game;
import app.assets.Hitbox;
import app.assets.SoundManager;
import app.screen.LevelScreen;

/**
 * Per-frame state of the player; movement and gravity use 60fps frame units scaled by dt * 60.
 */
public class Player
{
	private float posX = 240;
	private float posY = 400;
	private float hatY = 360;
	private float hatAngle = 0;
	private int mode = 0;
	private int gravity = 1;
	private float kickTimer = 0;
	private int size = 80;
	private boolean kicking = false;
	private boolean airborne = false;
	private boolean facingRight = true;
	private boolean dead = false;
	private int speedX = 0;
	private int speedY = 0;
	private int followerLag = 0;

	public Hitbox bodyBox = new Hitbox();
	public Hitbox feetBox = new Hitbox();
	public Hitbox headBox = new Hitbox();
	
	private Background frontLayer = LevelScreen.getFrontLayer();
	private Background backLayer = LevelScreen.getBackLayer();

	private boolean cheating = false;
	
	public void setPosY(float posY)
	{
		this.posY = posY;
	}
	
	public void setAirborne(boolean s)
	{
		airborne = s;
	}
	
	public void setSpeedX (int n)
	{
		speedX = n;
	}
	
	public void setSpeedY (int n)
	{
		speedY = n;
	}
	
	void shootFireball()
	{
		// The fireball starts 30 px ahead in the facing direction and size/10 below posY, e.g.
		// size 80 gives an 8 px drop.
		LevelScreen.addFireball(new Fireball(posX + (facingRight ? 30 : -30), posY + (size / 10), facingRight));
		SoundManager.playSoundEffect(SoundManager.sndfxShoot);
	}
	
	public void die()
	{
		dead = true;
		hatY = 1000;
	}
	
	public void stopMoving()
	{
		speedX = 0;
	}
	
	public void stopAll()
	{
		dead = true;
		speedX = 0;
		speedY = 0;
		gravity = 0;
	}
	
	public boolean isCheating()
	{
		return cheating;
	}
	
	public void toggleCheat()
	{
		cheating = !cheating;
		FloatingText message;
		if (cheating)
		{
			LevelScreen.hearts = LevelScreen.lives = 999;
			message = new FloatingText(posX, posY, "You're\nonly\ncheating\nyourself!");
		}
		else
		{
			message = new FloatingText(posX, posY, "Well done!\nYou've\nstopped\ncheating!");
		}
		LevelScreen.addMessage(message);
	}
	
	public void update (float dt)
	{
		if (speedX != 0)
		{
			// Ramps by 3 per update facing right and by 1 facing left while under 20, so it can
			// overshoot to 21 (18 + 3).
			if (followerLag < 20)
				followerLag += facingRight ? 3 : 1;
		}
		else
		{
			// Can go negative for one update, e.g. 1 becomes -2 and is then reset to 0.
			if (followerLag > 0)
				followerLag -= 3;
			else
				followerLag = 0;
		}
		
		// Moving left always moves posX; moving right moves it only up to the middle of the
		// screen, or anywhere on a short level.
		if (speedX < 0 || ((posX <= Game.VIEW_WIDTH / 2 || LevelScreen.isLevelShort()) && speedX > 0))
			posX += speedX * (dt * 60);
		
		// past the middle of the screen the background scrolls instead of the player
		if (speedX > 0 && posX > Game.VIEW_WIDTH / 2 && !LevelScreen.isLevelShort())
		{
			frontLayer.setSpeed(-1);
			backLayer.setSpeed(-1);
		}
		else
		{
			frontLayer.setSpeed(0);
			backLayer.setSpeed(0);
		}

		// speedY is the vertical speed and grows by gravity each update, capped at 15 except once
		// dead. From -16 with step 1 it takes 31 updates to reach 15.
		if (speedY < 15 || dead)
			speedY += gravity;
		
		// Cheating skips gravity, kick expiry and hitbox updates.
		if (cheating)
			return;
		
		posY += speedY * (dt * 60);
		
		// Falling faster than 7 marks the player as airborne, which makes jump() do nothing until
		// setAirborne(false).
		if (speedY > 7)
			airborne = true;
		
		if (kickTimer > 0)
			kickTimer -= (dt * 60);
		else if (kicking)
			kicking = false;

		// A dead player with a nonzero gravity grows by 20 every update and keeps its old
		// hitboxes; stopAll sets gravity to 0 to end this.
		if (dead && gravity != 0)
		{
			grow(20);
			return;
		}
		
		// keep the player from leaving the screen on the left
		if(posX + speedX <= 0)
			posX = 1;
		
		updateBounds();

		if (mode == 0)
		{
			hatY = posY - (kicking ? 44 : 39);
			if (hatAngle < 4 && speedX < 0)
				hatAngle += dt * 25;

			else if (hatAngle > -4 && speedX > 0)
				hatAngle -= dt * 25;
		}
		else if (hatY < 1000)
		{
			// mode climbs by 2 and stops at 9. After takeHit it starts at -31, so hatY moves up
			// for 15 updates before moving down.
			if (mode < 8) mode += 2;
			hatY += mode * (dt * 60);
			hatAngle += dt * 200;
		}
	}
	
	void updateBounds()
	{
		if (dead)
		{
			bodyBox.setBounds(0,0,0,0);
			feetBox.setBounds(0,0,0,0);
			headBox.setBounds(0,0,0,0);
		}
		else
		if (facingRight)
		{
			// The body box reaches 32 px ahead while kicking instead of 13; box tops sit 29 px
			// above posY in normal mode, 24 otherwise.
			bodyBox.setBounds(posX - 20, posY - (isInNormalMode() ? 29 : 24), kicking ? posX + 32 : posX + 13, posY + 40);
			headBox.setBounds(posX - 10, posY - (isInNormalMode() ? 29 : 24), posX + 4, posY - 10);
			feetBox.setBounds(posX - 14, posY + 16, posX + 7, posY + 40);
		}
		else
		{
			bodyBox.setBounds(kicking ? posX - 32 : posX - 13, posY - (isInNormalMode() ? 29 : 24), posX + 20, posY + 40); // facing left
			headBox.setBounds(posX - 4, posY - (isInNormalMode() ? 29 : 24), posX + 10, posY - 10);
			feetBox.setBounds(posX - 7, posY + 16, posX + 14, posY + 40);
		}
	}
	
	/**
	 * Each call spends one heart on a fireball and kicks once hearts reach 0; while cheating it
	 * only updates every actor.
	 */
	public void shoot()
	{
		if (cheating)
		{
			for (Actor a : LevelScreen.getActors())
				a.update();
			return;
		}
		if (LevelScreen.hearts != 0)
		{
			LevelScreen.hearts--;
			shootFireball();
		}
		else
		{
			kick();
		}
	}
	
	public void startDeathAnim()
	{
		speedY = -16;
	}
	
	public float getPosX() { return posX; }
	public float getPosY() { return posY; }
	public float getFollowerLag() { return followerLag; }
	
	public float getHatAngle() { return hatAngle; }
	public float getHatY() { return hatY; }

	public int getSize() { return size; }
	public int getSpeedX() { return speedX; }
	public int getSpeedY() { return speedY; }
	
	public void enterHatlessMode()
	{
		hatY = 1000;
		mode = 1;
		LevelScreen.playerBig = false;
	}

	public void enterNormalMode ()
	{
		hatY = posY - 40;
		mode = 0;
		LevelScreen.playerBig = true;
		hatAngle = 0;
	}

	public void grow (int n) { size += n; }
	public boolean isDead() { return dead; }
	public boolean isFacingRight() { return facingRight; }
	
	/**
	 * Decided by hatY, not mode; die() and enterHatlessMode() push hatY to 1000 to leave normal
	 * mode.
	 */
	public boolean isInNormalMode()
	{
		return hatY < 1000;
	}
	
	public boolean isAirborne() { return airborne; }
	public boolean isKicking() { return kicking; }

	public void jump ()
	{
		if (dead)
			return;
		
		// Cheating lifts the player 10 px on every jump, even when the jump has no other effect.
		if (cheating)
			posY -= 10;
		
		if (airborne)
			return;
		
		speedY = -16;
		airborne = true;
		SoundManager.playSoundEffect(SoundManager.sndfxJump);
	}

	public void kick()
	{
		if (dead)
			return;
		
		if (kicking)
			return;

		kicking = true;
		// kicking stays true for 15 frames at 60fps, counted down in update, and kick() is ignored
		// until it clears.
		kickTimer = 15;
		SoundManager.playSoundEffect(SoundManager.sndfxKick);
	}

	public void takeHit()
	{
		if (cheating)
			return;
		
		// In mode 0 a hit shrinks the player instead of killing. Death needs hatY of 1000 or
		// more, so a hit with nonzero mode and hatY below 1000 does nothing.
		if (mode == 0)
		{
			SoundManager.playSoundEffect(SoundManager.sndfxHit);
			speedY = -9;
			mode = -31;
			LevelScreen.playerBig = false;
		}
		else if (!(hatY < 1000) && !dead)
		{
			SoundManager.playSoundEffect(SoundManager.sndfxHit);
			speedY = -16;
			dead = true;
		}
	}

	public void moveLeft()
	{
		if (dead)
			return;
		
		speedX = -5;
		facingRight = false;
	}

	public void moveRight()
	{
		if (dead)
			return;
		
		speedX = 5;
		facingRight = true;
	}

	public void collectOneUp()
	{
		if (mode == 0)
		{
			LevelScreen.addMessage(new FloatingText(posX, posY, "1UP"));
			LevelScreen.lives++;
		}
		else
		{
			enterNormalMode();
		}
	}

	public void setPosX(float posX)
	{
		this.posX = posX;
	}
}
