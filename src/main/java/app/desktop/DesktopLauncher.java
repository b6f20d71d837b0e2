/*
 * Desktop entry point: it builds an LWJGL3 window configuration and runs Game with a
 * DesktopPlatform.
 */
package app.desktop;

import app.core.Game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Opens the 800 x 600 game window and starts the game with the desktop platform.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Cowboy platform game");
        // At 800 x 600 the aspect is 4:3, so Game's computed view width stays at 640.
        config.setWindowedMode(800, 600);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new Game(new DesktopPlatform()), config);
    }
}
