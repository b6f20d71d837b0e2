/*
 * Describes an axis-aligned box from two corner points, kept both as a libGDX Rectangle used for
 * overlap tests and as four public edge fields.
 */
package app.assets;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Hitbox {
    private Rectangle bounds = new Rectangle();
    /**
     * Scratch rectangle reused by the coordinate form of intersects, so no call allocates.
     */
    private Rectangle tempRect = new Rectangle();
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Hitbox() {
    }

    public Hitbox(float x1, float y1, float x2, float y2) {
        setBounds(x1, y1, x2, y2);
    }

    public float getCenterX() {
        return bounds.x + (bounds.width / 2);
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public int getHeight() {
        return Math.round(bounds.height);
    }

    public boolean intersects(float x1, float y1, float x2, float y2) {
        tempRect.set(x1, y1, x2 - x1, y2 - y1);
        return Intersector.overlaps(bounds, tempRect);
    }

    public boolean intersects(Hitbox other) {
        return Intersector.overlaps(bounds, other.getBounds());
    }

    public void setBounds(float x1, float y1, float x2, float y2) {
        // Corners become origin plus size, e.g. (2,3)-(7,9) gives a 5 by 6 box at (2,3); only this
        // method keeps bounds and the edge fields in step.
        bounds.set(x1, y1, x2 - x1, y2 - y1);
        left = x1;
        top = y1;
        right = x2;
        bottom = y2;
    }

    public int getWidth() {
        return Math.round(bounds.width);
    }
}
