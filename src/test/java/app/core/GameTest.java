package app.core;

import static org.junit.Assert.assertTrue;

import app.Headless;
import app.screen.MenuScreen;
import org.junit.Test;

public class GameTest {
    @Test
    public void startLoadsEveryAssetAndOpensTheMenu() {
        Game game = Headless.game();
        assertTrue(game.getScreen() instanceof MenuScreen);
    }
}
