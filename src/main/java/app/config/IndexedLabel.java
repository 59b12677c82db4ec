/*
 * Pairs a numeric index with a display label. Both values are set once in the constructor and only
 * read afterwards, since the class has no setters. IndexedLabelList builds these pairs and
 * searches them by index or by label.
 */
package app.config;

public class IndexedLabel {

    // ==========================================================
    // Instance Variables
    // ==========================================================

    private int index;
    private String label;

    // ==========================================================
    // Constructor
    // ==========================================================

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    // ==========================================================
    // Public Methods
    // ==========================================================

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

}
