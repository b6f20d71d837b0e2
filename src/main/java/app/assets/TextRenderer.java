package app.assets;

import p0.b_2;
import p0.d_2;
import p0.e_2;
import r2.Game;

public class TextRenderer {
    public static float drawText(String text, e_2 canvas, b_2 font, float xpos, float ypos) {
        return drawTextLayout(text, canvas, font, xpos, ypos, false, false);
    }

    public static float drawTextCentered(String text, e_2 canvas, b_2 font, float xpos, float ypos, boolean centered) {
        return drawTextLayout(text, canvas, font, xpos, ypos, true, false);
    }

    /**
     * centered takes precedence over bRight. With bRight the passed xpos is ignored and x becomes
     * (Game.width - layout.d)/2; for example, width 800 and d 200 give 300. The return is ypos +
     * layout.e, so calls can chain vertically.
     */
    public static float drawTextLayout(String text, e_2 canvas, b_2 font, float xpos, float ypos, boolean centered, boolean bRight) {
        d_2 layout = new d_2(font, text);
        if (centered) {
            xpos -= layout.d/2;
        } else if (bRight) {
            xpos = (Game.width - layout.d)/2;
        }
        font.h(canvas, layout, xpos, ypos);
        ypos += layout.e;
        return ypos;
    }

    public static float drawTextRight(String text, e_2 canvas, b_2 font, int ypos) {
        // -1 is only a placeholder, because bRight replaces xpos.
        return drawTextLayout(text, canvas, font, -1, ypos, false, true);
    }
    
    public static float drawTextMusic(String text, e_2 canvas, float ypos) {
        return drawTextLayout(text, canvas, SoundManager.font_K4, -1, ypos, false, true);
    }
      public static float drawTextSound(String text, e_2 canvas, float ypos) {
        return drawTextLayout(text, canvas, SoundManager.font_L4, -1, ypos, false, true);
    }    
}
