/*
 * A horizontal projectile that moves each update by its own speed plus the background scroll. It
 * dies when it leaves the view, when a hostile one hits a brick, or when it collides. Hostile
 * fireballs test against the player's body box, and friendly ones test every undefeated actor.
 */
package app.game;

import app.core.Game;
import app.assets.Hitbox;
import app.screen.LevelScreen;
import java.util.List;

//Projectile fired by the player, or by enemies when hostile
public class Fireball
{
	/**
	 * Both references are read once, when the fireball is created.
	 */
	private Player player = LevelScreen.getPlayer();
	private List<Actor> enemies = LevelScreen.getActors();
	
	/**
	 * This starts as an empty box, and update sets it before checkCollisions runs.
	 */
	public Hitbox bounds = new Hitbox(0,0,0,0);
	
	private float posX, posY;
	private boolean movingRight, hostile;
	private int speed;
	private boolean alive;
	
	public Fireball(float posX, float posY, boolean movingRight)
	{
		this.posX = posX;
		this.posY = posY;
		this.movingRight = movingRight;
		hostile = false;
		// The speed is in pixels per 60 fps frame.
		speed = movingRight ? 9 : -9;
		alive = true;
	}
	
	public Fireball(float posX, float posY, boolean movingRight, boolean enemy)
	{
		this.posX = posX;
		this.posY = posY;
		this.movingRight = movingRight;
		hostile = enemy;
		// Enemy fireballs move at 5 instead of 9.
		speed = enemy ? (movingRight ? 5 : -5) : (movingRight ? 9 : -9);
		alive = true;
	}
	
	private void checkCollisions()
	{
		if (hostile)
		{
			if (bounds.intersects(player.bodyBox))
			{
				if (player.isDead())
					return;
				player.takeHit();
				alive = false;
			}
		}
		else
		{
			// The loop keeps going after a hit, so one fireball can hit several overlapping actors
			// in the same update.
			for (Actor a : enemies)
				if (!a.defeated)
					if (bounds.intersects(a.hitbox))
					{
						alive = false;
						a.hit();
					}
		}
	}
	
	public float getPosX()
	{
		return posX;
	}
	
	public float getPosY()
	{
		return posY;
	}
	
	public boolean isHostile()
	{
		return hostile;
	}
	
	public boolean isMovingRight()
	{
		return movingRight;
	}
	
	public boolean isAlive()
	{
		return alive;
	}
	
	public void setAlive(boolean alive)
	{
		this.alive = alive;
	}
	
	public void setPosX(float posX)
	{
		this.posX = posX;
	}
	
	public void update (float dt, boolean hitBrick)
	{
		if (!alive)
			return;
		
		// For example, a friendly fireball moving right with background speed -1 and dt of 1/60
		// moves 8 px.
		posX += (speed + LevelScreen.getBackgroundSpeed()) * (dt * 60);
		
		if (hostile)
			bounds.setBounds(posX, posY, posX, posY + 4);
		else
			bounds.setBounds(posX, posY - 4, posX, posY + 7);

		// Friendly fireballs ignore hitBrick.
		if (hostile && hitBrick)
		{
			alive = false;
			return;
		}
		
		// The off-screen check comes before collisions, so a fireball outside 0 to VIEW_WIDTH hits
		// nothing.
		if (posX > Game.VIEW_WIDTH || posX < 0)
		{
			alive = false;
			return;
		}
		
		checkCollisions();
	}
}
