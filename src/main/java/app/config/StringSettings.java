/*
 * String-to-string map with typed accessors. They store booleans and ints as text and parse them
 * back on read, falling back to the caller's default when the key is absent.
 */
package app.config;

import app.util.StringUtils;
import java.util.HashMap;

public class StringSettings extends HashMap<String, String> {

    public boolean getBoolean(String key, boolean defaultValue) {
        String text = get(key);
        // Only the exact text "true" reads as true, so "TRUE" or "yes" give false rather than the
        // default.
        return (StringUtils.hasText(text)) ? text.equals("true") : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        String text = get(key);
        // Text that is present but not numeric, such as "12a", makes Integer.parseInt throw
        // NumberFormatException.
        return (StringUtils.hasText(text)) ? Integer.parseInt(text) : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        String text = get(key);
        // An empty string is returned as is; only a missing key or a null value uses the default.
        return (text != null) ? text : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        put(key, StringUtils.booleanToString(value));
    }

    public void putInt(String key, int value) {
        put(key, Integer.toString(value));
    }

    public void putString(String key, String text) {
        put(key, text);
    }

}
