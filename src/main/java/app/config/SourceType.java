/*
 * Lists the places content can come from, each constant tied to a lowercase key. fromKey maps a
 * stored key back to its constant through a map filled when the class loads.
 */
package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SourceType {
    NONE("none"),
    DOWNLOAD("download"),
    STREAM("stream"),
    ASSETS("assets"),
    FOLDER("folder"),
    FCBH("fcbh");

    private static final Map<String, SourceType> BY_KEY = new HashMap<String, SourceType>();
    static {
        for (SourceType source : EnumSet.allOf(SourceType.class)) {
            BY_KEY.put(source.getKey(), source);
        }
    }

    private final String key;

    SourceType(String key) {
        this.key = key;
    }

    /**
     * Lookup is exact and case-sensitive: "stream" gives STREAM, while "Stream", any unknown key
     * and a null key all give null.
     */
    public static SourceType fromKey(String key) {
        return (key != null) ? BY_KEY.get(key) : null;
    }

    public String getKey() {
        return key;
    }

}
