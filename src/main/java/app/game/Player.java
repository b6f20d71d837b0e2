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
	private float targetY = 360;
	private float velocityY = 0;
	private int mode = 0;
	private int timerStep = 1;
	private float jumpTimer = 0;
	private int score = 80;
	private boolean jumping = false;
	private boolean stomped = false;
	private boolean facingRight = true;
	private boolean dead = false;
	private int speedX = 0;
	private int timer = 0;
	private int coins = 0;

	public Hitbox bodyBox = new Hitbox();
	public Hitbox feetBox = new Hitbox();
	public Hitbox headBox = new Hitbox();
	
	private Background walkAnim = LevelScreen.getFarBackground();
	private Background runAnim = LevelScreen.getNearBackground();

	private boolean cheating = false;
	
	public void setPosY(float posY)
	{
		this.posY = posY;
	}
	
	public void setStomped(boolean s)
	{
		stomped = s;
	}
	
	public void setSpeedX (int n)
	{
		speedX = n;
	}
	
	public void setTimer (int n)
	{
		timer = n;
	}
	
	void shootFireball()
	{
		// The fireball starts 30 px ahead in the facing direction and score/10 below posY, e.g.
		// score 80 gives an 8 px drop.
		LevelScreen.addEnemy(new Fireball(posX + (facingRight ? 30 : -30), posY + (score / 10), facingRight));
		SoundManager.playSoundEffect(SoundManager.sndfxShoot);
	}
	
	public void die()
	{
		dead = true;
		targetY = 1000;
	}
	
	public void stopMoving()
	{
		speedX = 0;
	}
	
	public void stopAll()
	{
		dead = true;
		speedX = 0;
		timer = 0;
		timerStep = 0;
	}
	
	public boolean isCheating()
	{
		return cheating;
	}
	
	public void toggleCheat()
	{
		cheating = !cheating;
		FloatingText messages;
		if (cheating)
		{
			LevelScreen.hearts = LevelScreen.lives = 999;
			messages = new FloatingText(posX, posY, "You're\nonly\ncheating\nyourself!");
		}
		else
		{
			messages = new FloatingText(posX, posY, "Well done!\nYou've\nstopped\ncheating!");
		}
		LevelScreen.addMessage(messages);
	}
	
	public void update (float dt)
	{
		if (speedX != 0)
		{
			// Ramps by 3 per update facing right and by 1 facing left while under 20, so it can
			// overshoot to 21 (18 + 3).
			if (coins < 20)
				coins += facingRight ? 3 : 1;
		}
		else
		{
			// Can go negative for one update, e.g. 1 becomes -2 and is then reset to 0.
			if (coins > 0)
				coins -= 3;
			else
				coins = 0;
		}
		
		// Moving left always moves posX; moving right moves it only up to the middle of the
		// screen, or anywhere on a short level.
		if (speedX < 0 || ((posX <= Game.VIEW_WIDTH / 2 || LevelScreen.isLevelShort()) && speedX > 0))
			posX += speedX * (dt * 60);
		
		// past the middle of the screen the background scrolls instead of the player
		if (speedX > 0 && posX > Game.VIEW_WIDTH / 2 && !LevelScreen.isLevelShort())
		{
			walkAnim.setSpeed(-1);
			runAnim.setSpeed(-1);
		}
		else
		{
			walkAnim.setSpeed(0);
			runAnim.setSpeed(0);
		}

		// timer is the vertical speed and grows by timerStep each update, capped at 15 except once
		// dead. From -16 with step 1 it takes 31 updates to reach 15.
		if (timer < 15 || dead)
			timer += timerStep;
		
		// Cheating skips gravity, jump expiry and hitbox updates.
		if (cheating)
			return;
		
		posY += timer * (dt * 60);
		
		// Falling faster than 7 marks the player as stomped, which makes stomp() do nothing until
		// setStomped(false).
		if (timer > 7)
			stomped = true;
		
		if (jumpTimer > 0)
			jumpTimer -= (dt * 60);
		else if (jumping)
			jumping = false;

		// A dead player with a nonzero timerStep gains 20 score every update and keeps its old
		// hitboxes; stopAll sets timerStep to 0 to end this.
		if (dead && timerStep != 0)
		{
			addScore(20);
			return;
		}
		
		// keep the player from leaving the screen on the left
		if(posX + speedX <= 0)
			posX = 1;
		
		updateBounds();

		if (mode == 0)
		{
			targetY = posY - (jumping ? 44 : 39);
			if (velocityY < 4 && speedX < 0)
				velocityY += dt * 25;

			else if (velocityY > -4 && speedX > 0)
				velocityY -= dt * 25;
		}
		else if (targetY < 1000)
		{
			// mode climbs by 2 and stops at 9. After takeHit it starts at -31, so targetY moves up
			// for 15 updates before moving down.
			if (mode < 8) mode += 2;
			targetY += mode * (dt * 60);
			velocityY += dt * 200;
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
			// The body box reaches 32 px ahead while jumping instead of 13; box tops sit 29 px
			// above posY in normal mode, 24 otherwise.
			bodyBox.setBounds(posX - 20, posY - (isInNormalMode() ? 29 : 24), jumping ? posX + 32 : posX + 13, posY + 40);
			headBox.setBounds(posX - 10, posY - (isInNormalMode() ? 29 : 24), posX + 4, posY - 10);
			feetBox.setBounds(posX - 14, posY + 16, posX + 7, posY + 40);
		}
		else
		{
			bodyBox.setBounds(jumping ? posX - 32 : posX - 13, posY - (isInNormalMode() ? 29 : 24), posX + 20, posY + 40); // facing left
			headBox.setBounds(posX - 4, posY - (isInNormalMode() ? 29 : 24), posX + 10, posY - 10);
			feetBox.setBounds(posX - 7, posY + 16, posX + 14, posY + 40);
		}
	}
	
	/**
	 * Each tick spends one heart on a fireball and jumps once hearts reach 0; while cheating it
	 * only updates every actor.
	 */
	public void tick()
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
			jump();
		}
	}
	
	public void startDeathAnim()
	{
		timer = -16;
	}
	
	public float getPosX() { return posX; }
	public float getPosY() { return posY; }
	public float getCoins() { return coins; }
	
	public float getVelocityY() { return velocityY; }
	public float getTargetY() { return targetY; }

	public int getScore() { return score; }
	public int getSpeedX() { return speedX; }
	public int getTimer() { return timer; }
	
	public void enterFlagMode()
	{
		targetY = 1000;
		mode = 1;
		LevelScreen.playerBig = false;
	}

	public void enterNormalMode ()
	{
		targetY = posY - 40;
		mode = 0;
		LevelScreen.playerBig = true;
		velocityY = 0;
	}

	public void addScore (int n) { score += n; }
	public boolean isDead() { return dead; }
	public boolean isFacingRight() { return facingRight; }
	
	/**
	 * Decided by targetY, not mode; die() and enterFlagMode() push targetY to 1000 to leave normal
	 * mode.
	 */
	public boolean isInNormalMode()
	{
		return targetY < 1000;
	}
	
	public boolean isStomped() { return stomped; }
	public boolean isJumping() { return jumping; }

	public void stomp ()
	{
		if (dead)
			return;
		
		// Cheating lifts the player 10 px on every stomp, even when the stomp has no other effect.
		if (cheating)
			posY -= 10;
		
		if (stomped)
			return;
		
		timer = -16;
		stomped = true;
		SoundManager.playSoundEffect(SoundManager.sndfxJump);
	}

	public void jump()
	{
		if (dead)
			return;
		
		if (jumping)
			return;

		jumping = true;
		// jumping stays true for 15 frames at 60fps, counted down in update, and jump() is ignored
		// until it clears.
		jumpTimer = 15;
		SoundManager.playSoundEffect(SoundManager.sndfxKick);
	}

	public void takeHit()
	{
		if (cheating)
			return;
		
		// In mode 0 a hit shrinks the player instead of killing. Death needs targetY of 1000 or
		// more, so a hit with nonzero mode and targetY below 1000 does nothing.
		if (mode == 0)
		{
			SoundManager.playSoundEffect(SoundManager.sndfxHit);
			timer = -9;
			mode = -31;
			LevelScreen.playerBig = false;
		}
		else if (!(targetY < 1000) && !dead)
		{
			SoundManager.playSoundEffect(SoundManager.sndfxHit);
			timer = -16;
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
