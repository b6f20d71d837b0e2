/*
 * Runs a flying boss one frame at a time. update works out a left patrol limit once, starts the
 * fight when LevelScreen reports Waiting, then steers, wanders at random and fires fireballs on a
 * timer. onDefeated sets defeated, which switches update to an exit flight. The Waiting check and
 * onDefeated both write LevelScreen's shared boss state, moving it from Waiting to Fighting to
 * Died.
 */
package app.game;

import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import app.screen.LevelScreen.LevelState;

/**
 * Flying boss that roams between leftLimit and Game.VIEW_WIDTH-70 and between y 50 and 350, firing
 * every 2 seconds.
 */
public class ChaserBoss extends Actor{
  float leftLimit;
  float shotTimer;

  public ChaserBoss(float x, float y){
    // -1 marks the limit as not yet worked out, because update needs the boss's placed x.
    this.leftLimit = -1;

    this.setX(x);
    this.setY(y);
    this.health = 15;
    this.speed = 3;
    this.maxFallSpeed = 5;

    this.scoreValue = 10000;

    bossOnFeet = true;

    // The first shot comes after 1.5 seconds of non-hurt time, and each later shot after 2.
    shotTimer = 1.5f;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    //do nothing
  }

  @Override
  protected void draw(){
    hitbox.setBounds(x - size/2, y - size/2, x + size/2, y + size/2);
  }

  @Override
  public void onDefeated(){
    SoundManager.playSoundEffect(SoundManager.sndfxEvilDead);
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
    if(leftLimit == -1){
      // The limit is 560 left of the starting x. For example, x 800 gives 240, and x 500 gives
      // -60, which is clamped to 40.
      leftLimit = this.x - 560;

      if (leftLimit < 40)
        leftLimit = 40;
    }

    // This runs only once, because it moves the state on to Fighting.
    if(LevelScreen.getBossState() == BossState.Waiting){
        LevelScreen.setLevelState(LevelState.RunningQuote);
        LevelScreen.setBossState(BossState.Fighting);
        LevelScreen.addMessage(new FloatingText(x, y, "WHY WON'T YOU DIE!\nI HATE YOU DAVE", FloatingText.TextStyle.ACKNOWLEDGE));

        this.velocityX = -speed;
    }


    // After defeat it drifts into the y band 155 to 165, going left while x is over 200. Inside
    // the band it flies right at the speed 4 set by onDefeated. The early return skips patrol and
    // shooting.
    if(defeated){
      if(this.y > 165){
          this.moveDown();

          if(this.x > 200){
              this.moveLeft();
          }
      } else if (this.y < 155){
          this.moveUp();

          if(this.x > 200){
              this.moveLeft();
          }
      } else {
        this.velocityY = 0;
        this.velocityX = speed;
      }
      this.animState = 2;
      LevelScreen.setMovingLeft(false);
      LevelScreen.setMovingRight(false);
      return;
    }

    // The random left or right pick below runs after these edge checks in the same frame.
    if(this.x > Game.VIEW_WIDTH-70){
        moveLeft();
    } else if (this.x < leftLimit){
        moveRight();
    }

    if(this.y > 350){
        moveDown();
    } else if (this.y < 50){
        moveUp();
    }

    if (hurtTimer > 0){
      this.animState = (player.getPosX() > this.x) ? 4 : 5;
    } else {
      this.animState = (player.getPosX() > this.x) ? 2 : 3;
      // The shot timer counts down only while the boss is not hurt.
      shotTimer -= dt;

      // Each non-hurt frame has a 1 in 20 chance of picking left or right at even odds. When
      // stopped, it always picks one.
      if (this.velocityX == 0 || Math.floor(Math.random() * 20) == 0){
        if (Math.floor(Math.random() * 2) == 0){
          this.moveRight();
        } else {
          this.moveLeft();
        }
      }
    }

    // The fireball starts 30 to the side the boss faces (animState 2 means the player is to its
    // right) and size/10 below its centre.
    if(shotTimer < 0){
        LevelScreen.addFireball(
          new Fireball(x + ((this.animState == 2) ? 30 : -30), y+size/10, this.animState == 2, true)
        );
        SoundManager.playSoundEffect(SoundManager.sndfxShoot);

        //fire only 2 seconds from now
        shotTimer = 2;
    }

    //keep in bounds
    if(this.x < -10){
        // An x past -10 is snapped back to -9, and the right edge works the same way.
        this.x = -9;
    } else if (this.x > Game.VIEW_WIDTH+10){
        this.x = Game.VIEW_WIDTH+9;
    }

  }
}
