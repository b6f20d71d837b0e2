package app.game;

import app.core.Game;

/**
 * Enemy that walks at speed 2 and jumps, moving at 5 while rising and 4 while falling.
 */
public class Hopper extends Actor{
  float retargetTimer;

  public Hopper(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 3;
    this.collisionKind = 1;
    this.speed = 2;
    this.scoreValue += 200;

    this.retargetTimer = 0;
  }

  float lastX, lastTurnX, jumpCooldown;

  //returns whether a jump was inititated or not. false on repeat jump attempt
  private boolean tryStartJump(){
    // Within 5 px of the last jump spot it stops rather than jumping again.
    if (!jumping && jumpCooldown <= 0){
      //stay in place instead of jumping again from the same spot
      if(lastX+5 > this.x && lastX-5 < this.x){
        this.velocityX = 0;
        return false;
      }

      //start a jump
      lastX = this.x;
      // The 0.4 second cooldown counts down only while velocityY is 0.
      this.jumpCooldown = 0.4f;
      this.jumping = true;
      this.velocityY = -13;

      return true;
    }

    return false;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    // Types 10 and 13 skip the jump attempt and go straight to turning. Nothing changes while
    // already jumping.
    if ((type == 10 || type == 13 || !tryStartJump()) && !jumping){
      // Turning again within 15 px of the last turn spot stops it instead.
      if(lastTurnX+15 > this.x && lastTurnX-15 < this.x){
        this.velocityX = 0;
      } else {
        //face player if within close range, otherwise move whichever direction
        this.velocityX = (this.playerWithin(300, 200)) ? ((player.getPosX() > this.x) ? speed : -speed) : (toRight) ? speed : -speed;
      }

      //save last turn location
      this.lastTurnX = this.x;
    }
  }

  @Override
  protected void draw(){
    hitbox.setBounds(x - 15, y - 25, x + 15, y + 40);
  }

  @Override
  protected void reset(){
    // This clears the mid-jump flag so tryStartJump can start a jump again.
    jumping = false;
  }

  @Override
  protected void update(float dt){
    if(playerWithin(25, 25)){
      velocityX = 0; //too close player, stay still
    } else if(!playerWithin(400, 300)){
      //wander
      if(velocityX == 0){
        velocityX = -speed;
      } else if (this.x < 10){
        velocityX = speed; //walk right
      } else if (this.x > Game.VIEW_WIDTH){
        velocityX = -speed; //walk left
      }
    } else {
      if (retargetTimer <= 0){ //walk at player
        // The retarget delay is 1.1 to 2.1 seconds.
        retargetTimer = (float) (Math.random() * 1) + 1.1f;

        //don't change face if jumping
        if(!jumping)
          velocityX = (player.getPosX() > this.x) ? speed : -speed;
      }

      retargetTimer -= dt;
    }

    if(velocityY == 0){
      velocityX = (velocityX == 0) ? 0 : (velocityX > 0) ? speed : -speed;

      if(this.jumpCooldown > 0){
        this.jumpCooldown -= dt;
      } else {
        this.jumpCooldown = 0;
      }
    } else if (velocityY < 0){ //rising
      if (jumping)
        velocityX = (velocityX != 0) ? ((velocityX > 0) ? 5 : -5) : 0;
    } else if (velocityY > 0 && jumping){ //falling
      velocityX = (velocityX != 0) ? ((velocityX > 0) ? 4 : -4) : 0;
    }

    if (hurtTimer > 0){
      //face player
      animState = (player.getPosX() > this.x) ? 4 : 5;
    } else {
      //natural walking direction
      animState = (velocityX != 0 && !(this.lastTurnX+15 > this.x && this.lastTurnX-15 < this.x)) ?
      (velocityX > 0) ? 2 : 3 :
      (player.getPosX() > this.x) ? 0 : 1;
    }
  }
}
