/*
 * Shared per-frame logic for everything that moves in a level. LevelScreen calls the public
 * update(), which runs the subclass's update(dt), moves the actor by its velocity plus the level's
 * scroll, and applies gravity. It then calls draw() to place the hitbox and finally checks contact
 * with the player. A stomp from above or a kick calls hit(), while any other touch hurts the
 * player. hit() counts health down and calls onDefeated(), which subclasses such as Boss replace.
 * Score, floating messages, background speed and boss state are shared through LevelScreen's
 * statics.
 */
package app.game;

import app.assets.Hitbox;
import app.assets.SoundManager;
import app.core.Game;
import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import com.badlogic.gdx.Gdx;

/**
 * Base of every enemy, boss and the prisoner. x and y are the centre in the level's y-down view,
 * and velocities are in pixels per 60fps frame. LevelScreen runs update() once a frame; the
 * subclass writes its own behaviour in update(dt) and its hitbox in draw().
 */
public abstract class Actor{
  protected float x, y;
  protected float velocityX, velocityY;
  protected float speed = 3;
  /** Width and height of the drawn frame. */
  protected float size = 80;
  /** The hits the actor can still take. */
  protected int health = 1;
  /** 1 for ground walkers, which fall and meet blocks; 0 for flyers, which pass through them. */
  protected int collisionKind;
  protected float maxFallSpeed = 10;
  protected int scoreValue = 100;
  protected boolean bossOnFeet;
  public Hitbox hitbox = new Hitbox();
  protected boolean defeated;
  /** The actor's rotation in degrees; the beaten bosses spin by changing it. */
  protected float rotation;
  /** Seconds since the last hit, counted down from 1; it keeps falling below zero. */
  protected float hurtTimer;
  /** 0 and 1 stand facing right and left, 2 and 3 walk right and left, 4 and 5 are hurt. */
  protected int animState = 1;
  protected boolean jumping;
  /**
   * Read once when the actor is built, so a player that LevelScreen sets up later is not seen by
   * this actor.
   */
  protected Player player = LevelScreen.getPlayer();
  /**
   * How the actor meets blocks: its collisionKind while it stands, then 2 and up, one more each
   * frame, while a beaten actor tumbles away. Stage lands only actors whose state is not 0.
   */
  protected int state;
  /** True while the actor rises in a hop: it passes the type-8 markers, and a block above ends the hop. */
  protected boolean rising;
  private boolean following;

  protected abstract void setFacing(boolean toRight, int type);

  /** Sets the hitbox from x, y and size; it draws nothing, LevelScreen does. */
  protected abstract void draw();

  /** Called when the actor lands on a block. */
  protected abstract void reset();

  /** The actor's own behaviour for a frame of dt seconds. */
  protected abstract void update(float dt);

  /**
   * The per-frame step: the actor's own behaviour, movement with the level's scrolling, gravity
   * for ground walkers and the tumbling beaten, the hitbox, and meeting the player. Actors right
   * of the camera window only scroll, as the tiles there do, and so does a waiting boss (the
   * actors that set bossOnFeet) until the level has scrolled to its end.
   */
  public void update(){
    // Capping the step at 0.02 s (1.2 frames) keeps one long frame from moving an actor further
    // than that at once. At 60 fps, dt is about 0.0167 and frames is about 1.
    float dt = Math.min(Gdx.graphics.getDeltaTime(), 0.02f);
    float frames = dt * 60;
    if (x > Game.VIEW_WIDTH + 40
        || (bossOnFeet && LevelScreen.getBossState() == BossState.Waiting && !LevelScreen.isLevelShort())){
      //right of the camera window, or a boss before the level's end, it waits, moving only with the level
      x += LevelScreen.getBackgroundSpeed() * frames;
      return;
    }
    // While below 2, state follows collisionKind each frame. Once onDefeated sets 2, it climbs 3,
    // 4, 5 and so on. Example: a standing ground walker has state 1; when beaten it goes 2, then 3
    // on the next frame.
    state = (state < 2) ? collisionKind : state + 1;
    // This counts down every frame, so after a hit sets it to 1 it reaches 0 one second later.
    hurtTimer -= dt;
    update(dt);

    // Adding the background speed keeps the actor fixed against the scrolling tiles when its own
    // velocity is 0.
    x += (velocityX + LevelScreen.getBackgroundSpeed()) * frames;
    y += velocityY * frames;
    // Gravity adds 1 per frame and caps at maxFallSpeed. Example: a hop at -10 peaks after 10
    // frames and then falls at up to 10 per frame. Flyers (collisionKind 0) keep their velocityY
    // until they are beaten.
    if (collisionKind == 1 || state > 1){
      velocityY = Math.min(velocityY + frames, maxFallSpeed);
    }
    // In the y-down view a negative velocityY means upward, so rising holds only while a
    // subclass-set jump is still climbing.
    rising = jumping && velocityY < 0;
    draw();

    // The hitbox was already updated by draw(); only contact is skipped for a beaten actor or a
    // dead player.
    if (defeated || player.isDead()){
      return;
    }
    // A stomp needs the player falling (positive y speed), above the actor's centre, and the feet
    // box touching. Unlike a kick, it ignores hurtTimer, so stomps are never rate-limited.
    if (player.getSpeedY() > 0 && player.getPosY() < y && player.feetBox.intersects(hitbox)){
      //stomped: the player bounces off
      hit();
      // Clearing airborne first lets jump() give the bounce as if from the ground.
      player.setAirborne(false);
      player.jump();
    } else if (player.bodyBox.intersects(hitbox)){
      if (player.isKicking()){
        //kicked, once per hurt spell
        if (hurtTimer <= 0)
          hit();
      } else {
        player.takeHit();
      }
    }
  }

