package app.assets;

import app.core.Game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextRenderer {
    public static float drawText(String text, SpriteBatch canvas, BitmapFont font, float xpos, float ypos) {
        return drawTextLayout(text, canvas, font, xpos, ypos, false, false);
    }

    public static float drawTextCentered(String text, SpriteBatch canvas, BitmapFont font, float xpos, float ypos, boolean centered) {
        return drawTextLayout(text, canvas, font, xpos, ypos, true, false);
    }

    /**
     * centered takes precedence over centeredOnView. With centeredOnView the passed xpos is ignored and x becomes
     * (Game.VIEW_WIDTH - layout.width)/2; for example, VIEW_WIDTH 800 and a layout width of 200 give 300. The return is ypos +
     * layout.height, so calls can chain vertically.
     */
    public static float drawTextLayout(String text, SpriteBatch canvas, BitmapFont font, float xpos, float ypos, boolean centered, boolean centeredOnView) {
        GlyphLayout layout = new GlyphLayout(font, text);
        if (centered) {
            xpos -= layout.width/2;
        } else if (centeredOnView) {
            xpos = (Game.VIEW_WIDTH - layout.width)/2;
        }
        font.draw(canvas, layout, xpos, ypos);
        ypos += layout.height;
        return ypos;
    }

    public static float drawTextCenteredOnView(String text, SpriteBatch canvas, BitmapFont font, int ypos) {
        // -1 is only a placeholder, because centeredOnView replaces xpos.
        return drawTextLayout(text, canvas, font, -1, ypos, false, true);
    }
    
    public static float drawBigTextCentered(String text, SpriteBatch canvas, float ypos) {
        return drawTextLayout(text, canvas, SoundManager.bigFont, -1, ypos, false, true);
    }
      public static float drawSmallTextCentered(String text, SpriteBatch canvas, float ypos) {
        return drawTextLayout(text, canvas, SoundManager.smallFont, -1, ypos, false, true);
    }    
}
