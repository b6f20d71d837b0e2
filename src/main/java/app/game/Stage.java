package app.game;

import app.assets.Hitbox;
import app.assets.SaveData;
import app.assets.SoundManager;
import app.core.Game;
import app.graphics.Sprite;
import app.screen.LevelScreen;
import java.util.List;

public class Stage {
    public Hitbox bounds;
    private float x;
    private float y;
    private float angle;
    public int type;
    private int speed;
    private int countdown;
    private int cooldown;
    public Sprite sprite;
    /**
     * These are read once at construction, so LevelScreen must be set up first.
     */
    private Player player = LevelScreen.getPlayer();
    private List<Enemy> enemies = LevelScreen.getActors();
    private List<Fireball> powerUps = LevelScreen.getEnemies();

    public Stage(float startX, float startY, int kind) {
        x = startX;
        y = startY;
        speed = 0;
        countdown = 0;
        cooldown = 0;
        // World numbers outside 1 to 4 use the default sprite set.
        int world = SaveData.getWorld();
        type = kind;
        bounds = new Hitbox();

        Enemy spawn;

        switch (type) {
            case 0 -> sprite = SoundManager.tile0;
            case 1 -> sprite = (world == 1) ? SoundManager.tile1World1 : (world == 2) ? SoundManager.tile1World2 : (world == 3) ? SoundManager.tile1World3 : (world == 4) ? SoundManager.tile1World4 : SoundManager.tile1WorldDefault;
            case 2 -> sprite = (world == 1) ? SoundManager.tile2World1 : (world == 2) ? SoundManager.tile2World2 : (world == 3) ? SoundManager.tile2World3 : (world == 4) ? SoundManager.tile2World4 : SoundManager.tile2WorldDefault;
            case 3 -> sprite = (world == 1) ? SoundManager.tile3World1 : (world == 2) ? SoundManager.tile3World2 : (world == 3) ? SoundManager.tile3World3 : (world == 4) ? SoundManager.tile3World4 : SoundManager.tile3WorldDefault;
            case 4 -> sprite = (world == 1) ? SoundManager.tile4World1 : (world == 2) ? SoundManager.tile4World2 : (world == 3) ? SoundManager.tile4World3 : (world == 4) ? SoundManager.tile4World4 : SoundManager.tile4WorldDefault;
            case 5 -> sprite = (world == 1) ? SoundManager.tile5World1 : (world == 2) ? SoundManager.tile5World2 : (world == 3) ? SoundManager.tile5World3 : (world == 4) ? SoundManager.tile5World4 : SoundManager.tile2WorldDefault;
            case 7 -> sprite = (world == 1) ? SoundManager.tile7World1 : (world == 2) ? SoundManager.tile7World2 : (world == 3) ? SoundManager.tile7World3 : (world == 4) ? SoundManager.tile7World4 : SoundManager.tile7WorldDefault;
            // Coins, hearts and 1ups start 40 lower, which lines them up with their small bounds.
            case 9 -> y += 40; // coin
            case 10 -> sprite = (world == 1) ? SoundManager.tile10World1 : (world == 2) ? SoundManager.tile10World2 : (world == 3) ? SoundManager.tile10World3 : (world == 4) ? SoundManager.tile10World4 : SoundManager.tile10WorldDefault;
            case 11 -> y += 40; // heart
            case 12 -> sprite = (world == 1) ? SoundManager.tile12World1 : (world == 2) ? SoundManager.tile12World2 : (world == 3) ? SoundManager.tile12World3 : (world == 4) ? SoundManager.tile12World4 : SoundManager.tile12WorldDefault;
            case 13 -> sprite = (world == 1) ? SoundManager.tile13World1 : (world == 2) ? SoundManager.tile13World2 : (world == 3) ? SoundManager.tile13World3 : (world == 4) ? SoundManager.tile13World4 : SoundManager.tile13WorldDefault;
            case 14 -> sprite = (world == 1) ? SoundManager.tile14World1 : (world == 2) ? SoundManager.tile14World2 : (world == 3) ? SoundManager.tile14World3 : (world == 4) ? SoundManager.tile14World4 : SoundManager.tile14WorldDefault;
            case 15 -> sprite = (world == 1) ? SoundManager.tile15World1 : (world == 2) ? SoundManager.tile15World2 : (world == 3) ? SoundManager.tile15World3 : (world == 4) ? SoundManager.tile15World4 : SoundManager.tile15WorldDefault;
            case 16 -> {
                spawn = new WalkerTwo(x, y);
                enemies.add(spawn);
                // A spawner hands its enemy to the list and becomes inert as type -1, the same as
                // unknown kinds.
                type = -1;
            }
            case 17 -> {
                spawn = new Crawler(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 18 -> sprite = (world == 1) ? SoundManager.tile18World1 : (world == 2) ? SoundManager.tile18World2 : (world == 3) ? SoundManager.tile18World3 : (world == 4) ? SoundManager.tile18World4 : SoundManager.tile18WorldDefault;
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
                spawn = new ThrowEnemy(x, y);
                enemies.add(spawn);
                type = -1;
            }
            case 23 -> {
                sprite = SoundManager.oneUpSprite; // 1up
                y += 40;
            }
            case 24 -> sprite = (world == 1) ? SoundManager.tile24World1 : (world == 2) ? SoundManager.tile24World2 : (world == 3) ? SoundManager.tile24World3 : (world == 4) ? SoundManager.tile24World4 : SoundManager.tile24WorldDefault;
            case 25 -> sprite = (world == 1) ? SoundManager.tile25World1 : (world == 2) ? SoundManager.tile25World2 : (world == 3) ? SoundManager.tile25World3 : (world == 4) ? SoundManager.tile25World4 : SoundManager.tile25WorldDefault;
            case 26 -> sprite = (world == 1) ? SoundManager.tile26World1 : (world == 2) ? SoundManager.tile26World2 : (world == 3) ? SoundManager.tile26World3 : (world == 4) ? SoundManager.tile26World4 : SoundManager.tile26WorldDefault;
            case 27 -> sprite = (world == 1) ? SoundManager.tile27World1 : (world == 2) ? SoundManager.tile27World2 : (world == 3) ? SoundManager.tile27World3 : (world == 4) ? SoundManager.tile27World4 : SoundManager.tile27WorldDefault;
            case 28 -> {
                sprite = (world == 1) ? SoundManager.tile28World1 : (world == 2) ? SoundManager.tile28World2 : (world == 3) ? SoundManager.tile28World3 : (world == 4) ? SoundManager.tile28World4 : SoundManager.tile28WorldDefault;
                // Type 28 uses its own sprite but behaves as type 1 afterwards.
                type = 1;
            }
            case 29 -> sprite = (world == 1) ? SoundManager.tile29World1 : (world == 2) ? SoundManager.tile29World2 : (world == 3) ? SoundManager.tile29World3 : (world == 4) ? SoundManager.tile29World4 : SoundManager.tile29WorldDefault;
            case 30 -> sprite = (world == 1) ? SoundManager.tile30World1 : (world == 2) ? SoundManager.tile30World2 : (world == 3) ? SoundManager.tile30World3 : (world == 4) ? SoundManager.tile30World4 : SoundManager.tile30WorldDefault;
            case 31 -> sprite = (world == 1) ? SoundManager.tile31World1 : (world == 2) ? SoundManager.tile31World2 : (world == 3) ? SoundManager.tile31World3 : (world == 4) ? SoundManager.tile31World4 : SoundManager.tile31WorldDefault;
            case 32 -> sprite = (world == 1) ? SoundManager.tile32World1 : (world == 2) ? SoundManager.tile32World2 : (world == 3) ? SoundManager.tile32World3 : (world == 4) ? SoundManager.tile32World4 : SoundManager.tile32WorldDefault;
            case 33 -> sprite = (world == 1) ? SoundManager.tile33World1 : (world == 2) ? SoundManager.tile33World2 : (world == 3) ? SoundManager.tile33World3 : (world == 4) ? SoundManager.tile33World4 : SoundManager.tile33WorldDefault;
            case 34 -> sprite = (world == 1) ? SoundManager.tile34World1 : (world == 2) ? SoundManager.tile34World2 : (world == 3) ? SoundManager.tile34World3 : (world == 4) ? SoundManager.tile34World4 : SoundManager.tile34WorldDefault;
            case 35 -> sprite = (world == 1) ? SoundManager.tile35World1 : (world == 2) ? SoundManager.tile35World2 : (world == 3) ? SoundManager.tile35World3 : (world == 4) ? SoundManager.tile35World4 : SoundManager.tile35WorldDefault;
            // Types 6 and 8 keep a null sprite.
            case 6, 8 -> {
            }
            default -> type = -1;
        }
    }

    private void collectPowerUps() {
        for (Fireball power : powerUps) {
            // Any live fireball touching the block is spent. Only non-hostile ones bump a type-25
            // block, in the fireball's direction.
            if (power.isAlive() && power.bounds.intersects(bounds)) {
                power.setAlive(false);
                SoundManager.playSoundEffect(SoundManager.bumpSound);

                if (type == 25 && !power.isHostile()) {
                    cooldown = 2;
                    countdown = -25;
                    speed = (power.isMovingRight()) ? 5 : -5;

                    LevelScreen.score += 50;
                }
            }
        }
    }

    private void update() {
        // Power-up checks run for types above 9 except the heart and the 1up. Type 8 ignores the
        // player, and the three pickups ignore enemies.
        if (type > 9 && type != 11 && type != 23) {
            collectPowerUps();
        }

        if (type != 8) {
            handlePlayerCollisions();
        }
        if (type != 9 && type != 11 && type != 23) {
            handleEnemyCollisions();
        }
    }

    private void handleEnemyCollisions() {
        for (Enemy enemy : enemies) {
            // Enemies right of the camera window, left of -50 or below 480 are skipped.
            if (enemy.x > (Game.cameraX + 40) || enemy.x < -50 || enemy.y > 480) {
                continue;
            }

            if (enemy.bounds.intersects(this.bounds) && (!enemy.isDefeated() || enemy.isStunned())) {
                // While moving, a type-25 block hits any enemy it touches. Type 8 lets stompable
                // enemies pass through.
                if (countdown != 0 && type == 25) {
                    enemy.hit();
                    continue;
                } else if (enemy.stompable && type == 8) {
                    continue;
                }

                if (enemy.state != 0) {
                    // This strip is the enemy's lowest 20 units, inset 15 on each side. Enemies
                    // rising faster than 10 pass up through the block.
                    if (bounds.intersects((enemy.bounds.left + 15), enemy.bounds.bottom - 20, enemy.bounds.right - 15, enemy.bounds.bottom)) {
                        if (enemy.velocityY < -10 || type == 8) {
                            continue;
                        }

                        enemy.velocityY = 0;
                        // Enemy y is treated as its center, so half the height puts its feet on
                        // the block's top.
                        enemy.y = this.y - (enemy.getHeight() / 2);
                        enemy.squash();
                    } else if ((enemy.stompable && bounds.intersects((enemy.bounds.left + 15), enemy.bounds.top, enemy.bounds.right - 15, enemy.bounds.top + 20))) {
                        // A stompable enemy hitting the block from below is pushed under it and
                        // its hop stops.
                        enemy.setY(this.y + 40 + (enemy.bounds.getHeight() / 2));
                        enemy.setHopSpeed(0);
                    } else if (bounds.intersects(enemy.bounds.left, enemy.bounds.top, enemy.bounds.right, enemy.bounds.bottom - 25) && !(type == 8 && enemy.isSolid())) {
                        if (type == 29 || type == 34 || type == 30 || type == 24 || type == 18) {
                            continue;
                        }
                        if (enemy.bounds.getCenterX() <  bounds.getCenterX() && (enemy.kind == 0 || enemy.kind == 2 || enemy.kind == 5)) {
                            enemy.setFacing(false, type);
                            enemy.x = (x - (enemy.bounds.getWidth() / 2));
                        } else if (enemy.bounds.getCenterX() > bounds.getCenterX() && (enemy.kind == 1 || enemy.kind == 3 | enemy.kind == 4)) {
                            enemy.setFacing(true, type);
                            enemy.x = (x + 41 + (enemy.bounds.getWidth() / 2));
                        }
                    }
                }
            }
        }
    }

    private void handlePlayerCollisions() {
        if (player.isDead()) {
            return;
        }

        if (cooldown != 0) {
            return;
        }

        // The order matters. Pickups are taken even while cheating, then come head bumps, then
        // side pushes, and only then landing on the top.
        if (player.bodyBox.intersects(bounds)) {
            if (spawnSpecialItems()) {
                return;
            }
            if (player.isCheating()) {
                return;
            }
            if (handleBounce()) {
                return;
            }
            if (landOnPlatform()) {
                return;
            }
            tryLaunch();
        }
    }

    private boolean landOnPlatform() {
        // The body box is trimmed 10 from the top and 25 from the bottom, so only a real side
        // overlap counts and standing on the block or hitting it from below does not.
        if (bounds.intersects(player.bodyBox.left, player.bodyBox.top + 10.0f, player.bodyBox.right, (player.bodyBox.bottom - 25.0f))) {
            // These thin platforms never push sideways but still return true, so tryLaunch is
            // skipped for that step.
            if (type == 29 || type == 34 || type == 30 || type == 24 || type == 18) {
                return true;
            }

            if (player.bodyBox.getCenterX() <  bounds.getCenterX()) {
                player.setPosX(x - 1 - player.bodyBox.getWidth() / 2);
            } else {
                // 41 is the 40-wide block plus a 1-unit gap, matching the -1 on the left side.
                player.setPosX(x + 41 + player.bodyBox.getWidth() / 2);
            }

            player.stopMoving();

            // Only a jumping player whose y is less than the block's y + 10 knocks a type-25 block
            // sideways at ±5.
            if (type == 25 && player.isJumping() && player.getPosY() < y + 10.0f) {
                cooldown = 2;
                countdown = -25;
                speed = (player.isFacingRight()) ? 5 : -5;

                LevelScreen.score += 50;
            }
            return true;
        }
        return false;
    }

    private boolean tryLaunch() {
        if (bounds.intersects(player.feetBox)) {
            // The player is snapped on top only while the timer is positive. Each snap on type 24
            // adds 1 to countdown, so that platform sinks faster every time.
            if (player.getTimer() > 0) {
                player.setStomped(false);
                player.setTimer(0);
                player.setPosY(y - 40);

                if (type == 24) {
                    countdown++;
                }
            }
            return true;
        }
        return false;
    }

    private boolean handleBounce() {
        if (player.headBox.intersects(bounds)) {
            // Head hits on type 25 launch it upward. Types 35, 12 and 33 push the player below the
            // block. Any other type falls through to the side and feet checks.
            if (type == 25 && player.getPosY() > 4.0f) {
                cooldown = 2;
                countdown = -20;
                LevelScreen.score += 50;
                player.setTimer(-3);
            } else if (type != 35 && !(type == 12 | type == 33)) {
                return false;
            } else {
                player.setPosY(y + 40 + player.bodyBox.getHeight() / 2);
                player.setTimer(0);
            }
            SoundManager.playSoundEffect(SoundManager.bumpSound);
            return true;
        }
        return false;
    }

    private boolean spawnSpecialItems() {
        if (type == 9) {
            // The check runs before the increment, so with 99 coins this pickup is the 100th and
            // gives a 1up worth 100 points on top of the usual 10.
            if ((LevelScreen.coins + 1) % 100 == 0) {
                SoundManager.playSoundEffect(SoundManager.oneUpSound);
                LevelScreen.score += 100;
                LevelScreen.addMessage(new FloatingText(x, y, SoundManager.oneUpSprite));
                player.collectOneUp();
            } else {
                SoundManager.playSoundEffect(SoundManager.coinSound);
                LevelScreen.addMessage(new FloatingText(x, y, SoundManager.coinPopup));
            }
            LevelScreen.score += 10;
            LevelScreen.coins++;
            // Parking the item at x = -100 stops it overlapping the player again.
            x = -100;
            return true;
        } else if (type == 11) {
            LevelScreen.hearts += 2;
            FloatingText text = new FloatingText(x, y, SoundManager.heartPopup);
            text.setAlpha(angle);
            LevelScreen.addMessage(text);
            x = -100;

            SoundManager.playSoundEffect(SoundManager.heartSound);
            LevelScreen.score += 10;
            return true;
        } else if (type == 23) {
            player.collectOneUp();
            LevelScreen.addMessage(new FloatingText(x, y, SoundManager.oneUpSprite));
            x = -100;
            SoundManager.playSoundEffect(SoundManager.oneUpSound);
            return true;
        }
        return false;
    }

    public float getAngle() {
        return angle;
    }

    public Sprite getSprite() {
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

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void resetAngle() {
        angle = 360;
    }

    public void step(float delta) {
        // The player's speed and the background speed are scaled to 60 steps per second. At delta
        // 1/60 and speed 5, x moves 5 plus the background speed per step.
        x += (speed + LevelScreen.getBackgroundSpeed()) * (60 * delta);

        // A stage right of the camera window moves but keeps its old bounds and takes part in no
        // collisions.
        if (x > (Game.cameraX + 40)) {
            return;
        }

        // Types below 8, and -1, never get bounds, movement or collisions here. Type 28 was turned
        // into 1 in the constructor, so it is excluded twice.
        if ((type >= 8) && type != 28) {
            // For hearts, speed and countdown each move one unit toward zero per step before
            // cooldown is added, so a pushed heart slows to rest.
            if (type == 11) {
                if (speed > 0) {
                    speed--;
                }
                if (speed < 0) {
                    speed++;
                }

                if (countdown > 0) {
                    countdown--;
                }
                if (countdown < 0) {
                    countdown++;
                }
            }

            // A bumped block keeps cooldown at 2, so countdown climbs by 2 each step: from -25 it
            // rises for about 12 steps, then turns positive and the block falls with growing
            // speed. Because cooldown never returns to zero here, player collisions stay off for
            // that block from then on.
            countdown += cooldown;
            y += (countdown) * (65 * delta);

            if (type == 8) {
                // Type 8 is 40 wide and 10 high. The pickups use a 10 by 10 box in the middle of
                // their cell. Types 18, 24, 29, 30 and 34 are 15 high, and everything else is a
                // full 40 by 40.
                bounds.setBounds(x, y, x + 40, y + 10);
            } else if ((type == 9) || (type == 11)) {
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
                angle += delta * 100;
                if (angle > 720) {
                    angle -= 360;
                }
            }
        }
    }
}
