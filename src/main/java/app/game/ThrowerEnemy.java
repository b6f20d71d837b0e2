package app.game;

import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;

public class ThrowerEnemy extends Actor{
  float throwTimer;

  public ThrowerEnemy(float x, float y){
    this.setX(x);
    this.setY(y);
    this.health = 3;
    this.collisionKind = 1;
    this.throwTimer = 1;
    this.scoreValue += 300;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    velocityX = (toRight) ? speed : -speed;
  }

  @Override
  protected void draw(){
    hitbox.setBounds(x - 15, y - 25, x + 15, y + 40);
  }

  @Override
  public void onDefeated(){
    // The Stage is added before the base defeat handling runs.
    Stage pickup = new Stage(this.x, this.y, 11);
    pickup.setSpeedY(-15);

    pickup.resetAngle();

    LevelScreen.addTile(pickup);

    super.onDefeated();
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    if (velocityX == 0){
      velocityX = -speed;
    }

    if (velocityX > 0){
      animState = 2;
    } else {
      animState = 3;
    }

    //throw regularly regardless of whether player is in front or behind enemy
    //throw only every 1.5 seconds
    if (throwTimer < 0 && !defeated && x < Game.VIEW_WIDTH){
      LevelScreen.addFireball(
        new Fireball(x + ((animState == 3) ? -40 : 40), y+size/10, animState == 2, true)
      );
      SoundManager.playSoundEffect(SoundManager.sndfxShoot);

      throwTimer = 1.5f;
    }

    if (hurtTimer > 0){
      //face player
      animState = (player.getPosX() > x) ? 4 : 5;
    } else {
      //natural walking direction
      animState = (velocityX <= 0) ? 3 : 2;
      // throwTimer counts down only outside hurt, so throws pause while hurtTimer is positive.
      throwTimer -= dt;
    }
  }
}
