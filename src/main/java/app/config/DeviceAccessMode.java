package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Access modes, each with a short code used for lookup.
 */
public enum DeviceAccessMode {

    // Any device may access
    ANY_DEVICE                  ("any"),

    // Only specific devices may access
    RESTRICTED_DEVICES          ("restricted"),

    // An access code is required for access
    CODE_REQUIRED           ("code"),

    // Calculator mode
    CALCULATOR              ("calc"),

    // Registration mode
    REGISTER                ("register")
    ;

    /**
     * Maps each code to its mode, built once when the class loads. Codes must be unique, or a
     * later mode replaces an earlier one.
     */
    private static final Map<String, DeviceAccessMode> BY_CODE = new HashMap<>();

    static {
        for (DeviceAccessMode e: EnumSet.allOf(DeviceAccessMode.class)) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String code;

    DeviceAccessMode(final String code) {
        this.code = code;
    }

    /**
     * Looks up an access mode based on its mode code.
     * @param code The mode code.
     * @return The matching access mode.
     */
    public static DeviceAccessMode fromCode(String code) {
        // A null or unknown code returns null, never ANY_DEVICE.
        return code != null ? BY_CODE.get(code) : null;
    }

    /**
     * @return The standard mode code.
     */
    public String getCode() {
        return code;
    }

}
