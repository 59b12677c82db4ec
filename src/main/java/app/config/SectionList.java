package app.config;

import java.util.ArrayList;

public class SectionList extends ArrayList<Section> {

    /**
     * Adds a section with the specified name to the end of the list
     * and returns the section.
     * @param name The name of the section.
     * @return The section which was added.
     */
    public Section addSection(String name) {
        // Names are not checked for duplicates. findSection matches names exactly and
        // case-sensitively, and returns the first match in list order.
        Section newSection = new Section(name);
        this.add(newSection);
        return newSection;
    }

    /**
     * Finds the page section with the specified name. If no such
     * section exists, this will return null.
     * @return The section with the specified name.
     */
    public Section findSection(String name) {

        // Go through each section
        for (Section section : this) {

            // Is this the requested section?
            if (section.getName().equals(name)) {

                // Yes, so return it
                return section;
            }
        }

        // No such section exists
        return null;
    }

}
