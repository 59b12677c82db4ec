package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum TextDirection {

    LEFT_TO_RIGHT          ("LTR"),
    RIGHT_TO_LEFT          ("RTL"),

    ;

    private static final Map<String, TextDirection> BY_CODE = new HashMap<>();

    static {
        for (TextDirection e: EnumSet.allOf(TextDirection.class)) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String code;

    TextDirection(final String code) {
        this.code = code;
    }

    /**
     * Looks up a text direction based on its code.
     * @param code The code.
     * @return The matching text direction.
     */
    public static TextDirection fromCode(String code) {
        // An exact match on "LTR" or "RTL" wins first. Otherwise any casing of "rtl" gives
        // RIGHT_TO_LEFT, and anything else, including null, gives LEFT_TO_RIGHT. For example,
        // "Rtl" gives RTL and "xyz" gives LTR. Never returns null.
        String defaultCode;
        TextDirection direction;
        if (code != null) {
            direction = BY_CODE.get(code);
        } else {
            direction = null;
        }
        if (direction == null) {
            if ((code != null) && code.equalsIgnoreCase("rtl")) {
                defaultCode = "RTL";
            } else {
                defaultCode = "LTR";
            }
            // The fallback codes match exactly, so this recursion ends after one step.
            direction = fromCode(defaultCode);
        }
        return direction;
    }

    /**
     * @return The standard mode code.
     */
    public String getCode() {
        return code;
    }

    /**
     * @return True if this is a right-to-left text direction.
     */
    public boolean isRightToLeft() {
        // Exact, case-sensitive comparison against the stored code.
        return code.equals("RTL");
    }

}
