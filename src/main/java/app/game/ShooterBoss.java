/*
 * Runs a walking boss. update starts the fight when LevelScreen reports Waiting, walks it across
 * the screen, turns it at the edges, and fires and jumps when two timers run out. onDefeated
 * launches it upward, and update then walks it off to the right.
 */
package app.game;

import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import app.screen.LevelScreen.LevelState;

/**
 * Ground boss that walks the screen width, fires every 13 seconds and jumps every 7 to 9 seconds.
 * Both timers pause while hurtTimer is positive.
 */
public class ShooterBoss extends Actor{
  float shotCooldown;
  float actionTimer;

  public ShooterBoss(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 15;
    this.collisionKind = 1;
    this.speed = 3;
    this.maxFallSpeed = 5;

    this.scoreValue = 5000;

    bossOnFeet = true;

    // The first shot waits 15 seconds and the first jump 5, both counted only while it is not
    // hurt.
    this.shotCooldown = 15;
    this.actionTimer = 5;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    velocityX = (toRight) ? speed : -speed;
  }

  @Override
  protected void draw(){
    hitbox.setBounds(x - size/4, y - size/2, x + size/4, y + size/2);
  }

  @Override
  public void onDefeated(){
    SoundManager.playSoundEffect(SoundManager.sndfxEvilDead);
    this.velocityY = -20;
    LevelScreen.score += scoreValue;
    LevelScreen.addMessage(new FloatingText(x, y, scoreValue + ""));
    defeated = true;
    speed = 4;
    LevelScreen.setBossState(BossState.Died);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){

    // Here velocityX is left alone; the zero check further down is what starts it walking left.
    if(LevelScreen.getBossState() == BossState.Waiting){
        LevelScreen.setLevelState(LevelState.RunningQuote);
        LevelScreen.addMessage(new FloatingText(x, y, "WE MEET AGAIN,\nTHIS TIME I WON'T\n BE SO EASY ON YOU!", FloatingText.TextStyle.ACKNOWLEDGE));

        LevelScreen.setBossState(BossState.Fighting);
    }

    if(defeated){
      // Once velocityY reads 0 after the upward launch of -20, it walks right at the speed 4 set
      // by onDefeated.
      if(this.velocityY == 0){
        this.velocityX = speed;
        this.animState = 2;
      }
      LevelScreen.setMovingLeft(false);
      LevelScreen.setMovingRight(false);
      return;
    }

    if (this.velocityX == 0){
      this.velocityX = -speed;
    }

    //face player while hurt, otherwise face walking direction
    if (hurtTimer > 0){
      this.animState = (player.getPosX() > x) ? 4 : 5;
    } else {
      this.animState = (this.velocityX > 0) ? 2 : 3;
      shotCooldown -= dt;
      actionTimer -= dt;
    }

    // While hurt, animState is 4 or 5, so these turns happen only when it is not hurt and is still
    // heading outward past an edge.
    if((x > Game.VIEW_WIDTH) && this.animState == 2)
      this.turnAround(false);
    else if((x < 0) && this.animState == 3)
      this.turnAround(true);

    if(shotCooldown < 0){
        LevelScreen.addFireball(
          new Fireball(x + ((this.animState == 2) ? 30 : -30), y+size/10, this.animState == 2, true)
        );
        SoundManager.playSoundEffect(SoundManager.sndfxShoot);

        //fire again 13 seconds from now
        shotCooldown = 13;
    }

    if(actionTimer < 0){
        this.velocityY = -15;

        //jump again in randrange(7, 9) seconds
        actionTimer = (float) (7 + Math.random() * 2);
    }

    //keep in bounds
    if(x < -10){
        x = -9;
    } else if (x > Game.VIEW_WIDTH+10){
        x = Game.VIEW_WIDTH+9;
    }

  }

}
