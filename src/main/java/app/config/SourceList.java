package app.config;

import app.util.StringUtils;
import java.util.ArrayList;

/**
 * Ordered list of sources. Ids are built from the source type and the count of that type.
 */
public class SourceList extends ArrayList<Source> {

    /**
     * Adds a source and returns the source entry.
     * @param newId The id of the source entry.
     * @return The new source entry.
     */
    public Source addSource(String newId) {

        // Add the source entry
        Source sourceEntry = new Source(newId);
        // The id is used as given and is not checked for uniqueness. The new source has type NONE
        // and is disabled.
        this.add(sourceEntry);
        return sourceEntry;
    }

    /**
     * Adds a source of the specified type and returns the source entry.
     * @param type The type of source to add.
     * @return The new source entry.
     */
    public Source addSourceOfType(SourceType type) {

        // Create the source entry with the next id for its type
        String newId = nextSourceId(type);
        // The id is the type key plus one more than the current count of that type. For example,
        // with two sources of this type, the number part is 3.
        Source sourceEntry = new Source(newId);

        // Set the source entry's type
        sourceEntry.setType(type);

        // Add the source entry to the list
        this.add(sourceEntry);

        // Return the source entry
        return sourceEntry;
    }

    /**
     * Ensures there is a default source if there is no other source. The default
     * source will be of type ASSETS.
     */
    public void ensureDefaultSource() {

        // Do we already have a source?
        if (this.isEmpty()) {

            // No, so add a default source
            Source defaultSource = this.addSourceOfType(SourceType.ASSETS);
            // Runs only on an empty list, so the default gets the first ASSETS id and is the only
            // enabled source.
            defaultSource.setLabel("Source 1");
            defaultSource.setEnabled(true);
        }
    }

    /**
     * Finds the enabled source entry from the source list.
     * @return The enabled source entry.
     */
    public Source findEnabledSource() {

        // Returns the first enabled source in list order. Any later enabled sources are ignored.
        for (Source source : this) {
            if (source.isEnabled()) {
                return source;
            }
        }

        // There is no enabled source
        return null;
    }

    /**
     * Finds the id of the enabled source entry. If no entry is enabled,
     * the id of the first entry in the list is returned.
     * @return The enabled source entry id.
     */
    public String getEnabledId() {

        // Get the enabled source, if possible
        Source enabledSource = this.findEnabledSource();

        // Was there an enabled source?
        if (enabledSource != null) {

            // Yes, so return its id
            return enabledSource.getId();
        }

        // There's no enabled source, so get the first one
        return this.getFirstId();
    }

    /**
     * Finds the id of the first source entry.
     * @return The first source entry id, or an empty string if none exist.
     */
    public String getFirstId() {

        // If an initial entry exists, return its id
        if (this.size() > 0) {
            // The first source's id may be null; an empty list gives "".
            return this.get(0).getId();
        }

        // There's no id
        return "";
    }

    /**
     * Gets a source entry based on its assigned id.
     * @param id The id of the source entry.
     * @return The corresponding source entry, if one was found.
     */
    public Source findSourceById(String id) {

        // If there's no id, return null
        if (!StringUtils.isNotEmpty(id)) return null;

        // Go through each source to see if we can find one with that id
        for (Source source : this) {

            // If the source entry has that id, return the source entry
            if (source.hasId() && source.getId().equals(id)) {
                // Null or empty ids already returned null before the loop, and sources with no id
                // never match.
                return source;
            }
        }

        // No source entry with that id exists
        return null;
    }

    /**
     * Gets the next source id for the specified type.
     * @param type The type of source entry being added.
     */
    public String nextSourceId(SourceType type) {

        // Generate the new source id
        return type.getKey() +(this.countOfType(type) + 1);
    }

    /**
     * @return whether there exists a source which both downloads
     * and streams.
     */
    public boolean hasDownloadAndStream() {
        // Both features must be on the same source. Download on one source and stream on another
        // does not count.
        for (Source source : this) {
            if (
                source.getFeatures().contains(SourceFeature.DOWNLOAD) &&
                source.getFeatures().contains(SourceFeature.STREAM)
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether there exists a download source.
     */
    public boolean hasDownloadSource() {
        // A DOWNLOAD type always counts, while FCBH counts only with the DOWNLOAD feature. Other
        // types never count, whatever their features.
        for (Source source : this) {
            if (
                (source.getType() == SourceType.DOWNLOAD) ||
                (source.getType() == SourceType.FCBH && source.getFeatures().contains(SourceFeature.DOWNLOAD))
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retrieves a count of source types.
     * @param type The type of source.
     * @return The count of source entries of this type.
     */
    public int countOfType(SourceType type) {

        // Keep track of the count
        int count = 0;

        // Count all source entries of this type
        for (Source source : this) {

            // If the source's type matches, increment the count
            if (source.getType() == type) {
                // Types are compared with ==, so a null type only counts sources whose type is
                // null.
                count++;
            }
        }

        // Return the total count of source entries of this type
        return count;
    }

}
