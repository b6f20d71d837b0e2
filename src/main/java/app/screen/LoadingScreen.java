/*
 * Shows a logo on a white screen, with a black fade overlay and a progress strip, while it fills
 * the static texture, sound and font fields of SoundManager, then moves to MenuScreen. show()
 * resets the timer and picks the starting overlay opacity. It also loads the logo and builds a
 * y-down camera with a SpriteBatch and a ShapeRenderer that share its matrix. Each render() first
 * calls advanceFade, which moves the overlay alpha over time and, once more than 2 seconds have
 * passed, runs one loadStage step per frame; then it calls drawScreen. loadStep links the parts:
 * loadStage reads it to pick the next asset group, drawScreen turns it into the strip's width, and
 * the value 10 together with more than 6 seconds brings the switch to MenuScreen.
 */
package app.screen;

import app.assets.SoundManager;
import app.core.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Screen whose own state is the camera, the two renderers, the timer and the stage counter. Every
 * asset it loads is stored in SoundManager's static fields, so those values outlive this screen
 * object.
 */
public class LoadingScreen implements Screen {
    /**
     * Twice the game size, taken at class load. resize() recomputes both from Game.VIEW_WIDTH and
     * Game.VIEW_HEIGHT, while show() uses them as they are. For example, Game.VIEW_WIDTH 240 and
     * Game.VIEW_HEIGHT 160 give 480 by 320.
     */
    private static int screenWidth = Game.VIEW_WIDTH * 2;
    private static int screenHeight = Game.VIEW_HEIGHT * 2;

    /**
     * Set up with yDown true, so y grows downward from the top-left corner. This is why textures
     * are flipped vertically by default and fonts get a negative y scale.
     */
    private OrthographicCamera viewport;
    /**
     * drawScreen uses the batch only for the logo and the shape renderer only for the progress
     * strip and the fade overlay.
     */
    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;
    /**
     * loadFilteredTexture passes it as both the minification and the magnification filter, so
     * every texture this screen loads shares it. Nearest takes the closest texel and keeps pixel
     * edges hard when a texture is drawn larger than its file.
     */
    private Texture.TextureFilter textureFilter = Texture.TextureFilter.Nearest;

    /**
     * Used for the platform type checked in show() and for setScreen once loading is finished.
     */
    private Game game;

    /**
     * Stage counter from 0 to 10. advanceFade replaces it with loadStage()'s return value, which
     * is one more than the current value until 10 is reached. So it only grows, by at most one per
     * frame.
     */
    private int loadStep;
    /**
     * elapsed is in seconds since show(). fadeAlpha is the opacity of the black overlay, kept within
     * 0 to 1 by advanceFade.
     */
    private float elapsed, fadeAlpha;

    /**
     * Only stores the game. The camera, renderers and logo are created in show(), so render(),
     * resize() and dispose() need show() to have run first.
     */
    public LoadingScreen(Game game) {
        this.game = game;
    }

    /**
     * Default load: no horizontal flip, vertical flip on, and the current textureFilter for both
     * arguments of setFilter().
     */
    private TextureRegion loadTexture(String path) {
        return loadFilteredTexture(path, false, true);
    }

    /**
     * Each call builds a new Texture from the file. A file listed twice, plain and Flipped, is
     * therefore read twice and gives two separate objects.
     */
    private TextureRegion createTexture(String path, Texture.TextureFilter min, Texture.TextureFilter mag, boolean flipX, boolean flipY) {
        // The file is read and a GL texture is created here, during render(). libGDX needs the GL
        // context for that, which render() runs with. A file that cannot be read makes the
        // constructor throw out of render(). Earlier fields of the current stage stay set, later
        // ones stay unset, and loadStep keeps its old value.
        TextureRegion sprite = new TextureRegion(new Texture(Gdx.files.internal(path)));
        // The filter belongs to the Texture, not to the region. Each region gets its own new
        // Texture, so setting it here affects no other region.
        sprite.getTexture().setFilter(min, mag);
        // flip toggles the region's current flip state. The region is new and unflipped, so the
        // result is exactly the flipX and flipY requested.
        sprite.flip(flipX, flipY);
        return sprite;
    }

    /**
     * Reads the textureFilter field at call time for both filter arguments, so a change to that
     * field affects only textures loaded after it.
     */
    private TextureRegion loadFilteredTexture(String path, boolean flipX, boolean flipY) {
        return createTexture(path, textureFilter, textureFilter, flipX, flipY);
    }

