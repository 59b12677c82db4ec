/*
 * Splits a line on the pipe character when the line contains one and does not begin with one,
 * trimming the first piece as the left part and the second, if present, as the right part. Text
 * with no pipe, or starting with "|", is not split.
 */
package app.config;

import app.util.StringUtils;
import java.util.List;

public class PipeDelimitedPair {

    //==========================================================
    // Constructor
    //==========================================================

    public PipeDelimitedPair(String text) {
        // The text must be non-null, because this call on a null argument throws before any other
        // check.
        if (text.contains("|")) {
            if (!text.startsWith("|")) {
                List<String> items = StringUtils.splitToList(text, '|');
                String left = items.get(0).trim();
                if (items.size() > 1) {
                    String right = items.get(1).trim();
                }
            }
        }
    }

}
