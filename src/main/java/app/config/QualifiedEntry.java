/*
 * Identifies an entry by a name plus an optional qualifier, which QualifiedEntryList matches on.
 * Both are fixed at construction and read through getters.
 */
package app.config;

public class QualifiedEntry {

    private String name;
    private String qualifier;

    public QualifiedEntry(String name, String qualifier, String value) {
        this.name = name;
        this.qualifier = qualifier;
    }

    public String getQualifier() {
        return qualifier;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {

    }

}
