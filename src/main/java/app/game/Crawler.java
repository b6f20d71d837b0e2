/*
 * Plain walker that starts moving left at its speed whenever it stands still. While hurt, its
 * animation faces the player, and otherwise it follows its walking direction.
 */
package app.game;

public class Crawler extends Actor{

  public Crawler(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 2;
    this.collisionKind = 1;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    velocityX = (toRight) ? speed : -speed;
  }

  @Override
  protected void draw(){
    hitbox.setBounds(x - 15, y - 26, x + 15, y + 40);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    if (this.velocityX == 0){
      this.velocityX = -speed;
    }

    if (hurtTimer > 0){
      //face player
      animState = (player.getPosX() > x) ? 4 : 5;
    } else {
      //natural walking direction
      animState = (velocityX == 0) ? (velocityX > 0) ? 0 : 1 :
        (velocityX > 0) ? 2 : 3;
    }
  }
}
