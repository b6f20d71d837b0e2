/*
 * Holds a typed point and reports whether it lies strictly inside an area, one unit short of its
 * far edges.
 */
package app.assets;

public class Hotspot {
    public int kind;
    public float x, y;

    public Hotspot(int kind, float x, float y) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    public boolean hitTest(float x, float y, int width, int height) {
        return this.x > x && this.x < x + width - 1 && this.y > y && this.y < y + height - 1;
    }
}
