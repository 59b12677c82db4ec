package i1;

import java.util.ArrayList;

public class TrackItemList extends ArrayList<TrackItem> {

}
