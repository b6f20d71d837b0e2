package app.assets;

/**
 * Common methods that different Screen implementations can override to respond to various events.
 */
public interface Screen {
    void setMuted(boolean muted);

    int getState();

    void setIndex(int index);

    void setOffset(int offset);

    boolean isActive();

    void onShow();

    void onHide();
}
