/*
 * Captive that does nothing until the boss fight starts. During the fight it shows a random phrase
 * above itself on a timer counted in frames rather than seconds: first after about 200 frames,
 * then about every 300.
 */
package app.game;

import app.screen.LevelScreen;
import app.screen.LevelScreen.BossState;
import java.util.Random;

public class Prisoner extends Actor{
  static final String[] phrases = new String[]{
    "SAVE ME",
    "STEVE\nI HATE YOU",
    "HELP ME\nDAVE!",
    "I MISS YOU",
    "KISS ME",
    "UNTIE ME",
    "DON'T\nHURT ME"
  };

  int speakCooldown;

  public Prisoner(float x, float y){
    this.setX(x);
    this.setY(y);
    this.speakCooldown = 200;
  }

  @Override
  protected void setFacing(boolean toRight, int type){
    //do nothing
  }

  public String randomPhrase(){
    // A new Random is made on each call, and nextInt keeps the index within the phrases array.
    Random random = new Random();
    return phrases[random.nextInt(phrases.length)];
  }

  @Override
  protected void draw(){
    //no real hitbox
    hitbox.setBounds(0, 0, 0, 0);
  }

  @Override
  protected void reset(){
  }

  @Override
  protected void update(float dt){
    // Returning here also skips the countdown, so the cooldown holds its value outside the fight.
    if(LevelScreen.bossState != BossState.Fighting)
      return;

    if(this.speakCooldown < 0 && !defeated){
      LevelScreen.addMessage(new FloatingText(x, this.y, randomPhrase()));
      this.speakCooldown = 300;
    }

    this.speakCooldown--;
  }
}
