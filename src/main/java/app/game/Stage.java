/*
 * Models one 40-unit-wide level tile built from a numeric kind code: the constructor either picks
 * a world-specific sprite, makes the tile a coin, heart or 1up pickup, or spawns an enemy into
 * LevelScreen's shared actor list and marks itself type -1. step, given a frame delta, scrolls the
 * tile with the background, applies its own speed, speedY and gravity, rebuilds bounds for its
 * type, then runs fireball, player and enemy collision checks chosen by type. Player contact is
 * resolved in a fixed order (pickup, head bump, side push, landing), and the first handler that
 * returns true ends it. Type 25 blocks can be knocked loose by a friendly fireball, a kick or a
 * head bump; gravity then keeps them moving, and while speedY is nonzero they hit every enemy they
 * touch. Score, coins and hearts are static fields on LevelScreen that are changed directly.
 */
package app.game;

import app.assets.Hitbox;
import app.assets.SaveData;
import app.assets.SoundManager;
import app.core.Game;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.LevelScreen;
import java.util.List;

public class Stage {
    public Hitbox bounds;
    private float x;
    private float y;
    private float angle;
    /**
     * Public and rewritten by the constructor: enemy-spawning and unknown kinds become -1, and
     * kind 28 becomes 1. step ignores every type below 8.
     */
    public int type;
    /**
     * Horizontal and vertical speeds in units per 1/60 second, since step multiplies speed by 60 *
     * delta and speedY by 65 * delta. gravity is added to speedY once per step.
     */
    private int speed;
    private int speedY;
    private int gravity;
    public TextureRegion sprite;
    /**
     * Field initializers run before the constructor body, so these three lists are read from
     * LevelScreen when the tile is created. The enemies list must already exist then, because
     * enemy kinds add to it in the constructor.
     */
    private Player player = LevelScreen.getPlayer();
    private List<Actor> enemies = LevelScreen.getActors();
    private List<Fireball> fireballs = LevelScreen.getFireballs();

