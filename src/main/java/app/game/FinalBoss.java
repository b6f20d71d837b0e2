package app.game;

import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import app.screen.LevelScreen.LevelState;

/**
 * Flying boss like ChaserBoss, but kept within y 50 to 250 and faster. It summons a Crawler every
 * 4 seconds while y is below 100.
 */
public class FinalBoss extends Actor{
  float leftLimit;
  float shotTimer;

  float spawnTimer;

  public FinalBoss(float x, float y){
    this.leftLimit = -1;

    this.setX(x);
    this.setY(y);

    this.health = 15;
    this.speed = 4;
    this.maxFallSpeed = 5;

    this.scoreValue = 30000;

    bossOnFeet = true;

    shotTimer = 1.5f;
    spawnTimer = 1.5f;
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
    speed = 3;
    velocityX = velocityY = 0;

    LevelScreen.setBossState(BossState.Died);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    if(leftLimit == -1){
      leftLimit = this.x - 560;

      if (leftLimit < 40)
        leftLimit = 40;
    }

    if(LevelScreen.getBossState() == BossState.Waiting){
        LevelScreen.setLevelState(LevelState.RunningQuote);
        LevelScreen.setBossState(BossState.Fighting);
        LevelScreen.addMessage(new FloatingText(x, y, "YOU'LL NEVER\nSEE DAPHNE AGAIN!", FloatingText.TextStyle.ACKNOWLEDGE));

        this.velocityX = -speed;
    }


    if(defeated){
      // On each defeated frame until y reaches the view bottom, it grows by 1, lowers rotation
      // by 6 and is pulled into the x range 200 to 600.
      if(this.y < Game.VIEW_HEIGHT){
          this.moveUp();

          LevelScreen.setMovingLeft(false);
          LevelScreen.setMovingRight(false);
          this.rotation -= 6;
          this.size += 1;

          if(this.x < 200){
              this.moveRight();
          } else if (this.x > 600){
              this.moveLeft();
          } else {
              this.stayPut();
          }

          // y is a float, so frame 3 shows only when y is an even whole number.
          this.animState = (this.y % 2 != 0) ? 2 : 3;
      } else {
        // Once y is at the view bottom or beyond, the player's position drives scrolling. If the
        // player is above y 350 and near the right edge, it sets moving left. Otherwise it runs
        // only while the player is left of Game.VIEW_WIDTH-150.
        if(player.getPosY() < 350){
          if(player.getPosX() > Game.VIEW_WIDTH-400){
            LevelScreen.setMovingLeft(true);
            return;
          }
        } else {
          LevelScreen.setMovingLeft(false);
          if(player.getPosX() >= Game.VIEW_WIDTH-150){
            LevelScreen.setMovingRight(false);
            return;
          }
        }
        LevelScreen.setMovingRight(true);
      }
      return;
    }

    if(this.x > Game.VIEW_WIDTH-70){
        moveLeft();
    } else if (this.x < leftLimit){
        moveRight();
    }

    if(this.y > 250){
        moveDown();
    } else if (this.y < 50){
        moveUp();
    }

    if (hurtTimer > 0){
      this.animState = (player.getPosX() > this.x) ? 4 : 5;
    } else {
      this.animState = (player.getPosX() > this.x) ? 2 : 3;
      shotTimer -= dt;
      spawnTimer -= dt;


      if (this.velocityX == 0 || Math.floor(Math.random() * 20) == 0){
        if (Math.floor(Math.random() * 2) == 0){
          this.moveRight();
        } else {
          this.moveLeft();
        }
      }
    }

    if(shotTimer < 0){
        LevelScreen.addFireball(
          new Fireball(x + ((this.animState == 2) ? 30 : -30), y+size/10, this.animState == 2, true)
        );
        SoundManager.playSoundEffect(SoundManager.sndfxShoot);

        //fire again 2 seconds from now
        shotTimer = 2;
    }

    // spawnTimer keeps counting below zero while the boss is low, so a Crawler appears as soon as
    // y drops under 100.
    if (this.y < 100 && spawnTimer < 0 && !defeated){
      LevelScreen.addActor(
          new Crawler(this.x, this.y)
      );

      //summon another crawler in 4 seconds
      spawnTimer = 4;
    }

    //keep in bounds
    if(this.x < -10){
        this.x = -9;
    } else if (this.x > Game.VIEW_WIDTH+10){
        this.x = Game.VIEW_WIDTH+9;
    }

  }
}
