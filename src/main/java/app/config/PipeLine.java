/*
 * Groups the pipe-delimited pairs of one line in the order they were added. addPair parses the
 * given text through the PipeDelimitedPair constructor, stores the result and returns it to the
 * caller.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

public class PipeLine {

    //==========================================================
    // Instance Variables
    //==========================================================

    private List<PipeDelimitedPair> pairs = new ArrayList<PipeDelimitedPair>();

    //==========================================================
    // Public Methods
    //==========================================================

    public PipeDelimitedPair addPair(String text) {
        PipeDelimitedPair result = new PipeDelimitedPair(text);
        pairs.add(result);
        return result;
    }

}
