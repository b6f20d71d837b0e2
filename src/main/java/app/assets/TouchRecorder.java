/*
 * Collects input into lists that callers poll instead of acting on it: touch coordinates are
 * divided by the current scale factors, and key codes are turned into small action numbers. Touch
 * callbacks always return false, so later processors in an InputMultiplexer still see touches,
 * while key callbacks return true only when they record something. Callers read both lists and
 * call clearEvents before the next batch, and setScale affects only events recorded after it.
 */
package app.assets;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches are stored as Hotspot with type 1 for touchUp, 2 for touchDown and 3 for touchDragged. Keys are stored as
 * KeyAction. Both lists grow until clearEvents, and the getters return the live lists themselves.
 */
public class TouchRecorder implements InputProcessor {
    /**
     * Coordinates are divided by these, so with scaleX 2 a touch at x 300 is stored as 150. A zero
     * scale yields Infinity, or NaN for a coordinate of 0, because the division is done in float.
     */
    private float scaleX;
    private float scaleY;
    private List<Hotspot> touchEvents;
    private List<KeyAction> keyEvents;

    public TouchRecorder(float xscale, float yscale) {
        this.scaleX = xscale;
        this.scaleY = yscale;
        this.touchEvents = new ArrayList<>();
        this.keyEvents = new ArrayList<>();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // The y value is scaled as received, without flipping its origin.
        this.touchEvents.add(new Hotspot(2, x / this.scaleX, y / this.scaleY));
        return false;
    }

    @Override
    public boolean mouseMoved(int amount, int value) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        this.touchEvents.add(new Hotspot(1, x / this.scaleX, y / this.scaleY));
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchCancelled(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        this.touchEvents.add(new Hotspot(3, x / this.scaleX, y / this.scaleY));
        return false;
    }

    @Override
    public boolean keyUp(int keyCode) {
        // These eight codes are excluded here even though keyToAction maps them, so keyUp records
        // nothing for them. keyUp returns true only when it records an event.
        if (keyCode == Keys.A || keyCode == Keys.D || keyCode == Keys.Y || keyCode == Keys.H) return false;

        if (keyCode == Keys.U || keyCode == Keys.J || keyCode == Keys.O || keyCode == Keys.L) return false;

        // For keys that reach here, press and release pair up: UP gives KeyAction(1, 1) from
        // keyDown and KeyAction(2, 1) from keyUp, so the type tells a press from a release.
        int inp = keyToAction(keyCode);
        if (inp == -1) return false;

        this.keyEvents.add(new KeyAction(2, inp));
        return true;
    }

    @Override
    public boolean keyDown(int keyCode) {
        // Q, C, T, R, F, N, G and V record a type 2 event already on press. keyToAction returns -1
        // for each of them, so their release records nothing and each press yields one event, for
        // example KeyAction(2, 3) for Q.
        if (keyCode == Keys.Q) {
            this.keyEvents.add(new KeyAction(2, 3));
            return true;
        }

        if (keyCode == Keys.C) {
            this.keyEvents.add(new KeyAction(2, 4));
            return true;
        }

        if (keyCode == Keys.T || keyCode == Keys.R) {
            this.keyEvents.add(new KeyAction(2, 5));
            return true;
        }

        if (keyCode == Keys.F || keyCode == Keys.N) {
            this.keyEvents.add(new KeyAction(2, 6));
            return true;
        }

        if (keyCode == Keys.G || keyCode == Keys.V) {
            this.keyEvents.add(new KeyAction(2, 20));
            return true;
        }

        // The eight keys skipped in keyUp reach this line, so they record a type 1 event on press
        // only; A, for example, yields KeyAction(1, 3) and no release event.
        int inp = keyToAction(keyCode);
        if (inp == -1) return false;

        this.keyEvents.add(new KeyAction(1, inp));
        return true;
    }

    /**
     * Clearing also empties any list reference a caller obtained earlier from the getters.
     */
    public void clearEvents() {
        this.touchEvents.clear();
        this.keyEvents.clear();
    }

    public List<KeyAction> getKeyEvents() {
        return this.keyEvents;
    }

    public List<Hotspot> getTouchEvents() {
        return this.touchEvents;
    }

    /**
     * Events already recorded keep the values scaled with the old factors.
     */
    public void setScale(float xscale, float yscale) {
        this.scaleX = xscale;
        this.scaleY = yscale;
    }

    /**
     * Returns -1 for unmapped codes. Examples: UNKNOWN and BUTTON_Y give 5; BUTTON_A and BUTTON_X
     * give 6; BUTTON_START and BUTTON_SELECT give 20. BACK returns 19 before the switch, and ESCAPE
     * breaks out of it to reach the same 19.
     */
    private int keyToAction(int keyCode) {
        if (keyCode != Keys.UNKNOWN) {
            if (keyCode != Keys.BACK) {
                if (keyCode != Keys.BUTTON_A) {
                    // Gamepad buttons are tested before the switch; BUTTON_B returns 5 directly,
                    // the same value H, Y and CONTROL_LEFT get.
                    if (keyCode == Keys.BUTTON_B) {
                        return 5;
                    } else if (keyCode != Keys.BUTTON_X) {
                        if (keyCode != Keys.BUTTON_Y) {
                            if (keyCode != Keys.BUTTON_START && keyCode != Keys.BUTTON_SELECT) {
                                switch (keyCode) {
                                    case Keys.BACK:
                                    case Keys.ESCAPE:
                                        break;
                                    // Number keys repeat the button values: NUM_0 and NUM_5 give
                                    // 20 like START, NUM_1 and NUM_3 give 6, NUM_2 and NUM_4 give
                                    // 5.
                                    case Keys.NUM_0:
                                    case Keys.NUM_5:
                                        return 20;
                                    case Keys.NUM_1:
                                    case Keys.NUM_3:
                                        return 6;
                                    case Keys.NUM_2:
                                    case Keys.NUM_4:
                                        return 5;
                                    // Arrows and letters share directions: UP and W give 1, DOWN
                                    // and X give 2, LEFT and A give 3, RIGHT and D give 4.
                                    case Keys.UP:
                                        return 1;
                                    case Keys.DOWN:
                                        return 2;
                                    case Keys.LEFT:
                                        return 3;
                                    case Keys.RIGHT:
                                        return 4;
                                    case Keys.A:
                                        return 3;
                                    case Keys.D:
                                        return 4;
                                    case Keys.H:
                                    case Keys.CONTROL_LEFT:
                                        return 5;
                                    case Keys.J:
                                    case Keys.U:
                                    case Keys.ALT_LEFT:
                                        return 6;
                                    case Keys.L:
                                    case Keys.O:
                                        return 20;
                                    case Keys.W:
                                        return 1;
                                    case Keys.X:
                                        return 2;
                                    case Keys.Y:
                                        return 5;
                                    // F6 and F11 map to 99 and 98, outside the 1 to 20 range of
                                    // the other keys.
                                    case Keys.F6:
                                        return 99;
                                    case Keys.F11:
                                        return 98;
                                    default:
                                        return -1;
                                }
                                return 19;
                            }
                            return 20;
                        }
                        return 5;
                    }
                }
                return 6;
            }
            return 19;
        }
        return 5;
    }
}
