/*
 * Drives the first boss. On the first frame its update(dt) runs while the boss state is Waiting,
 * it posts its quote, switches the level to RunningQuote and marks the fight as Fighting. Each
 * frame after that it paces between the view's edges, clamped just past them, and leaps whenever
 * actionTimer runs out. Its onDefeated replaces Actor's: it plays its own sound, leaps higher, and
 * sets the boss state to Died. From then on it walks right once it has landed.
 */
package app.game;

import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import app.screen.LevelScreen.LevelState;

/**
 * The first boss, on level 10: a ground boss that walks the screen width and jumps every 5 to 7
 * seconds, with no shots. Its jump timer pauses while hurtTimer is positive.
 */
public class Boss extends Actor{
  /**
   * Seconds left until the next leap; it counts down only while the boss is not hurt.
   */
  float actionTimer;

  public Boss(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 15;
    this.collisionKind = 1;
    this.speed = 3;
    // A fall cap of 5 instead of Actor's 10, so this boss falls more slowly.
    this.maxFallSpeed = 5;

    this.scoreValue = 2500;

    bossOnFeet = true;

    this.actionTimer = 5;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    // The type argument is ignored.
    velocityX = (toRight) ? speed : -speed;
  }

  @Override
  protected void draw(){
    // The box is half the drawn size wide and the full size high, around the centre: 40 x 80 at
    // the default size of 80.
    hitbox.setBounds(x - size/4, y - size/2, x + size/4, y + size/2);
  }

  @Override
  public void onDefeated(){
    SoundManager.playSoundEffect(SoundManager.sndfxEvilDead);
    // Twice Actor's -10 hop. Unlike Actor.onDefeated it leaves state below 2, so the beaten boss
    // keeps landing on blocks, which is the case isStunned reports.
    this.velocityY = -20;
    LevelScreen.score += scoreValue;
    LevelScreen.addMessage(new FloatingText(x, y, scoreValue + ""));
    defeated = true;
    // This speed is used for the walk out to the right.
    speed = 4;
    LevelScreen.setBossState(BossState.Died);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    // Actor.update skips this method while the boss waits before the level's end, so this branch
    // first runs when the level reaches its end or the level is short.
    if(LevelScreen.getBossState() == BossState.Waiting){
        LevelScreen.setLevelState(LevelState.RunningQuote);
        LevelScreen.addMessage(new FloatingText(x, y, "SO YOU FOLLOWED ME,\nCOWBOY? SHE STAYS\nWITH ME!", FloatingText.TextStyle.ACKNOWLEDGE));

        LevelScreen.setBossState(BossState.Fighting);
    }

    if(defeated){
      // After the defeat jump, it walks right once it has landed.
      if(this.velocityY == 0){
        this.velocityX = speed;
        this.animState = 2;
      }
      LevelScreen.setMovingLeft(false);
      LevelScreen.setMovingRight(false);
      return;
    }

    // velocityX starts at 0, so the boss first walks left.
    if (this.velocityX == 0){
      this.velocityX = -speed;
    }

    // While hurt it faces the player with the hurt frames, and the leap timer stays paused.
    if (hurtTimer > 0){
      this.animState = (player.getPosX() > x) ? 4 : 5;
    } else {
      this.animState = (this.velocityX > 0) ? 2 : 3;
      actionTimer -= dt;
    }

    // It turns only when it is past an edge and still facing outward, so it is not flipped again
    // on the frames it spends moving back in.
    if((x > Game.VIEW_WIDTH) && this.animState == 2)
      this.turnAround(false);
    else if((x < 0) && this.animState == 3)
      this.turnAround(true);

    if(actionTimer < 0){
        // Upward in the y-down view; with gravity adding 1 per frame, the climb lasts 15 frames.
        this.velocityY = -15;

        //jump again in randrange(5, 7) seconds
        actionTimer = (float) (5 + Math.random() * 2);
    }

    //keep in bounds
    if(x < -10){
        x = -9;
    } else if (x > Game.VIEW_WIDTH+10){
        x = Game.VIEW_WIDTH+9;
    }
  }
}
