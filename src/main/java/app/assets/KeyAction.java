/*
 * Pairs an event kind code with an action value, both public and mutable.
 */
package app.assets;

public class KeyAction {
    public int type;
    public int value;

    public KeyAction(int typeVal, int valueVal) {
        this.type = typeVal;
        this.value = valueVal;
    }
}
