package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Page orientation, each with a lowercase code.
 */
public enum Orientation {

    PORTRAIT              ("portrait"),
    LANDSCAPE             ("landscape");

    /**
     * Maps each code to its orientation, built once at class load.
     */
    private static final Map<String, Orientation> BY_CODE = new HashMap<>();

    static {
        for (Orientation o: EnumSet.allOf(Orientation.class)) {
            BY_CODE.put(o.getCode(), o);
        }
    }

    private final String code;

    Orientation(final String code) {
        this.code = code;
    }

    /**
     * Looks up an orientation based on its code.
     * @param code The code.
     * @return The matching orientation.
     */
    public static Orientation fromCode(String code) {
        // A null or unknown code returns null.
        return code != null ? BY_CODE.get(code) : null;
    }

    /**
     * @return The orientation code.
     */
    public String getCode() {
        return this.code;
    }

}
