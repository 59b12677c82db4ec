/*
 * Names the three horizontal alignments, each paired with the lowercase code that getCode returns;
 * a static map from each code to its constant is filled once when the enum class loads.
 */
package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Alignment {

    CENTER                  ("center"),

    LEFT                    ("left"),

    RIGHT                   ("right"),

    ;

    private static final Map<String, Alignment> BY_CODE = new HashMap<>();

    static {
        // Runs after all constants exist, so each of the three distinct codes gets an entry.
        for (Alignment e: EnumSet.allOf(Alignment.class)) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String code;

    Alignment(final String code) {
        this.code = code;
    }

    /**
     * @return The standard type code.
     */
    public String getCode() {
        return code;
    }

}
