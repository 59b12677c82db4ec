/*
 * Holds one active flag; a new item is inactive, because a boolean field defaults to false.
 */
package app.track;

/**
 * A track that can be active or not.
 */
public class TrackItem {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