    /**
     * Loads the asset group for the current loadStep and returns the step that should follow. It
     * never writes loadStep itself, so two calls with the same loadStep load the same group twice.
     * Step 0 loads nothing and returns 1, steps 1 to 9 each load one group, and 10 or any other
     * value loads nothing and returns 10. Example: loadStep 4 loads the hero, girl, title and
     * speech textures and returns 5.
     */
    private int loadStage() {
        switch(loadStep) {
            case 0:
                // The first loading frame only advances the counter, so the strip shows one tenth
                // before any file is read.
                return 1;
            // Ten background files, two per world, each loaded twice: once with the default flips
            // and once with flipX also set. That gives 20 separate textures.
            case 1: // WORLD 1 POPULATED
                SoundManager.backW1F = loadTexture("back_w1_f.png");
                SoundManager.backW1FFlipped = loadFilteredTexture("back_w1_f.png", true, true);
                SoundManager.backW1B = loadTexture("back_w1_b.png");
                SoundManager.backW1BFlipped = loadFilteredTexture("back_w1_b.png", true, true);
                // WORLD 2
                SoundManager.backW2F = loadTexture("back_w2_f.png");
                SoundManager.backW2FFlipped = loadFilteredTexture("back_w2_f.png", true, true);
                SoundManager.backW2B = loadTexture("back_w2_b.png");
                SoundManager.backW2BFlipped = loadFilteredTexture("back_w2_b.png", true, true);
                // WORLD 3
                SoundManager.backW3F = loadTexture("back_w3_f.png");
                SoundManager.backW3FFlipped = loadFilteredTexture("back_w3_f.png", true, true);
                SoundManager.backW3B = loadTexture("back_w3_b.png");
                SoundManager.backW3BFlipped = loadFilteredTexture("back_w3_b.png", true, true);
                // WORLD 4
                SoundManager.backW4F = loadTexture("back_w4_f.png");
                SoundManager.backW4FFlipped = loadFilteredTexture("back_w4_f.png", true, true);
                SoundManager.backW4B = loadTexture("back_w4_b.png");
                SoundManager.backW4BFlipped = loadFilteredTexture("back_w4_b.png", true, true);
                // WORLD 5
                SoundManager.backW5F = loadTexture("back_w5_f.png");
                SoundManager.backW5FFlipped = loadFilteredTexture("back_w5_f.png", true, true);
                SoundManager.backW5B = loadTexture("back_w5_b.png");
                SoundManager.backW5BFlipped = loadFilteredTexture("back_w5_b.png", true, true);
                return 2;
            // loadTexture(path) and loadFilteredTexture(path, false, true) give the same result,
            // so mixing the two forms in this stage changes nothing. The plain, Flipped and
            // FlippedY variants differ only in their flags: (false, true), (true, true) and (true,
            // false). With flipY false a region keeps the file's row order, so it draws upside
            // down under the y-down camera.
            case 2: // BAD GUYS POPULATED
                SoundManager.bad1Walk0 = loadTexture("bad1_walk0.png");
                SoundManager.bad1Walk1 = loadTexture("bad1_walk1.png");
                SoundManager.bad1Walk2 = loadTexture("bad1_walk2.png");
                SoundManager.bad1Walk0Flipped = loadFilteredTexture("bad1_walk0.png", true, true);
                SoundManager.bad1Walk1Flipped = loadFilteredTexture("bad1_walk1.png", true, true);
                SoundManager.bad1Walk2Flipped = loadFilteredTexture("bad1_walk2.png", true, true);
                // Dead
                SoundManager.bad1Die = loadFilteredTexture("bad1_die.png", false, true);
                SoundManager.bad1DieFlipped = loadFilteredTexture("bad1_die.png", true, true);
                SoundManager.bad1DieFlippedY = loadFilteredTexture("bad1_die.png", true, false);
                SoundManager.bad2Walk0 = loadFilteredTexture("bad2_walk0.png", false, true);
                SoundManager.bad2Walk1 = loadFilteredTexture("bad2_walk1.png", false, true);
                SoundManager.bad2Walk2 = loadFilteredTexture("bad2_walk2.png", false, true);
                SoundManager.bad2Walk0Flipped = loadFilteredTexture("bad2_walk0.png", true, true);
                SoundManager.bad2Walk1Flipped = loadFilteredTexture("bad2_walk1.png", true, true);
                SoundManager.bad2Walk2Flipped = loadFilteredTexture("bad2_walk2.png", true, true);
                // Dead
                SoundManager.bad2Die = loadFilteredTexture("bad2_die.png", false, true);
                SoundManager.bad2DieFlipped = loadFilteredTexture("bad2_die.png", true, true);
                SoundManager.bad2DieFlippedY = loadFilteredTexture("bad2_die.png", true, false);
                SoundManager.bad3Walk0 = loadFilteredTexture("bad3_walk0.png", false, true);
                SoundManager.bad3Walk1 = loadFilteredTexture("bad3_walk1.png", false, true);
                SoundManager.bad3Walk2 = loadFilteredTexture("bad3_walk2.png", false, true);
                SoundManager.bad3Walk3 = loadFilteredTexture("bad3_walk3.png", false, true);
                SoundManager.bad3Walk4 = loadFilteredTexture("bad3_walk4.png", false, true);
                SoundManager.bad3Walk0Flipped = loadFilteredTexture("bad3_walk0.png", true, true);
                SoundManager.bad3Walk1Flipped = loadFilteredTexture("bad3_walk1.png", true, true);
                SoundManager.bad3Walk2Flipped = loadFilteredTexture("bad3_walk2.png", true, true);
                SoundManager.bad3Walk3Flipped = loadFilteredTexture("bad3_walk3.png", true, true);
                SoundManager.bad3Walk4Flipped = loadFilteredTexture("bad3_walk4.png", true, true);
                // Only the last walk frame of bad3 gets a FlippedY variant; bad7 does the same at
                // its frame 4.
                SoundManager.bad3Walk4FlippedY = loadFilteredTexture("bad3_walk4.png", true, false);
                SoundManager.bad4Walk0 = loadFilteredTexture("bad4_walk0.png", false, true);
                SoundManager.bad4Walk1 = loadFilteredTexture("bad4_walk1.png", false, true);
                SoundManager.bad4Walk2 = loadFilteredTexture("bad4_walk2.png", false, true);
                SoundManager.bad4Walk0Flipped = loadFilteredTexture("bad4_walk0.png", true, true);
                SoundManager.bad4Walk1Flipped = loadFilteredTexture("bad4_walk1.png", true, true);
                SoundManager.bad4Walk2Flipped = loadFilteredTexture("bad4_walk2.png", true, true);
                // Dead
                SoundManager.bad4Die = loadFilteredTexture("bad4_die.png", false, true);
                SoundManager.bad4DieFlipped = loadFilteredTexture("bad4_die.png", true, true);
                SoundManager.bad4DieFlippedY = loadFilteredTexture("bad4_die.png", true, false);
                SoundManager.bad5Walk0 = loadFilteredTexture("bad5_walk0.png", false, true);
                SoundManager.bad5Walk1 = loadFilteredTexture("bad5_walk1.png", false, true);
                SoundManager.bad5Walk2 = loadFilteredTexture("bad5_walk2.png", false, true);
                SoundManager.bad5Walk0Flipped = loadFilteredTexture("bad5_walk0.png", true, true);
                SoundManager.bad5Walk1Flipped = loadFilteredTexture("bad5_walk1.png", true, true);
                SoundManager.bad5Walk2Flipped = loadFilteredTexture("bad5_walk2.png", true, true);
                // Dead
                SoundManager.bad5Die = loadFilteredTexture("bad5_die.png", false, true);
                SoundManager.bad5DieFlipped = loadFilteredTexture("bad5_die.png", true, true);
                SoundManager.bad5DieFlippedAlt = loadFilteredTexture("bad5_die.png", true, true);
                // bad6 has a single walk frame here. Its FlippedY variant is set in stage 3
                // instead, so it stays unset until that stage has run.
                SoundManager.bad6Walk0 = loadFilteredTexture("bad6_walk0.png", false, true);
                SoundManager.bad6Walk0Flipped = loadFilteredTexture("bad6_walk0.png", true, true);
                SoundManager.bad7Walk0 = loadFilteredTexture("bad7_walk0.png", false, true);
                SoundManager.bad7Walk1 = loadFilteredTexture("bad7_walk1.png", false, true);
                SoundManager.bad7Walk2 = loadFilteredTexture("bad7_walk2.png", false, true);
                SoundManager.bad7Walk3 = loadFilteredTexture("bad7_walk3.png", false, true);
                SoundManager.bad7Walk4 = loadFilteredTexture("bad7_walk4.png", false, true);
                SoundManager.bad7Walk0Flipped = loadFilteredTexture("bad7_walk0.png", true, true);
                SoundManager.bad7Walk1Flipped = loadFilteredTexture("bad7_walk1.png", true, true);
                SoundManager.bad7Walk2Flipped = loadFilteredTexture("bad7_walk2.png", true, true);
                SoundManager.bad7Walk3Flipped = loadFilteredTexture("bad7_walk3.png", true, true);
                SoundManager.bad7Walk4Flipped = loadFilteredTexture("bad7_walk4.png", true, true);
                SoundManager.bad7Walk4FlippedY = loadFilteredTexture("bad7_walk4.png", true, false);
                return 3;
            // Each boss file is loaded plain and again with flipX added. boss1 and boss2 have
            // three walk frames and a die frame, and boss3 has one walk frame and a die frame.
            case 3: // BOSS
                SoundManager.boss1Walk0 = loadFilteredTexture("boss1_walk0.png", false, true);
                SoundManager.boss1Walk1 = loadFilteredTexture("boss1_walk1.png", false, true);
                SoundManager.boss1Walk2 = loadFilteredTexture("boss1_walk2.png", false, true);
                SoundManager.boss1Die = loadFilteredTexture("boss1_die.png", false, true);
                SoundManager.boss1Walk0Flipped = loadFilteredTexture("boss1_walk0.png", true, true);
                SoundManager.boss1Walk1Flipped = loadFilteredTexture("boss1_walk1.png", true, true);
                SoundManager.boss1Walk2Flipped = loadFilteredTexture("boss1_walk2.png", true, true);
                SoundManager.boss1DieFlipped = loadFilteredTexture("boss1_die.png", true, true);
                SoundManager.boss2Walk0 = loadFilteredTexture("boss2_walk0.png", false, true);
                SoundManager.boss2Walk1 = loadFilteredTexture("boss2_walk1.png", false, true);
                SoundManager.boss2Walk2 = loadFilteredTexture("boss2_walk2.png", false, true);
                SoundManager.boss2Die = loadFilteredTexture("boss2_die.png", false, true);
                SoundManager.boss2Walk0Flipped = loadFilteredTexture("boss2_walk0.png", true, true);
                SoundManager.boss2Walk1Flipped = loadFilteredTexture("boss2_walk1.png", true, true);
                SoundManager.boss2Walk2Flipped = loadFilteredTexture("boss2_walk2.png", true, true);
                SoundManager.boss2DieFlipped = loadFilteredTexture("boss2_die.png", true, true);
                SoundManager.boss3Walk0 = loadFilteredTexture("boss3_walk0.png", false, true);
                SoundManager.boss3Walk0Flipped = loadFilteredTexture("boss3_walk0.png", true, true);
                SoundManager.boss3Die = loadFilteredTexture("boss3_die.png", false, true);
                SoundManager.boss3DieFlipped = loadFilteredTexture("boss3_die.png", true, true);
                SoundManager.bad6Walk0FlippedY = loadFilteredTexture("bad6_walk0.png", true, false);
                return 4;
            // The walk frames of the girl and the hero are loaded plain and mirrored. The tied,
            // hat, die, title and speech images are loaded plain only.
            case 4: // HERO POPULATED
                SoundManager.girlWalk0 = loadTexture("girl_walk0.png");
                SoundManager.girlWalk1 = loadTexture("girl_walk1.png");
                SoundManager.girlWalk2 = loadTexture("girl_walk2.png");
                SoundManager.girlWalk0Flipped = loadFilteredTexture("girl_walk0.png", true, true);
                SoundManager.girlWalk1Flipped = loadFilteredTexture("girl_walk1.png", true, true);
                SoundManager.girlWalk2Flipped = loadFilteredTexture("girl_walk2.png", true, true);
                SoundManager.girlTied1 = loadTexture("girl_tied1.png");
                SoundManager.girlTied2 = loadTexture("girl_tied2.png");
                SoundManager.girlTied3 = loadTexture("girl_tied3.png");
                SoundManager.girlTied4 = loadTexture("girl_tied4.png");
                // Hero
                SoundManager.heroWalk0 = loadTexture("hero_walk0.png");
                SoundManager.heroWalk1 = loadTexture("hero_walk1.png");
                SoundManager.heroWalk2 = loadTexture("hero_walk2.png");
                SoundManager.heroWalk3 = loadTexture("hero_walk3.png");
                SoundManager.heroWalk4 = loadTexture("hero_walk4.png");
                SoundManager.heroWalk5 = loadTexture("hero_walk5.png");
                SoundManager.heroJump1 = loadTexture("hero_jump1.png");
                SoundManager.heroJump2 = loadTexture("hero_jump2.png");
                SoundManager.heroKick = loadTexture("hero_kick.png");
                SoundManager.heroWalk0Flipped = loadFilteredTexture("hero_walk0.png", true, true);
                SoundManager.heroWalk1Flipped = loadFilteredTexture("hero_walk1.png", true, true);
                SoundManager.heroWalk2Flipped = loadFilteredTexture("hero_walk2.png", true, true);
                SoundManager.heroWalk3Flipped = loadFilteredTexture("hero_walk3.png", true, true);
                SoundManager.heroWalk4Flipped = loadFilteredTexture("hero_walk4.png", true, true);
                SoundManager.heroWalk5Flipped = loadFilteredTexture("hero_walk5.png", true, true);
                SoundManager.heroJump1Flipped = loadFilteredTexture("hero_jump1.png", true, true);
                SoundManager.heroJump2Flipped = loadFilteredTexture("hero_jump2.png", true, true);
                SoundManager.heroKickFlipped = loadFilteredTexture("hero_kick.png", true, true);
                // Hat animation
                SoundManager.heroHat1 = loadTexture("hero_hat1.png");
                SoundManager.heroHat2 = loadTexture("hero_hat2.png");
                // Dead animation
                SoundManager.heroDie = loadTexture("hero_die.png");
                // Title
                SoundManager.title = loadTexture("title.png");
                // Speech
                SoundManager.speechShare = loadTexture("speech_share.png");
                return 5;
            // Each world in stages 5 to 7 has the same 24 tile files, all with default flips: nine
            // floor, four dirt, four base, six obj and one box. Stage 5 covers worlds 1 and 2,
            // stage 6 covers worlds 3 and 4, and stage 7 covers world 5 plus the shared tiles.
            case 5: // TILES POPULATED #1
                SoundManager.tileW1Floor1 = loadTexture("tile_w1_floor1.png");
                SoundManager.tileW1Floor2 = loadTexture("tile_w1_floor2.png");
                SoundManager.tileW1Floor3 = loadTexture("tile_w1_floor3.png");
                SoundManager.tileW1Floor4 = loadTexture("tile_w1_floor4.png");
                SoundManager.tileW1Floor5 = loadTexture("tile_w1_floor5.png");
                SoundManager.tileW1Floor6 = loadTexture("tile_w1_floor6.png");
                SoundManager.tileW1Floor7 = loadTexture("tile_w1_floor7.png");
                SoundManager.tileW1Floor8 = loadTexture("tile_w1_floor8.png");
                SoundManager.tileW1Floor9 = loadTexture("tile_w1_floor9.png");
                SoundManager.tileW1Dirt1 = loadTexture("tile_w1_dirt1.png");
                SoundManager.tileW1Dirt2 = loadTexture("tile_w1_dirt2.png");
                SoundManager.tileW1Dirt3 = loadTexture("tile_w1_dirt3.png");
                SoundManager.tileW1Dirt4 = loadTexture("tile_w1_dirt4.png");
                SoundManager.tileW1Base1 = loadTexture("tile_w1_base1.png");
                SoundManager.tileW1Base2 = loadTexture("tile_w1_base2.png");
                SoundManager.tileW1Base3 = loadTexture("tile_w1_base3.png");
                SoundManager.tileW1Base4 = loadTexture("tile_w1_base4.png");
                SoundManager.tileW1Obj1 = loadTexture("tile_w1_obj1.png");
                SoundManager.tileW1Obj2 = loadTexture("tile_w1_obj2.png");
                SoundManager.tileW1Obj3 = loadTexture("tile_w1_obj3.png");
                SoundManager.tileW1Obj4 = loadTexture("tile_w1_obj4.png");
                SoundManager.tileW1Obj5 = loadTexture("tile_w1_obj5.png");
                SoundManager.tileW1Obj6 = loadTexture("tile_w1_obj6.png");
                SoundManager.tileW1Box = loadTexture("tile_w1_box.png");
                // W2
                SoundManager.tileW2Floor1 = loadTexture("tile_w2_floor1.png");
                SoundManager.tileW2Floor2 = loadTexture("tile_w2_floor2.png");
                SoundManager.tileW2Floor3 = loadTexture("tile_w2_floor3.png");
                SoundManager.tileW2Floor4 = loadTexture("tile_w2_floor4.png");
                SoundManager.tileW2Floor5 = loadTexture("tile_w2_floor5.png");
                SoundManager.tileW2Floor6 = loadTexture("tile_w2_floor6.png");
                SoundManager.tileW2Floor7 = loadTexture("tile_w2_floor7.png");
                SoundManager.tileW2Floor8 = loadTexture("tile_w2_floor8.png");
                SoundManager.tileW2Floor9 = loadTexture("tile_w2_floor9.png");
                SoundManager.tileW2Dirt1 = loadTexture("tile_w2_dirt1.png");
                SoundManager.tileW2Dirt2 = loadTexture("tile_w2_dirt2.png");
                SoundManager.tileW2Dirt3 = loadTexture("tile_w2_dirt3.png");
                SoundManager.tileW2Dirt4 = loadTexture("tile_w2_dirt4.png");
                SoundManager.tileW2Base1 = loadTexture("tile_w2_base1.png");
                SoundManager.tileW2Base2 = loadTexture("tile_w2_base2.png");
                SoundManager.tileW2Base3 = loadTexture("tile_w2_base3.png");
                SoundManager.tileW2Base4 = loadTexture("tile_w2_base4.png");
                SoundManager.tileW2Obj1 = loadTexture("tile_w2_obj1.png");
                SoundManager.tileW2Obj2 = loadTexture("tile_w2_obj2.png");
                SoundManager.tileW2Obj3 = loadTexture("tile_w2_obj3.png");
                SoundManager.tileW2Obj4 = loadTexture("tile_w2_obj4.png");
                SoundManager.tileW2Obj5 = loadTexture("tile_w2_obj5.png");
                SoundManager.tileW2Obj6 = loadTexture("tile_w2_obj6.png");
                SoundManager.tileW2Box = loadTexture("tile_w2_box.png");
                return 6;
            // Same 24-file layout as stage 5, here for worlds 3 and 4.
            case 6: // TILES POPULATED #2
                SoundManager.tileW3Floor1 = loadTexture("tile_w3_floor1.png");
                SoundManager.tileW3Floor2 = loadTexture("tile_w3_floor2.png");
                SoundManager.tileW3Floor3 = loadTexture("tile_w3_floor3.png");
                SoundManager.tileW3Floor4 = loadTexture("tile_w3_floor4.png");
                SoundManager.tileW3Floor5 = loadTexture("tile_w3_floor5.png");
                SoundManager.tileW3Floor6 = loadTexture("tile_w3_floor6.png");
                SoundManager.tileW3Floor7 = loadTexture("tile_w3_floor7.png");
                SoundManager.tileW3Floor8 = loadTexture("tile_w3_floor8.png");
                SoundManager.tileW3Floor9 = loadTexture("tile_w3_floor9.png");
                SoundManager.tileW3Dirt1 = loadTexture("tile_w3_dirt1.png");
                SoundManager.tileW3Dirt2 = loadTexture("tile_w3_dirt2.png");
                SoundManager.tileW3Dirt3 = loadTexture("tile_w3_dirt3.png");
                SoundManager.tileW3Dirt4 = loadTexture("tile_w3_dirt4.png");
                SoundManager.tileW3Base1 = loadTexture("tile_w3_base1.png");
                SoundManager.tileW3Base2 = loadTexture("tile_w3_base2.png");
                SoundManager.tileW3Base3 = loadTexture("tile_w3_base3.png");
                SoundManager.tileW3Base4 = loadTexture("tile_w3_base4.png");
                SoundManager.tileW3Obj1 = loadTexture("tile_w3_obj1.png");
                SoundManager.tileW3Obj2 = loadTexture("tile_w3_obj2.png");
                SoundManager.tileW3Obj3 = loadTexture("tile_w3_obj3.png");
                SoundManager.tileW3Obj4 = loadTexture("tile_w3_obj4.png");
                SoundManager.tileW3Obj5 = loadTexture("tile_w3_obj5.png");
                SoundManager.tileW3Obj6 = loadTexture("tile_w3_obj6.png");
                SoundManager.tileW3Box = loadTexture("tile_w3_box.png");
                // W4
                SoundManager.tileW4Floor1 = loadTexture("tile_w4_floor1.png");
                SoundManager.tileW4Floor2 = loadTexture("tile_w4_floor2.png");
                SoundManager.tileW4Floor3 = loadTexture("tile_w4_floor3.png");
                SoundManager.tileW4Floor4 = loadTexture("tile_w4_floor4.png");
                SoundManager.tileW4Floor5 = loadTexture("tile_w4_floor5.png");
                SoundManager.tileW4Floor6 = loadTexture("tile_w4_floor6.png");
                SoundManager.tileW4Floor7 = loadTexture("tile_w4_floor7.png");
                SoundManager.tileW4Floor8 = loadTexture("tile_w4_floor8.png");
                SoundManager.tileW4Floor9 = loadTexture("tile_w4_floor9.png");
                SoundManager.tileW4Dirt1 = loadTexture("tile_w4_dirt1.png");
                SoundManager.tileW4Dirt2 = loadTexture("tile_w4_dirt2.png");
                SoundManager.tileW4Dirt3 = loadTexture("tile_w4_dirt3.png");
                SoundManager.tileW4Dirt4 = loadTexture("tile_w4_dirt4.png");
                SoundManager.tileW4Base1 = loadTexture("tile_w4_base1.png");
                SoundManager.tileW4Base2 = loadTexture("tile_w4_base2.png");
                SoundManager.tileW4Base3 = loadTexture("tile_w4_base3.png");
                SoundManager.tileW4Base4 = loadTexture("tile_w4_base4.png");
                SoundManager.tileW4Obj1 = loadTexture("tile_w4_obj1.png");
                SoundManager.tileW4Obj2 = loadTexture("tile_w4_obj2.png");
                SoundManager.tileW4Obj3 = loadTexture("tile_w4_obj3.png");
                SoundManager.tileW4Obj4 = loadTexture("tile_w4_obj4.png");
                SoundManager.tileW4Obj5 = loadTexture("tile_w4_obj5.png");
                SoundManager.tileW4Obj6 = loadTexture("tile_w4_obj6.png");
                SoundManager.tileW4Box = loadTexture("tile_w4_box.png");
                return 7;
            case 7: // TILES POPULATED #3
                // W5
                SoundManager.tileW5Floor1 = loadTexture("tile_w5_floor1.png");
                SoundManager.tileW5Floor2 = loadTexture("tile_w5_floor2.png");
                SoundManager.tileW5Floor3 = loadTexture("tile_w5_floor3.png");
                SoundManager.tileW5Floor4 = loadTexture("tile_w5_floor4.png");
                SoundManager.tileW5Floor5 = loadTexture("tile_w5_floor5.png");
                SoundManager.tileW5Floor6 = loadTexture("tile_w5_floor6.png");
                SoundManager.tileW5Floor7 = loadTexture("tile_w5_floor7.png");
                SoundManager.tileW5Floor8 = loadTexture("tile_w5_floor8.png");
                SoundManager.tileW5Floor9 = loadTexture("tile_w5_floor9.png");
                SoundManager.tileW5Dirt1 = loadTexture("tile_w5_dirt1.png");
                SoundManager.tileW5Dirt2 = loadTexture("tile_w5_dirt2.png");
                SoundManager.tileW5Dirt3 = loadTexture("tile_w5_dirt3.png");
                SoundManager.tileW5Dirt4 = loadTexture("tile_w5_dirt4.png");
                SoundManager.tileW5Base1 = loadTexture("tile_w5_base1.png");
                SoundManager.tileW5Base2 = loadTexture("tile_w5_base2.png");
                SoundManager.tileW5Base3 = loadTexture("tile_w5_base3.png");
                SoundManager.tileW5Base4 = loadTexture("tile_w5_base4.png");
                SoundManager.tileW5Obj1 = loadTexture("tile_w5_obj1.png");
                SoundManager.tileW5Obj2 = loadTexture("tile_w5_obj2.png");
                SoundManager.tileW5Obj3 = loadTexture("tile_w5_obj3.png");
                SoundManager.tileW5Obj4 = loadTexture("tile_w5_obj4.png");
                SoundManager.tileW5Obj5 = loadTexture("tile_w5_obj5.png");
                SoundManager.tileW5Obj6 = loadTexture("tile_w5_obj6.png");
                SoundManager.tileW5Box = loadTexture("tile_w5_box.png");
                // OTHER
                SoundManager.tileOtherSign = loadTexture("tile_other_sign.png");
                SoundManager.tileOtherClock = loadTexture("tile_other_clock.png");
                SoundManager.tileOtherMenu = loadTexture("tile_other_menu.png");
                textureFilter = Texture.TextureFilter.Nearest;
                SoundManager.tileOtherHat = loadTexture("tile_other_hat.png");
                // COINS
                SoundManager.tileOtherCoin1 = loadTexture("tile_other_coin_1.png");
                SoundManager.tileOtherCoin2 = loadTexture("tile_other_coin_2.png");
                SoundManager.tileOtherCoin3 = loadTexture("tile_other_coin_3.png");
                SoundManager.tileOtherCoin4 = loadTexture("tile_other_coin_4.png");
                SoundManager.tileOtherCoin5 = loadTexture("tile_other_coin_5.png");
                SoundManager.tileOtherCoin6 = loadTexture("tile_other_coin_6.png");
                // WATER
                SoundManager.tileOtherWater1 = loadTexture("tile_other_water_1.png");
                SoundManager.tileOtherWater2 = loadTexture("tile_other_water_2.png");
                SoundManager.tileOtherWater3 = loadTexture("tile_other_water_3.png");
                SoundManager.tileOtherWater4 = loadTexture("tile_other_water_4.png");
                SoundManager.tileOtherWater5 = loadTexture("tile_other_water_5.png");
                SoundManager.tileOtherWater6 = loadTexture("tile_other_water_6.png");
                // BULLET
                SoundManager.tileOtherBullet1 = loadTexture("tile_other_bullet_1.png");
                SoundManager.tileOtherBullet2 = loadTexture("tile_other_bullet_2.png");
                SoundManager.tileOtherBullet3 = loadTexture("tile_other_bullet_3.png");
                SoundManager.tileOtherBullet4 = loadTexture("tile_other_bullet_4.png");
                SoundManager.tileOtherBullet5 = loadTexture("tile_other_bullet_5.png");
                SoundManager.tileOtherBullet6 = loadTexture("tile_other_bullet_6.png");
                SoundManager.tileOtherBullet7 = loadTexture("tile_other_bullet_7.png");
                SoundManager.tileOtherBullet8 = loadTexture("tile_other_bullet_8.png");
                // Bullets in game
                SoundManager.bullet1 = loadFilteredTexture("bullet_1.png", false, true);
                SoundManager.bullet1Flipped = loadFilteredTexture("bullet_1.png", true, true);
                SoundManager.bullet2 = loadFilteredTexture("bullet_2.png", false, true);
                SoundManager.bullet2Flipped = loadFilteredTexture("bullet_2.png", true, true);
                return 8;
            // Thirteen sounds, each a new Sound object read from an internal mp3 file. A file that
            // cannot be read throws out of render(), just as a texture does.
            case 8: // SOUND POPULATED
                // Sounds use the same Gdx.files.internal lookup as the textures, but are created through
                // Gdx.audio.newSound.
                SoundManager.sndfxJump = Gdx.audio.newSound(Gdx.files.internal("sndfx_jump.mp3"));
                SoundManager.sndfxCollect = Gdx.audio.newSound(Gdx.files.internal("sndfx_collect.mp3"));
                SoundManager.sndfxHit = Gdx.audio.newSound(Gdx.files.internal("sndfx_hit.mp3"));
                SoundManager.sndfxDead = Gdx.audio.newSound(Gdx.files.internal("sndfx_dead.mp3"));
                SoundManager.sndfxEvilDead = Gdx.audio.newSound(Gdx.files.internal("sndfx_evil_dead.mp3"));
                // Shoot
                SoundManager.sndfxShoot = Gdx.audio.newSound(Gdx.files.internal("sndfx_shoot.mp3"));
                // Level complete
                SoundManager.sndfxLevelWin = Gdx.audio.newSound(Gdx.files.internal("sndfx_level_win.mp3"));
                SoundManager.sndfxLevelLose = Gdx.audio.newSound(Gdx.files.internal("sndfx_level_lose.mp3"));
                // Time
                SoundManager.sndfxTime = Gdx.audio.newSound(Gdx.files.internal("sndfx_time.mp3"));
                // Achieve
                SoundManager.sndfxAchieve = Gdx.audio.newSound(Gdx.files.internal("sndfx_achieve.mp3"));
                // Menu
                SoundManager.sndfxMenu = Gdx.audio.newSound(Gdx.files.internal("sndfx_menu.mp3"));
                // Kick
                SoundManager.sndfxKick = Gdx.audio.newSound(Gdx.files.internal("sndfx_kick.mp3"));
                // Pick up
                SoundManager.sndfxPickup = Gdx.audio.newSound(Gdx.files.internal("sndfx_pickup.mp3"));
                return 9;
            case 9: // FONTS POPULATED
                // All three fonts are set up the same way, with Nearest on both filter arguments
                // and getData().setScale(1f, -1f). A new font would need the same two calls to match.
                SoundManager.massiveFont = new BitmapFont(Gdx.files.internal("font_massive.fnt"));
                SoundManager.massiveFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                // The negative y scale turns the glyphs upright under the y-down camera, matching
                // flipY true on the textures.
                SoundManager.massiveFont.getData().setScale(1f, -1f);
                SoundManager.bigFont = new BitmapFont(Gdx.files.internal("font_big.fnt"));
                SoundManager.bigFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                SoundManager.bigFont.getData().setScale(1f, -1f);
                SoundManager.smallFont = new BitmapFont(Gdx.files.internal("font_small.fnt"));
                SoundManager.smallFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                SoundManager.smallFont.getData().setScale(1f, -1f);
                // Last loading stage. Returning 10 makes the strip full width and, once elapsed is
                // above 6, lets advanceFade switch to MenuScreen.
                return 10;
            // Reached with 10 after loading is done. Later frames with elapsed above 2 keep
            // calling loadStage, but it loads nothing and keeps loadStep at 10.
            default:
                return 10;
        }
    }

