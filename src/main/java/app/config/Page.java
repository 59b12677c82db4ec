package app.config;

import app.page.PageMetadata;
import app.util.StringUtils;

/**
 * A named page with width, height and zoom mode. Its metadata is created lazily on first access.
 */
public class Page {

    // The name of the page
    private String name;

    // The page metadata
    private PageMetadata metadata;

    // How zoom is to be handled
    private ZoomMode zoomMode = ZoomMode.DEFAULT;

    // The width
    private int width;

    // The height
    private int height;


    // Instantiates an empty page
    public Page() {
    }

    /**
     * Instantiates a new page.
     * @param newName The new page name.
     * @param newWidth The new width.
     * @param newHeight The new height.
     */
    public Page(String newName, int newWidth, int newHeight) {

        // Store the new properties
        this.setName(newName);
        // Zoom mode stays DEFAULT and metadata stays null until first requested.
        this.width = newWidth;
        this.height = newHeight;
    }

    /**
     * Resets the fields.
     */
    public void reset() {
        // Clears name, size and zoom, but keeps any metadata already created.
        this.name = "";
        this.width = 0;
        this.height = 0;
        this.zoomMode = ZoomMode.DEFAULT;
    }

    /**
     * @return The page name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return The height.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * @return The page metadata.
     */
    public PageMetadata getMetadata() {

        // Has page metadata been created?
        if (this.metadata == null) {
            // Created on first access, so this never returns null and every caller shares one
            // instance.
            this.metadata = new PageMetadata();
        }
        return this.metadata;
    }

    /**
     * @return The width.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * @return Whether the page has a name.
     */
    public boolean hasName() {
        // Null or empty counts as having no name.
        return StringUtils.isNotEmpty(this.name);
    }

    /**
     * Sets the page name.
     * @param newName The new page name.
     */
    public void setName(String newName) {
        this.name = newName;
    }

    /**
     * Sets the height.
     * @param newHeight The new height.
     */
    public void setHeight(int newHeight) {
        this.height = newHeight;
    }

    /**
     * Sets the width.
     * @param newWidth The new width.
     */
    public void setWidth(int newWidth) {
        this.width = newWidth;
    }

    /**
     * Sets the zoom mode.
     * @param newZoomMode The new zoom mode.
     */
    public void setZoomMode(ZoomMode newZoomMode) {
        this.zoomMode = newZoomMode;
        // Null is turned into DEFAULT, so zoomMode is never null.
        if (newZoomMode == null) {
            this.zoomMode = ZoomMode.DEFAULT;
        }
    }

}