  /** Takes one hit; at none left the actor is beaten. */
  public void hit(){
    // A second hit on a beaten actor returns here, so its score is never added twice.
    if (defeated)
      return;

    health--;
    hurtTimer = 1;
    if (health <= 0)
      onDefeated();
  }

  /** Beaten: the score and its floating text, the beaten sound, and a hop before the fall. */
  public void onDefeated(){
    SoundManager.playSoundEffect(SoundManager.sndfxDead);
    LevelScreen.score += scoreValue;
    LevelScreen.addMessage(new FloatingText(x, y, scoreValue + ""));
    defeated = true;
    // State 2 starts the tumble count. The -10 is an upward hop in the y-down view, before gravity
    // brings the actor down.
    state = 2;
    velocityY = -10;
  }

  protected void moveLeft(){
    velocityX = -speed;
  }

  protected void moveRight(){
    velocityX = speed;
  }

  /** Moves towards larger y. */
  protected void moveUp(){
    velocityY = speed;
  }

  /** Moves towards smaller y. */
  protected void moveDown(){
    velocityY = -speed;
  }

  protected void stayPut(){
    velocityX = 0;
  }

  protected void turnAround(boolean toRight){
    velocityX = (toRight) ? speed : -speed;
  }

  protected boolean playerWithin(float dx, float dy){
    // A strict box test: the player's centre must lie less than dx and less than dy from this
    // actor's centre.
    return Math.abs(player.getPosX() - x) < dx && Math.abs(player.getPosY() - y) < dy;
  }

  protected float originX(){
    return x;
  }

  public float getX(){
    return x;
  }

  public float getY(){
    return y;
  }

  public void setX(float x){
    this.x = x;
  }

  public void setY(float y){
    this.y = y;
  }

  public void setHopSpeed(float speed){
    velocityY = speed;
  }

  public void setSpeedX(float speed){
    velocityX = speed;
  }

  public void setRotation(float rotation){
    this.rotation = rotation;
  }

  public float getRotation(){
    return rotation;
  }

  public float getSize(){
    return size;
  }

  /** The drawn height; Stage puts half of it above a block to stand the actor on it. */
  public float getHeight(){
    return size;
  }

  public int getHealth(){
    return health;
  }

  public int getKind(){
    // Returns animState, the pose code described on that field.
    return animState;
  }

  public int getState(){
    return state;
  }

  public boolean isDefeated(){
    return defeated;
  }

  /** For the prisoner, whether it follows the hero; for everyone else, whether it is beaten. */
  public boolean isFollowing(){
    return following || defeated;
  }

  public void setFollowing(boolean following){
    this.following = following;
  }

  /** Beaten but still on its feet, as a boss is when it leaves; the tumbling beaten are not. */
  public boolean isUpright(){
    return defeated && state < 2;
  }

  /**
   * Beaten but still landing on blocks: a ground boss walking out. Bosses set bossOnFeet, and one
   * that clears it with a last leap falls through instead.
   */
  public boolean isStunned(){
    return defeated && bossOnFeet && state == 1;
  }

  /** A beaten actor is no longer turned by the type-8 markers. */
  public boolean isSolid(){
    return defeated;
  }
}
