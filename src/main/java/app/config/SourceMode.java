package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SourceMode {

    MANUAL                 ("manual"),
    SERVICE                ("service"),
    ;

    /**
     * Maps each code to its constant, filled once at class load. Codes must stay unique, or one
     * constant shadows another.
     */
    private static final Map<String, SourceMode> BY_CODE = new HashMap<>();

    static {
        for (SourceMode e: EnumSet.allOf(SourceMode.class)) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String code;

    SourceMode(final String code) {
        this.code = code;
    }

    /**
     * Looks up a source mode based on its mode code.
     * @param code The mode code.
     * @return The matching source mode.
     */
    public static SourceMode fromCode(String code) {
        // A null or unknown code returns null rather than throwing.
        return code != null ? BY_CODE.get(code) : null;
    }

    /**
     * @return The standard mode code.
     */
    public String getCode() {
        return code;
    }

}
