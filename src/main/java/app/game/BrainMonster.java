package app.game;

import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import app.screen.LevelScreen.LevelState;

/**
 * Ground boss that hops every 0.4 to 1.4 seconds and walks at speed 1, or at 5 while rotation is
 * exactly 0.
 */
public class BrainMonster extends Actor{
  float hopTimer;

  public BrainMonster(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 15;
    this.collisionKind = 1;
    this.speed = 1;
    this.maxFallSpeed = 5;

    this.scoreValue = 50000;

    bossOnFeet = true;

    this.hopTimer = 1;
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
    speed = 5;
    LevelScreen.setBossState(BossState.Died);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    // Re-applying the facing rescales velocityX to the new speed and keeps its direction. A
    // stopped monster is sent left.
    if(this.rotation == 0){
      speed = 5;
      this.setFacing(velocityX > 0, -1);
    } else {
      speed = 1;
    }

    if(LevelScreen.getBossState() == BossState.Waiting){
        LevelScreen.setLevelState(LevelState.RunningQuote);
        LevelScreen.setBossState(BossState.Fighting);
        LevelScreen.addMessage(new FloatingText(x, y, "ERRRRRRR,\nBRAINS", FloatingText.TextStyle.ACKNOWLEDGE));

        this.velocityX = -speed;
    }

    if(defeated){
      // While defeated it bounces between x 100 and Game.VIEW_WIDTH-100 at speed 5, growing by 1 each
      // frame.
      if(this.x < 100)
        velocityX = 5;
      if(this.x > Game.VIEW_WIDTH-100)
        velocityX = -5;

      this.rotation -= 6;
      this.size += 1;

      // bossOnFeet is cleared here so the -25 jump happens only once.
      if(bossOnFeet){
        this.velocityY = -25; //jump
        bossOnFeet = false;
      }

      LevelScreen.setMovingLeft(false);
      LevelScreen.setMovingRight(false);
      return;
    }

    //face player while hurt, otherwise face walking direction
    if (hurtTimer > 0){
      this.animState = (player.getPosX() > this.x) ? 4 : 5;
    } else {
      this.animState = (this.velocityX > 0) ? 2 : 3;
      hopTimer -= dt;
    }

    if((this.x > Game.VIEW_WIDTH) && this.animState == 2)
      this.turnAround(false);
    else if((this.x < 0) && this.animState == 3)
      this.turnAround(true);

    if(hopTimer < 0 && !defeated){
        this.velocityY = -13;

        //hop again in randrange(0.4f, 1.4f) seconds
        hopTimer = (float) (0.4f + Math.random() * 1);
    }

    //keep in bounds
    if(this.x < -10){
        this.x = -9;
    } else if (this.x > Game.VIEW_WIDTH+10){
        this.x = Game.VIEW_WIDTH+9;
    }

  }

}
