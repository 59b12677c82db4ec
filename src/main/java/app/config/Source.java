package app.config;

import app.util.StringUtils;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A content source. The constructor gives every string "", type NONE and an empty feature set.
 * Fields are null only if a setter is given null.
 */
public class Source {

    // The id
    private String id;

    // The label
    private String label;

    // Enabled flag
    private boolean enabled;

    // The source type
    private SourceType type;

    // The features supported by the source
    private Set<SourceFeature> features;

    // The path
    private String path;

    // The URL
    private String url;

    // The MIME type
    private String mime;

    // The author
    private String author;

    /**
     * Initializes a new source entry.
     * @param newId The new id to assign.
     */
    public Source(String newId) {
        // Only id may start as null; a new source is always disabled.
        this.id = newId;
        this.label = "";
        this.enabled = false;
        this.type = SourceType.NONE;
        this.features = new HashSet<>();
        this.path = "";
        this.url = "";
        this.mime = "";
        this.author = "";
    }

    /**
     * @return The source features.
     */
    public Set<SourceFeature> getFeatures() {
        // Returns the live set, so caller changes alter this source and its equality.
        return this.features;
    }

    /**
     * @return the author.
     */
    public String getAuthor() {
        return this.author;
    }

    /**
     * @return the content type.
     */
    public String getMime() {
        return this.mime;
    }

    /**
     * @return the path.
     */
    public String getPath() {
        return this.path;
    }

    /**
     * @return the URL.
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * See whether this object matches the other.
     * @param o The other object to test.
     * @return True if the objects are the same.
     */
    @Override
    public boolean equals(Object o) {

        // Make sure the objects are the same
        if (o instanceof Source) {

            // Compare the objects
            Source other = (Source) o;
            // Compares every field except id, so sources differing only in id are equal. The other
            // source's string fields must be non-null, or equals throws. Features compare as sets,
            // so order does not matter.
            return (
                other.getLabel().equals(this.getLabel())
                    &&
                other.getPath().equals(this.getPath())
                    &&
                other.getUrl().equals(this.getUrl())
                    &&
                other.getMime().equals(this.getMime())
                    &&
                other.getAuthor().equals(this.getAuthor())
                    &&
                other.isEnabled() == this.isEnabled()
                    &&
                other.getFeatures().equals(this.getFeatures())
                    &&
                other.getType() == this.getType()
            );
        }
        return false;
    }

    /**
     * @return A hash of the fields that equals compares, so equal sources hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.label, this.path, this.url, this.mime, this.author,
            this.enabled, this.features, this.type);
    }

    /**
     * @return the id assigned to the source entry.
     */
    public String getId() {
        return this.id;
    }

    /**
     * @return the label.
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * @return the source type.
     */
    public SourceType getType() {
        return this.type;
    }

    /**
     * @return whether the source has an id.
     */
    public boolean hasId() {
        return StringUtils.isNotEmpty(this.id);
    }

    /**
     * @return whether the source is enabled.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * @return whether the source is downloadable.
     */
    public boolean isDownloadable() {
        // Only DOWNLOAD, FOLDER and FCBH count. A null type returns false, since an EnumSet never
        // contains null.
        return EnumSet.of(SourceType.DOWNLOAD, SourceType.FOLDER, SourceType.FCBH).contains(this.type);
    }

    /**
     * Sets the author.
     * @param newAuthor The new author.
     */
    public void setAuthor(String newAuthor) {
        this.author = newAuthor;
    }

    /**
     * Sets content MIME type.
     * @param newMime The new content type.
     */
    public void setMime(String newMime) {
        this.mime = newMime;
    }

    /**
     * Sets the enabled flag.
     * @param newEnabled True if the source is enabled.
     */
    public void setEnabled(boolean newEnabled) {
        this.enabled = newEnabled;
    }

    /**
     * Sets the path.
     * @param newPath The new path.
     */
    public void setPath(String newPath) {
        this.path = newPath;
    }

    /**
     * Sets the URL.
     * @param newURL The new URL.
     */
    public void setUrl(String newURL) {
        this.url = newURL;
    }

    /**
     * Sets the label.
     * @param newLabel The new label of the source.
     */
    public void setLabel(String newLabel) {
        this.label = newLabel;
    }

    /**
     * Sets the type of source.
     * @param newType The new type of source.
     */
    public void setType(SourceType newType) {
        // Changing the type does not change the id, which was built from the type when the source
        // was added.
        this.type = newType;
    }

}
