/*
 * Walker that heads left when idle out of range. Once the player is within playerWithin(250, 150),
 * it walks toward the player and checks the side again every 1 to 2 seconds.
 */
package app.game;

public class Walker2 extends Actor{
  float turnTimer;

  public Walker2(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 3;
    this.collisionKind = 1;
    this.speed = 2;
    this.scoreValue += 100;

    this.turnTimer = 0;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    velocityX = (toRight) ? speed : -speed;
  }

  @Override
  protected void draw(){
    hitbox.setBounds(x - 16, y - 26, x + 16, y + 40);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    if(!playerWithin(250, 150)){
      if (this.velocityX == 0){
        this.velocityX = -speed;
      }
    } else {
      // turnTimer starts at 0, so a walker already moving waits one frame of countdown before it
      // first turns toward the player.
      if(turnTimer < 0 || this.velocityX == 0){ //walk at player, deciding again in 1 to 2 seconds
        turnTimer = (float) (1 + Math.random() * 1);

        this.velocityX = (player.getPosX() > this.x) ? speed : -speed;
      }

      turnTimer -= dt;
    }

    if (hurtTimer > 0){
      //face player
      animState = (player.getPosX() > this.x) ? 4 : 5;
    } else {
      //natural walking direction
      animState = (velocityX == 0) ? (player.getPosX() > this.x) ? 0 : 1 :
        (velocityX > 0) ? 2 : 3;
    }
  }
}
