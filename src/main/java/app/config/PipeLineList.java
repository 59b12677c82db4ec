/*
 * Ordered collection of lines. addLine appends a new, empty PipeLine and returns it so the caller
 * can fill it with pairs.
 */
package app.config;

import java.util.ArrayList;

public class PipeLineList extends ArrayList<PipeLine> {

    //==========================================================
    // Public Methods
    //==========================================================

    public PipeLine addLine() {
        PipeLine result = new PipeLine();
        add(result);
        return result;
    }

}
