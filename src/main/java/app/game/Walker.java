/*
 * A ground enemy that takes 3 hits and moves at speed 2. Its update(dt) only restarts a stopped
 * walk and picks the walk frame matching its direction. Turning comes from outside, through
 * setFacing, and it keeps Actor's default defeat and gravity.
 */
package app.game;

/**
 * Ground walker that paces back and forth, turning at blocks and markers. It has no hurt frames,
 * so it always shows its walk.
 */
public class Walker extends Actor{

  public Walker(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 3;
    this.collisionKind = 1;
    this.speed = 2;
    // Actor starts scoreValue at 100, so a Walker is worth 250.
    this.scoreValue += 150;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    velocityX = (toRight) ? speed : -speed;
  }

  @Override
  protected void draw(){
    // A fixed 32-wide box running from 26 above to 40 below the centre in the y-down view,
    // whatever the size.
    hitbox.setBounds(x - 16, y - 26, x + 16, y + 40);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    // A stopped Walker always resumes walking left.
    if (this.velocityX == 0){
      this.velocityX = -speed;
    }

    animState = (velocityX > 0) ? 2 : 3;
  }
}
