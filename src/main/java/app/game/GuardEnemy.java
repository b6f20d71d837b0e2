package app.game;

import app.core.Game;
import app.screen.LevelScreen;

/**
 * Hovering enemy that summons a Crawler every 15 seconds while y is below 100.
 */
public class GuardEnemy extends Actor{

  float summonTimer;
  int summonCount;

  public GuardEnemy(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 4;
    this.size = 80;
    this.speed = 3;

    this.summonTimer = 0;
    this.summonCount = 0;

    this.scoreValue += 400;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    //do nothing
  }

  @Override
  protected void draw(){
    hitbox.setBounds(x - 16, y - 25, x + 16, y + 40);
  }

  @Override
  protected void reset(){
  }

  @Override
  public void update(float dt){
    //guards leave the scene once defeated or after summoning five crawlers
    if(defeated || summonCount > 4){
      moveLeft();
      moveDown();
      this.animState = 3;
      return;
    }

    if(this.y > 200){
      moveLeft();
    }

    if(this.x > Game.VIEW_WIDTH-100){
        moveLeft();
    } else if (this.x < 100){
        moveRight();
    }

    if(this.y > 150){
        moveDown();
    } else if (this.y < 50){
        moveUp();
    }

    // It chases the player only while hurtTimer is negative.
    if(hurtTimer < 0){
      if (this.originX() < player.getPosX()){
          //move right (at player)
          moveRight();
      } else {
        //move left (at player)
        moveLeft();
      }
    }

    if (this.velocityX > 0){
        this.animState = 2;
    } else {
        this.animState = 3;
    }

    if(this.y < 100 && summonTimer < 0 && !defeated){
      LevelScreen.addActor(
          new Crawler(this.x, this.y)
      );

      //summon another crawler in 15 seconds
      summonTimer = 15;
      summonCount++;
    }
    // The timer counts down after the check, so the first Crawler comes on the frame after
    // summonTimer drops below 0.
    summonTimer -= dt;
  }
}
