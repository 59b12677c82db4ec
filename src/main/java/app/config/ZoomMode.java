package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Zoom handling for a page, each mode with a lowercase code.
 */
public enum ZoomMode {

    // Use the default scaling for the page
    DEFAULT                  ("default"),

    // Allow zooming
    ALLOW_ZOOM               ("allow"),

    // Prevent zooming
    PREVENT_ZOOM             ("prevent"),
    ;

    /**
     * Maps each code to its mode, built once at class load.
     */
    private static final Map<String, ZoomMode> BY_CODE = new HashMap<>();

    static {
        for (ZoomMode e: EnumSet.allOf(ZoomMode.class)) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private final String code;

    ZoomMode(final String code) {
        this.code = code;
    }

    /**
     * Looks up a zoom mode based on its mode code.
     * @param code The mode code.
     * @return The matching zoom mode.
     */
    public static ZoomMode fromCode(String code) {
        // Null gives DEFAULT, but an unknown code gives null, so callers still need a null check.
        return code != null ? BY_CODE.get(code) : ZoomMode.DEFAULT;
    }

    /**
     * @return The standard mode code.
     */
    public String getCode() {
        return code;
    }

}
