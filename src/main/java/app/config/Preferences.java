/*
 * Adds typed access on top of StringSettings: the setters store through putString and putBoolean,
 * and the one-argument getters pass a fixed default, 0 or "", to the two-argument reads.
 */
package app.config;

/**
 * String settings, read and written in the forms that the access-code settings and pages use.
 */
public class Preferences extends StringSettings {

    public void setString(String key, String text) {
        putString(key, text);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * A missing or blank value gives 0; non-numeric text throws NumberFormatException.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * A missing key gives "".
     */
    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * @return The stored text, or null when the key is missing.
     */
    public String findEntry(String key) {
        // Unlike getString, this tells a missing key (null) apart from a stored "".
        return get(key);
    }

}
