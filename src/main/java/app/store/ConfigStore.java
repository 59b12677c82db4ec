/*
 * Keeps style entries in order, with lookup by selector and removal by description. It extends
 * ArrayList, so list methods such as add and remove also work on it directly.
 */
package app.store;

import java.util.ArrayList;

/**
 * The style entries of the configuration, in the order they were added.
 */
public class ConfigStore extends ArrayList<ConfigEntry> {

    /**
     * @return The first entry with that name, or null.
     */
    public ConfigEntry findEntry(String name) {
        // Names compare with equals, so case counts, and with duplicate names the earlier entry
        // hides the later ones.
        for (ConfigEntry entry : this) {
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Appends a new, disabled entry and returns it.
     * @param name The CSS selector.
     * @param description The description.
     * @param style The CSS text.
     * @param extra Not stored: every caller passes "".
     * @return The entry which was added.
     */
    public ConfigEntry addEntry(String name, String description, String style, String extra) {
        // Entries start disabled, so an added entry renders nothing until it is enabled.
        ConfigEntry entry = new ConfigEntry(name, description, style);
        this.add(entry);
        return entry;
    }

    public void removeEntry(ConfigEntry entry) {
        this.remove(entry);
    }

    /**
     * Removes every entry with that description.
     */
    public void removeByDescription(String description) {
        // All matches are removed in one pass, so entries that share a description can be dropped
        // together.
        this.removeIf(entry -> entry.getDescription().equals(description));
    }

}
