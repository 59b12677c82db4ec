package app.config;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AssetScope {

    ALL                      ("all"),

    ASSET                    ("asset"),

    NONE                     ("none"),
    ;

    /**
     * Maps each code to its constant, filled once when the class loads. Codes must stay unique, or
     * a later constant replaces an earlier one.
     */
    private static final Map<String, AssetScope> BY_CODE = new HashMap<>();

    static {
        for (AssetScope e: EnumSet.allOf(AssetScope.class)) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String code;

    AssetScope(final String code) {
        this.code = code;
    }

    /**
     * Looks up a asset scope based on its mode code.
     * @param code The mode code.
     * @return The matching asset scope.
     */
    public static AssetScope fromCode(String code) {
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
