/*
 * Enumerates progress display modes, each carrying a lowercase text key. The static block fills a
 * key-to-constant map once all the constants exist.
 */
package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ProgressType {
    NONE("none"),
    DETERMINATE("determinate"),
    INDETERMINATE("indeterminate");

    /**
     * Filled once when the class loads, keyed by the exact strings passed to each constructor.
     */
    private static final Map<String, ProgressType> BY_KEY = new HashMap<String, ProgressType>();
    static {
        for (ProgressType type : EnumSet.allOf(ProgressType.class)) {
            BY_KEY.put(type.getKey(), type);
        }
    }

    private final String key;

    ProgressType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }


}
