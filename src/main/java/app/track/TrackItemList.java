/*
 * An ArrayList of track items with no members of its own.
 */
package app.track;

import java.util.ArrayList;

public class TrackItemList extends ArrayList<TrackItem> {

}