    /**
     * Sets up everything render() needs: the timer, the starting overlay, the logo, and the camera
     * with its two renderers. The logo is loaded here, before any stage, so drawScreen has it from
     * the first frame.
     */
    @Override
    public void show() {
        // Reset on every call, so running show() again restarts the fade, the 2 s delay and loading
        // from stage 0.
        elapsed = 0;
        // Platform type 1 starts fully transparent, so the logo shows at once. Any other type
        // starts fully black, and the overlay lightens during the first 2 seconds.
        fadeAlpha = game.getPlatform().getType() != 1 ? 1f : 0f;
        loadStep = 0;
        // Loaded through loadTexture like the stage textures, so the default flips and the current
        // textureFilter apply to it as well.
        SoundManager.logo = loadTexture("logo.png");
        // Built with the current static size. Unlike resize(), show() does not recompute screenWidth and
        // screenHeight first.
        viewport = new OrthographicCamera();
        // yDown true puts (0, 0) at the top-left corner. The camera covers screenWidth by
        // screenHeight, for example 480 by 320, and drawScreen's coordinates use that range.
        viewport.setToOrtho(true, screenWidth, screenHeight);
        batch = new SpriteBatch();
        // batch and shapeRenderer both take viewport.combined, so they are rebuilt whenever viewport is.
        batch.setProjectionMatrix(viewport.combined);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(viewport.combined);
    }

