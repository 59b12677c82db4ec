/*
 * Track list with a list-wide enabled switch, on by default, that is stored apart from each
 * track's own active state. countActive tallies the tracks that report isActive, whatever the
 * switch holds.
 */
package app.config;

import app.track.TrackItem;
import app.track.TrackItemList;

public class TrackList extends TrackItemList {

    private boolean enabled = true;

    //==========================================================
    // Public Methods
    //==========================================================

    public int countActive() {
        int result = 0;
        for (TrackItem track : this) {
            if (track.isActive()) {
                result++;
            }
        }
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
