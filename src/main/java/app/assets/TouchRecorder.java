package app.assets;

import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches are stored as Hotspot with type 1 for touchUp, 2 for touchDown and 3 for touchDragged. Keys are stored as
 * KeyAction. Both lists grow until clearEvents, and the getters return the live lists themselves.
 */
public class TouchRecorder implements InputProcessor {
    private float scaleX;
    private float scaleY;
    private List<Hotspot> touchEvents;
    private List<KeyAction> keyEvents;

    public TouchRecorder(float xscale, float yscale) {
        this.scaleX = xscale;
        this.scaleY = yscale;
        this.touchEvents = new ArrayList();
        this.keyEvents = new ArrayList();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Screen coordinates are divided by the scale; x 640 with scaleX 2.0 records 320. A zero
        // scale gives Infinity or NaN, not an exception.
        this.touchEvents.add(new Hotspot(2, ((float) x) / this.scaleX, ((float) y) / this.scaleY));
        return false;
    }

    @Override
    public boolean mouseMoved(int amount, int value) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        this.touchEvents.add(new Hotspot(1, ((float) x) / this.scaleX, ((float) y) / this.scaleY));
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
        this.touchEvents.add(new Hotspot(3, ((float) x) / this.scaleX, ((float) y) / this.scaleY));
        return false;
    }

    @Override
    public boolean keyUp(int keyCode) {
        // These eight codes are excluded here even though keyToAction maps them, so keyUp records
        // nothing for them. keyUp returns true only when it records an event.
        if (keyCode == 29 || keyCode == 32 || keyCode == 53 || keyCode == 36) return false;

        if (keyCode == 49 || keyCode == 38 || keyCode == 43 || keyCode == 40) return false;

        int inp = keyToAction(keyCode);
        if (inp == -1) return false;

        this.keyEvents.add(new KeyAction(2, inp));
        return true;
    }

    @Override
    public boolean keyDown(int keyCode) {
        // These codes record a type-2 action directly, before the generic mapping that would
        // otherwise record type 1.
        if (keyCode == 45) {
            this.keyEvents.add(new KeyAction(2, 3));
            return true;
        }

        if (keyCode == 31) {
            this.keyEvents.add(new KeyAction(2, 4));
            return true;
        }

        if (keyCode == 48 || keyCode == 46) {
            this.keyEvents.add(new KeyAction(2, 5));
            return true;
        }

        if (keyCode == 34 || keyCode == 42) {
            this.keyEvents.add(new KeyAction(2, 6));
            return true;
        }

        if (keyCode == 35 || keyCode == 50) {
            this.keyEvents.add(new KeyAction(2, 20));
            return true;
        }

        int inp = keyToAction(keyCode);
        if (inp == -1) return false;

        this.keyEvents.add(new KeyAction(1, inp));
        return true;
    }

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

    public void setScale(float xscale, float yscale) {
        this.scaleX = xscale;
        this.scaleY = yscale;
    }

    /**
     * Returns -1 for unmapped codes. Examples: 0 and 100 give 5; 96 and 99 give 6; 108 and 109
     * give 20. Code 4 returns 19 before the switch, and 111 breaks out of it to reach the same 19.
     */
    private int keyToAction(int keyCode) {
        if (keyCode != 0) {
            if (keyCode != 4) {
                if (keyCode != 96) {
                    if (keyCode == 97) {
                        return 5;
                    } else if (keyCode != 99) {
                        if (keyCode != 100) {
                            if (keyCode != 108 && keyCode != 109) {
                                switch (keyCode) {
                                    case 4:
                                    case 111:
                                        break;
                                    case 7:
                                    case 12:
                                        return 20;
                                    case 8:
                                    case 10:
                                        return 6;
                                    case 9:
                                    case 11:
                                        return 5;
                                    case 19:
                                        return 1;
                                    case 20:
                                        return 2;
                                    case 21:
                                        return 3;
                                    case 22:
                                        return 4;
                                    case 29:
                                        return 3;
                                    case 32:
                                        return 4;
                                    case 36:
                                    case 129:
                                        return 5;
                                    case 38:
                                    case 49:
                                    case 57:
                                        return 6;
                                    case 40:
                                    case 43:
                                        return 20;
                                    case 51:
                                        return 1;
                                    case 52:
                                        return 2;
                                    case 53:
                                        return 5;
                                    case 136:
                                        return 99;
                                    case 141:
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