    @Override
    public void render(float delta) {
        // Order matters. advanceFade may load a stage and change loadStep and fadeAlpha, and
        // drawScreen then shows the new values in the same frame. If advanceFade calls setScreen,
        // drawScreen still runs once more for this frame.
        advanceFade(delta);
        drawScreen();
    }

    @Override
    public void resize(int width, int height) {
        // width and height are not used. The size always comes from Game.VIEW_WIDTH and Game.VIEW_HEIGHT,
        // doubled.
        screenWidth = Game.VIEW_WIDTH * 2;
        screenHeight = Game.VIEW_HEIGHT * 2;
        // A new viewport needs a new batch and shapeRenderer too, since both were given the old
        // viewport.combined; the old ones are released first.
        viewport = new OrthographicCamera();
        viewport.setToOrtho(true, screenWidth, screenHeight);
        // Disposing here needs show() to have created batch and shapeRenderer already. A resize()
        // before show() would call dispose on null fields.
        batch.dispose();
        shapeRenderer.dispose();
        batch = new SpriteBatch();
        batch.setProjectionMatrix(viewport.combined);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(viewport.combined);
    }

    /**
     * pause, hide and resume do nothing. elapsed only grows through the delta passed to render().
     */
    @Override
    public void pause() {}

    @Override
    public void hide() {}

