package app.config;

import java.util.ArrayList;

/**
 * A named list of pages in insertion order.
 */
public class Section extends ArrayList<Page> {

    // The section name
    private String name;

    /**
     * Instantiates a new section.
     * @param newName The new section name.
     */
    public Section(String newName) {

        // Do the default initialization
        this.name = newName;
    }

    /**
     * Adds a new page to the end of the list
     * and returns the page.
     * @return The page which was added.
     */
    public Page addPage() {
        // The new page has a null name, zero size and DEFAULT zoom.
        Page newPage = new Page();
        this.add(newPage);
        return newPage;
    }

    /**
     * Gets the largest page in the section.
     * @return The largest page, if available.
     */
    public Page getLargestPage() {

        // Check each page
        Page largestPage = null;
        // A page replaces the current pick if its width or its height is larger; area is not
        // compared. So the order of pages matters: 100x50 followed by 50x100 picks the second.
        // Pages no larger than 0x0 are never picked, and an empty section gives null.
        int width = 0;
        int height = 0;
        for (Page page : this) {

            // Is this page bigger than the previous?
            if (
                (page.getWidth() > width) ||
                (page.getHeight() > height)
            ) {
                width = page.getWidth();
                height = page.getHeight();
                largestPage = page;
            }
        }

        // Return the largest page
        return largestPage;
    }

    /**
     * Finds the page with the specified width and height. If no such
     * page in the section exists, this will return null.
     * @param width The width to find.
     * @param height The height to find.
     * @return The page with the specified width and height.
     */
    public Page findPage(int width, int height) {

        // Go through each page
        for (Page page : this) {

            // Does the page have those dimensions?
            if (
                (page.getWidth() == width) &&
                (page.getHeight() == height)
            ) {

                // Yes, so return it
                return page;
            }
        }

        // No such page exists
        return null;
    }

    /**
     * @return the section name.
     */
    public String getName() {
        // Returns the name given to the constructor, which may be null.
        return this.name;
    }

}
