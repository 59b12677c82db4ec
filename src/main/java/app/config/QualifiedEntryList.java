/*
 * Keeps qualified entries. When the list is filled only through addOrUpdate, it holds at most one
 * entry per name and qualifier pair, because addOrUpdate looks up an existing match and passes it
 * the new value instead of appending.
 */
package app.config;

import java.util.ArrayList;

public class QualifiedEntryList extends ArrayList<QualifiedEntry> {

    public void addOrUpdate(String name, String qualifier, String value) {
        QualifiedEntry entry = findEntry(name, qualifier);
        if (entry == null) {
            entry = new QualifiedEntry(name, qualifier, value);
            add(entry);
        }
        else {
            entry.setValue(value);
        }
    }

    /**
     * Qualifiers match when both are null or both are equal, so ("size", null) never matches
     * ("size", "large"). A null name throws on name.equals.
     */
    public QualifiedEntry findEntry(String name, String qualifier) {
        QualifiedEntry result = null;
        for (QualifiedEntry entry : this) {
            if (name.equals(entry.getName())) {
                if (((qualifier == null) && (entry.getQualifier() == null)) ||
                        ((qualifier != null) && (entry.getQualifier() != null) && (qualifier.equals(entry.getQualifier())))) {
                    result = entry;
                    break;
                }
            }
        }
        return result;
    }

}