    @Override
    public void resume() {}

    /**
     * Releases only the two renderers and the logo texture. The textures, sounds and fonts from
     * loadStage stay in SoundManager's static fields and are not disposed here. Like resize(),
     * this needs show() to have run first.
     */
    @Override
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
        SoundManager.logo.getTexture().dispose();
    }

    void drawScreen() {
        // Clears to white, so the logo sits on white and the overlay darkens it toward black as
        // fadeAlpha rises.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        // Integer division centres the logo. For example, a 480 by 320 screen and a 200 by 100
        // logo put it at (140, 110), and with the y-down camera that y is its top edge.
        batch.draw(SoundManager.logo, (screenWidth - SoundManager.logo.getRegionWidth()) / 2, (screenHeight - SoundManager.logo.getRegionHeight()) / 2);
        batch.end();

        Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Blending has to be on before these rectangles, or their 0.5 and fadeAlpha alpha values
        // would be ignored. It stays on until after shapeRenderer.end().
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0, 0, 0, 0.5f);
        // The strip is 50 units tall along the bottom edge, since y grows downward. Its width is
        // loadStep times a tenth of screenWidth, with integer division: a width of 480 gives 48
        // per step, so loadStep 3 draws 144 and loadStep 10 draws the full 480. If screenWidth is
        // not a multiple of 10, the full strip falls short by the remainder.
        shapeRenderer.rect(0, screenHeight - 50, loadStep * (screenWidth / 10), 50);
        shapeRenderer.setColor(0, 0, 0, fadeAlpha);
        // Drawn after the logo and the strip, so a fadeAlpha of 1 hides both and 0 leaves them
        // fully visible.
        shapeRenderer.rect(0, 0, screenWidth, screenHeight);
        shapeRenderer.end();
        // Blending is switched off again after the shapes, so the next frame's clear and batch
        // drawing start with it disabled.
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    /**
     * Uses elapsed to decide when the overlay lightens, when loading starts, when it darkens again
     * and when the screen changes. Example with a start alpha of 1 and steady frames: by 2 s the
     * alpha has dropped by about 2/3 to near 0.33. It holds until 3.5 s, then rises by 1/3 per
     * second and is clamped at 1 near 5.5 s. With a start of 0 the first drop is clamped away, and
     * at 6 s the alpha is about 0.83.
     */
    void advanceFade(float delta) {
        elapsed += delta;

        if(elapsed < 2) {
            fadeAlpha -= delta / 3;
        }
        // Between 2 and 3.5 seconds neither branch runs, so the overlay holds still while the
        // stages load. A frame with elapsed exactly 2 also leaves it unchanged.
        if(elapsed > 3.5) {
            fadeAlpha += delta / 3;
        }
        // The clamp comes after both updates, so the alpha passed to setColor() stays within 0 to 1
        // whatever the frame delta.
        if(fadeAlpha < 0) {
            fadeAlpha = 0;
        }
        if(fadeAlpha > 1) {
            fadeAlpha = 1;
        }

        // Loading starts only after 2 seconds and then runs one stage per frame, so the ten steps
        // from 0 to 10 take ten frames. A slow stage delays only its own frame.
        if(elapsed > 2) {
            loadStep = loadStage();
        }

        // The screen changes only when both conditions hold. The 6 second minimum keeps the logo
        // up even if loading ends early. loadStep 10 keeps this screen past 6 seconds if fewer
        // than ten loading frames have run by then. The check repeats every frame, and each frame
        // that passes it calls setScreen with a new MenuScreen.
        if(elapsed > 6 && loadStep == 10) {
            game.setScreen(new MenuScreen(game));
        }
    }
}
