/*
 * Wraps a private StringMap of named properties. The getter gives "" for an unset name, and the
 * setter adds or replaces one property.
 */
package app.store;

import app.config.StringMap;

/**
 * A holder of named properties, such as a font face's font-weight, font-style or direction. The
 * properties are kept in a field, so two holders never compare equal by their properties.
 */
public class InputType {

    // The named properties
    private final StringMap properties = new StringMap();

    /**
     * @return The property's value, or "" when it is unset.
     */
    public String getProperty(String name) {
        // A property set to "" reads the same as an unset one.
        return this.properties.getOrDefault(name, "");
    }

    /**
     * Sets a property.
     * @param name The property name.
     * @param value The new value.
     */
    public void setProperty(String name, String value) {
        this.properties.put(name, value);
    }

}