    public Stage(float startX, float startY, int kind) {
        x = startX;
        y = startY;
        speed = 0;
        speedY = 0;
        gravity = 0;
        // Worlds 1 to 4 pick their own tile set. Any other value, including 0, falls through every
        // ternary below to the world-5 set.
        int world = SaveData.getWorld();
        type = kind;
        bounds = new Hitbox();

        Actor spawn;

        switch (type) {
            case 0 -> sprite = SoundManager.tileOtherSign;
            case 1 -> sprite = (world == 1) ? SoundManager.tileW1Obj1 : (world == 2) ? SoundManager.tileW2Obj1 : (world == 3) ? SoundManager.tileW3Obj1 : (world == 4) ? SoundManager.tileW4Obj1 : SoundManager.tileW5Obj1;
            case 2 -> sprite = (world == 1) ? SoundManager.tileW1Obj2 : (world == 2) ? SoundManager.tileW2Obj2 : (world == 3) ? SoundManager.tileW3Obj2 : (world == 4) ? SoundManager.tileW4Obj2 : SoundManager.tileW5Obj2;
            case 3 -> sprite = (world == 1) ? SoundManager.tileW1Obj3 : (world == 2) ? SoundManager.tileW2Obj3 : (world == 3) ? SoundManager.tileW3Obj3 : (world == 4) ? SoundManager.tileW4Obj3 : SoundManager.tileW5Obj3;
            case 4 -> sprite = (world == 1) ? SoundManager.tileW1Obj4 : (world == 2) ? SoundManager.tileW2Obj4 : (world == 3) ? SoundManager.tileW3Obj4 : (world == 4) ? SoundManager.tileW4Obj4 : SoundManager.tileW5Obj4;
            case 5 -> sprite = (world == 1) ? SoundManager.tileW1Obj5 : (world == 2) ? SoundManager.tileW2Obj5 : (world == 3) ? SoundManager.tileW3Obj5 : (world == 4) ? SoundManager.tileW4Obj5 : SoundManager.tileW5Obj5;
            case 7 -> sprite = (world == 1) ? SoundManager.tileW1Obj6 : (world == 2) ? SoundManager.tileW2Obj6 : (world == 3) ? SoundManager.tileW3Obj6 : (world == 4) ? SoundManager.tileW4Obj6 : SoundManager.tileW5Obj6;
            // Coins and hearts get no sprite here, so getSprite returns null for them. Their y
            // moves down 40, one tile height.
            case 9 -> y += 40; // coin
            case 10 -> sprite = (world == 1) ? SoundManager.tileW1Dirt1 : (world == 2) ? SoundManager.tileW2Dirt1 : (world == 3) ? SoundManager.tileW3Dirt1 : (world == 4) ? SoundManager.tileW4Dirt1 : SoundManager.tileW5Dirt1;
            case 11 -> y += 40; // heart
            case 12 -> sprite = (world == 1) ? SoundManager.tileW1Base3 : (world == 2) ? SoundManager.tileW2Base3 : (world == 3) ? SoundManager.tileW3Base3 : (world == 4) ? SoundManager.tileW4Base3 : SoundManager.tileW5Base3;
            case 13 -> sprite = (world == 1) ? SoundManager.tileW1Dirt3 : (world == 2) ? SoundManager.tileW2Dirt3 : (world == 3) ? SoundManager.tileW3Dirt3 : (world == 4) ? SoundManager.tileW4Dirt3 : SoundManager.tileW5Dirt3;
            case 14 -> sprite = (world == 1) ? SoundManager.tileW1Floor3 : (world == 2) ? SoundManager.tileW2Floor3 : (world == 3) ? SoundManager.tileW3Floor3 : (world == 4) ? SoundManager.tileW4Floor3 : SoundManager.tileW5Floor3;
            case 15 -> sprite = (world == 1) ? SoundManager.tileW1Dirt4 : (world == 2) ? SoundManager.tileW2Dirt4 : (world == 3) ? SoundManager.tileW3Dirt4 : (world == 4) ? SoundManager.tileW4Dirt4 : SoundManager.tileW5Dirt4;
            case 16 -> {
                // The tile only seeds the enemy at its own position. Setting type to -1 afterwards
                // means step skips this tile entirely.
                spawn = new Walker2(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 17 -> {
                spawn = new Crawler(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 18 -> sprite = (world == 1) ? SoundManager.tileW1Floor7 : (world == 2) ? SoundManager.tileW2Floor7 : (world == 3) ? SoundManager.tileW3Floor7 : (world == 4) ? SoundManager.tileW4Floor7 : SoundManager.tileW5Floor7;
            case 19 -> {
                spawn = new Walker(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 20 -> {
                spawn = new Hopper(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 21 -> {
                spawn = new GuardEnemy(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 22 -> {
                spawn = new ThrowerEnemy(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 23 -> {
                sprite = SoundManager.tileOtherHat; // 1up
                y += 40;
            }
            case 24 -> sprite = (world == 1) ? SoundManager.tileW1Floor8 : (world == 2) ? SoundManager.tileW2Floor8 : (world == 3) ? SoundManager.tileW3Floor8 : (world == 4) ? SoundManager.tileW4Floor8 : SoundManager.tileW5Floor8;
            case 25 -> sprite = (world == 1) ? SoundManager.tileW1Box : (world == 2) ? SoundManager.tileW2Box : (world == 3) ? SoundManager.tileW3Box : (world == 4) ? SoundManager.tileW4Box : SoundManager.tileW5Box;
            case 26 -> sprite = (world == 1) ? SoundManager.tileW1Floor1 : (world == 2) ? SoundManager.tileW2Floor1 : (world == 3) ? SoundManager.tileW3Floor1 : (world == 4) ? SoundManager.tileW4Floor1 : SoundManager.tileW5Floor1;
            case 27 -> sprite = (world == 1) ? SoundManager.tileW1Floor9 : (world == 2) ? SoundManager.tileW2Floor9 : (world == 3) ? SoundManager.tileW3Floor9 : (world == 4) ? SoundManager.tileW4Floor9 : SoundManager.tileW5Floor9;
            // Kind 28 draws a dirt sprite but is stored as type 1. Like every type below 8, it
            // then gets no physics, bounds or collisions in step.
            case 28 -> {
                sprite = (world == 1) ? SoundManager.tileW1Dirt2 : (world == 2) ? SoundManager.tileW2Dirt2 : (world == 3) ? SoundManager.tileW3Dirt2 : (world == 4) ? SoundManager.tileW4Dirt2 : SoundManager.tileW5Dirt2;
                type = 1;
            }
            case 29 -> sprite = (world == 1) ? SoundManager.tileW1Floor4 : (world == 2) ? SoundManager.tileW2Floor4 : (world == 3) ? SoundManager.tileW3Floor4 : (world == 4) ? SoundManager.tileW4Floor4 : SoundManager.tileW5Floor4;
            case 30 -> sprite = (world == 1) ? SoundManager.tileW1Floor6 : (world == 2) ? SoundManager.tileW2Floor6 : (world == 3) ? SoundManager.tileW3Floor6 : (world == 4) ? SoundManager.tileW4Floor6 : SoundManager.tileW5Floor6;
            case 31 -> sprite = (world == 1) ? SoundManager.tileW1Base4 : (world == 2) ? SoundManager.tileW2Base4 : (world == 3) ? SoundManager.tileW3Base4 : (world == 4) ? SoundManager.tileW4Base4 : SoundManager.tileW5Base4;
            case 32 -> sprite = (world == 1) ? SoundManager.tileW1Floor2 : (world == 2) ? SoundManager.tileW2Floor2 : (world == 3) ? SoundManager.tileW3Floor2 : (world == 4) ? SoundManager.tileW4Floor2 : SoundManager.tileW5Floor2;
            case 33 -> sprite = (world == 1) ? SoundManager.tileW1Base2 : (world == 2) ? SoundManager.tileW2Base2 : (world == 3) ? SoundManager.tileW3Base2 : (world == 4) ? SoundManager.tileW4Base2 : SoundManager.tileW5Base2;
            case 34 -> sprite = (world == 1) ? SoundManager.tileW1Floor5 : (world == 2) ? SoundManager.tileW2Floor5 : (world == 3) ? SoundManager.tileW3Floor5 : (world == 4) ? SoundManager.tileW4Floor5 : SoundManager.tileW5Floor5;
            case 35 -> sprite = (world == 1) ? SoundManager.tileW1Base1 : (world == 2) ? SoundManager.tileW2Base1 : (world == 3) ? SoundManager.tileW3Base1 : (world == 4) ? SoundManager.tileW4Base1 : SoundManager.tileW5Base1;
            // Kind 6 keeps its type but, being below 8, does nothing in step. Kind 8 has no
            // sprite, but step gives it a bounds 10 units high and runs only its enemy checks.
            case 6, 8 -> {
            }
            // Any other kind, including negatives, becomes the inert type -1.
            default -> type = -1;
        }
    }

    /**
     * Any live fireball overlapping this tile is consumed and plays the hit sound, whether hostile
     * or not. Only a non-hostile fireball on a type-25 block launches it upward at -25, sideways
     * at ±5 in the fireball's direction, and adds 50 points.
     */
    private void handleFireballs() {
        for (Fireball fireball : fireballs) {
            if (fireball.isAlive() && fireball.bounds.intersects(bounds)) {
                fireball.setAlive(false);
                SoundManager.playSoundEffect(SoundManager.sndfxHit);

                if (type == 25 && !fireball.isHostile()) {
                    gravity = 2;
                    speedY = -25;
                    speed = (fireball.isMovingRight()) ? 5 : -5;

                    LevelScreen.score += 50;
                }
            }
        }
    }

    private void update() {
        // Gates the checks by type. A coin (9) gets player checks only, hearts (11) and 1ups (23)
        // also get only player checks, and type 8 gets only enemy checks. Type 10 and types 12 and
        // up, except 23, get all three.
        if (type > 9 && type != 11 && type != 23) {
            handleFireballs();
        }

        if (type != 8) {
            handlePlayerCollisions();
        }
        if (type != 9 && type != 11 && type != 23) {
            handleEnemyCollisions();
        }
    }

    private void handleEnemyCollisions() {
        for (Actor enemy : enemies) {
            // Enemies right of the camera window, left of -50 or below the view are skipped.
            if (enemy.x > (Game.VIEW_WIDTH + 40) || enemy.x < -50 || enemy.y > Game.VIEW_HEIGHT) {
                continue;
            }

            // Defeated enemies are skipped unless they are stunned, so a stunned enemy still lands
            // on and bumps into tiles.
            if (enemy.hitbox.intersects(this.bounds) && (!enemy.isDefeated() || enemy.isStunned())) {
                // While moving, a type-25 block hits any enemy it touches. Type 8 lets rising
                // enemies pass through.
                if (speedY != 0 && type == 25) {
                    enemy.hit();
                    continue;
                } else if (enemy.rising && type == 8) {
                    continue;
                }

                // Enemies with state 0 get no snapping or pushing. Only the moving type-25 hit
                // above reaches them.
                if (enemy.state != 0) {
                    // Tests a strip 20 units tall along the enemy's bottom edge, inset 15 units on
                    // each side, which detects an enemy standing on the tile.
                    if (bounds.intersects((enemy.hitbox.left + 15), enemy.hitbox.bottom - 20, enemy.hitbox.right - 15, enemy.hitbox.bottom)) {
                        // An enemy moving up faster than 10 units is left alone so it can pass
                        // upward, and type 8 never holds enemies up.
                        if (enemy.velocityY < -10 || type == 8) {
                            continue;
                        }

                        enemy.velocityY = 0;
                        // Places the enemy's y half its height above the tile's top edge, with
                        // vertical velocity cleared.
                        enemy.y = this.y - (enemy.getHeight() / 2);
                        enemy.reset();
                    } else if ((enemy.rising && bounds.intersects((enemy.hitbox.left + 15), enemy.hitbox.top, enemy.hitbox.right - 15, enemy.hitbox.top + 20))) {
                        // A rising enemy hitting the block from below is pushed under it and
                        // its hop stops.
                        enemy.setY(this.y + 40 + (enemy.hitbox.getHeight() / 2));
                        enemy.setHopSpeed(0);
                    } else if (bounds.intersects(enemy.hitbox.left, enemy.hitbox.top, enemy.hitbox.right, enemy.hitbox.bottom - 25) && !(type == 8 && enemy.isSolid())) {
                        if (type == 29 || type == 34 || type == 30 || type == 24 || type == 18) {
                            continue;
                        }
                        // Left-side example: block x = 200 and hitbox width 30 give enemy.x = 185.
                        // On the right side, x + 41 + 15 = 256, leaving one unit of gap. A push
                        // happens only when animState is in the set checked for that side, so an
                        // enemy already moving away is not moved.
                        if (enemy.hitbox.getCenterX() <  bounds.getCenterX() && (enemy.animState == 0 || enemy.animState == 2 || enemy.animState == 5)) {
                            enemy.setFacing(false, type);
                            enemy.x = (x - (enemy.hitbox.getWidth() / 2));
                        } else if (enemy.hitbox.getCenterX() > bounds.getCenterX() && (enemy.animState == 1 || enemy.animState == 3 | enemy.animState == 4)) {
                            enemy.setFacing(true, type);
                            enemy.x = (x + 41 + (enemy.hitbox.getWidth() / 2));
                        }
                    }
                }
            }
        }
    }

    private void handlePlayerCollisions() {
        // A dead player is never pushed or snapped, and picks nothing up.
        if (player.isDead()) {
            return;
        }

        // Once a block has been knocked loose, its gravity stays nonzero, so it no longer
        // interacts with the player at all.
        if (gravity != 0) {
            return;
        }

        if (player.bodyBox.intersects(bounds)) {
            // Pickups come first, so a cheating player still collects them. The head bump is
            // tested before the side push, so hitting a ceiling block from below is not mistaken
            // for a wall.
            if (collectPickup()) {
                return;
            }
            if (player.isCheating()) {
                return;
            }
            if (handleHeadBump()) {
                return;
            }
            if (handleSidePush()) {
                return;
            }
            landOnTop();
        }
    }

    private boolean handleSidePush() {
        // Uses the player's body without its top 10 and bottom 25 units, so standing on or bumping
        // into the tile does not register as a side contact.
        if (bounds.intersects(player.bodyBox.left, player.bodyBox.top + 10.0f, player.bodyBox.right, (player.bodyBox.bottom - 25.0f))) {
            // These thin platforms never push sideways but still return true, so landOnTop is
            // skipped for that step.
            if (type == 29 || type == 34 || type == 30 || type == 24 || type == 18) {
                return true;
            }

            if (player.bodyBox.getCenterX() <  bounds.getCenterX()) {
                // One unit of gap on each side: block x = 200 and body width 20 give 189 on the
                // left and 251 on the right.
                player.setPosX(x - 1 - player.bodyBox.getWidth() / 2);
            } else {
                player.setPosX(x + 41 + player.bodyBox.getWidth() / 2);
            }

            player.stopMoving();

            // Only a kicking player whose y is less than the block's y + 10 knocks a type-25 block
            // sideways at ±5.
            if (type == 25 && player.isKicking() && player.getPosY() < y + 10.0f) {
                gravity = 2;
                speedY = -25;
                speed = (player.isFacingRight()) ? 5 : -5;

                LevelScreen.score += 50;
            }
            return true;
        }
        return false;
    }

    private boolean landOnTop() {
        // Returns true whenever the feet overlap, even while the player rises, which still keeps
        // the caller from running other handlers. The caller ignores the return value.
        if (bounds.intersects(player.feetBox)) {
            // The player is snapped on top only while it falls (its speedY is positive). Each snap
            // on type 24 adds 1 to the block's speedY, so that platform sinks faster every time.
            if (player.getSpeedY() > 0) {
                player.setAirborne(false);
                player.setSpeedY(0);
                // Places the player's y 40 units above the tile's top edge.
                player.setPosY(y - 40);

                if (type == 24) {
                    speedY++;
                }
            }
            return true;
        }
        return false;
    }

    private boolean handleHeadBump() {
        if (player.headBox.intersects(bounds)) {
            // A type-25 block with the player at y 4 or less is not bumped. It falls through to
            // the next branch, which returns false.
            if (type == 25 && player.getPosY() > 4.0f) {
                gravity = 2;
                // A head bump launches at -20, weaker than the -25 of a fireball or kick, and sets
                // no horizontal speed. The player is given a small upward speed of -3.
                speedY = -20;
                LevelScreen.score += 50;
                player.setSpeedY(-3);
            } else if (type != 35 && !(type == 12 | type == 33)) {
                return false;
            } else {
                // Types 35, 12 and 33 act as ceilings: the player is put below the tile's bottom
                // edge. For example, tile y = 200 and body height 60 give posY = 270.
                player.setPosY(y + 40 + player.bodyBox.getHeight() / 2);
                player.setSpeedY(0);
            }
            SoundManager.playSoundEffect(SoundManager.sndfxHit);
            return true;
        }
        return false;
    }

    private boolean collectPickup() {
        if (type == 9) {
            // Checks whether this coin makes the count a multiple of 100. With coins = 99, the
            // 100th coin grants a 1up and 100 points, so the total is 110 with the 10 added below.
            if ((LevelScreen.coins + 1) % 100 == 0) {
                SoundManager.playSoundEffect(SoundManager.sndfxAchieve);
                LevelScreen.score += 100;
                LevelScreen.addMessage(new FloatingText(x, y, SoundManager.tileOtherHat));
                player.collectOneUp();
            } else {
                SoundManager.playSoundEffect(SoundManager.sndfxCollect);
                LevelScreen.addMessage(new FloatingText(x, y, SoundManager.tileOtherCoin1));
            }
            LevelScreen.score += 10;
            LevelScreen.coins++;
            // Moving the pickup to x = -100 puts it left of the view. The next step rebuilds its
            // bounds there.
            x = -100;
            return true;
        } else if (type == 11) {
            // A heart adds 2 to hearts and passes the tile's current angle to its floating text.
            LevelScreen.hearts += 2;
            FloatingText text = new FloatingText(x, y, SoundManager.tileOtherBullet1);
            text.setAngle(angle);
            LevelScreen.addMessage(text);
            x = -100;

            SoundManager.playSoundEffect(SoundManager.sndfxPickup);
            LevelScreen.score += 10;
            return true;
        } else if (type == 23) {
            // A 1up plays the achievement sound and shows the hat, but adds no score.
            player.collectOneUp();
            LevelScreen.addMessage(new FloatingText(x, y, SoundManager.tileOtherHat));
            x = -100;
            SoundManager.playSoundEffect(SoundManager.sndfxAchieve);
            return true;
        }
        return false;
    }

    public float getAngle() {
        return angle;
    }

    public TextureRegion getSprite() {
        return sprite;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getType() {
        return type;
    }

    public void setSpeedY(int speedY) {
        this.speedY = speedY;
    }

    public void setX(float x) {
        this.x = x;
    }

    /**
     * Starting at 360 rather than 0 is what lets step spin the angle, which it then keeps in the
     * range above 360 and up to 720.
     */
    public void resetAngle() {
        angle = 360;
    }

    public void step(float delta) {
        // Horizontal motion uses the tile's own speed plus the level's background speed. For
        // example, speed 5 with background speed -2 at delta 1/60 moves x by 3.
        x += (speed + LevelScreen.getBackgroundSpeed()) * (60 * delta);

        // A tile past the right edge of the view only scrolls. Its bounds, physics and collisions
        // wait until it comes into view.
        if (x > (Game.VIEW_WIDTH + 40)) {
            return;
        }

        // Types below 8, including inert -1 tiles, only scroll and never get bounds or collisions
        // here.
        if ((type >= 8) && type != 28) {
            // For hearts, speed and speedY each move one unit toward zero per step before
            // gravity is added, so a pushed heart slows to rest.
            if (type == 11) {
                if (speed > 0) {
                    speed--;
                }
                if (speed < 0) {
                    speed++;
                }

                if (speedY > 0) {
                    speedY--;
                }
                if (speedY < 0) {
                    speedY++;
                }
            }

            // A bumped block keeps gravity at 2, so speedY climbs by 2 each step: from -25 it
            // rises for about 12 steps, then turns positive and the block falls with growing
            // speed. Because gravity never returns to zero here, player collisions stay off for
            // that block from then on.
            speedY += gravity;
            y += (speedY) * (65 * delta);

            if (type == 8) {
                // Bounds depend on type: thin ledges are 40 by 10 or 40 by 15, and full tiles are
                // 40 by 40.
                bounds.setBounds(x, y, x + 40, y + 10);
            } else if ((type == 9) || (type == 11)) {
                // Coins and hearts collide only through a 10 by 10 square centred in the tile, at
                // x + 15 to x + 25 and y + 25 to y + 35.
                bounds.setBounds(x + 15, (y + 25), x + 25, y + 35);
            } else if (type == 18 || type == 34) {
                bounds.setBounds(x, y, x + 40, y + 15);
            } else if (type == 23) {
                bounds.setBounds(x + 15, y + 25, x + 25, y + 35);
            } else if (type == 24 || type == 29 || type == 30) {
                bounds.setBounds(x, y, x + 40, y + 15);
            } else {
                bounds.setBounds(x, y, x + 40, y + 40);
            }

            update();

            // the angle only advances once it has been reset to 360
            if (angle >= 360) {
                // Spins at 100 units per second. Subtracting 360 when it passes 720 keeps the
                // value between 360 and 720.
                angle += delta * 100;
                if (angle > 720) {
                    angle -= 360;
                }
            }
        }
    }
}
