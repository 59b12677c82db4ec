/*
 * Holds named text values in insertion order, looked up by exact name through findEntry on every
 * read and update path. addOrUpdate keeps a name unique by editing the first match. addEntry
 * appends without checking, so a duplicate name can only come from addEntry, and lookups then see
 * only the first entry with that name. equals and hashCode compare contents by name, regardless of
 * order.
 */
package app.config;

import app.util.StringUtils;
import java.util.ArrayList;
import java.util.Objects;

// List of named text values, optionally holding an entry under the default name.
//
public class NamedValueList extends ArrayList<TranslatedText> {
    /**
     * Name that getValueOrDefault falls back to, and under which TagHolder stores its name.
     */
    public static String DEFAULT_NAME = "default";

    public TranslatedText addEntry(String name, String value) {
        TranslatedText entry = new TranslatedText(name, value);
        add(entry);
        return entry;
    }

    public TranslatedText addOrUpdate(String name, String value) {
        TranslatedText entry = findEntry(name);
        if (entry == null) {
            entry = addEntry(name, value);
        }
        else {
            entry.setText(value);
        }
        return entry;
    }

    /**
     * Returns "" for an empty list, unlike getValue, which returns null for a missing name.
     */
    public String getFirstValue() {
        return (size() > 0) ? get(0).getText() : "";
    }

    /**
     * Skips entries whose text fails StringUtils.hasText, so with texts ["", "Hi"] it returns
     * "Hi". Returns "" when no entry qualifies.
     */
    public String getFirstNonEmptyValue() {
        for (TranslatedText entry : this) {
            if (StringUtils.hasText(entry.getText())) {
                return entry.getText();
            }
        }
        return "";
    }

    public String getValue(String name) {
        TranslatedText entry = findEntry(name);
        return (entry != null) ? entry.getText() : null;
    }

    /**
     * Two lists match when their sizes are equal and each of this list's names is found in the
     * other with equal text, so [a=1, b=2] equals [b=2, a=1]. The loop keeps going after a
     * mismatch, but the result stays false.
     */
    public boolean equals(Object o) {
        boolean result = false;

        if (o instanceof NamedValueList) {
            NamedValueList other = (NamedValueList)o;

            result = (other.size() == size());

            if (result) {
                for (TranslatedText entry : this) {
                    TranslatedText otherEntry = other.findEntry(entry.getName());
                    if (otherEntry == null || !entry.getText().equals(otherEntry.getText())) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Sums each entry's name and text hash, so order does not matter, as in equals.
     */
    public int hashCode() {
        int result = 0;
        for (TranslatedText entry : this) {
            result += Objects.hash(entry.getName(), entry.getText());
        }
        return result;
    }

    /**
     * Tries the exact name, then the default entry, then the first non-empty text. With
     * {default=Hi, fr=Salut}, asking for "de" gives "Hi"; with only {fr=Salut}, it gives "Salut".
     * An entry that is found but has empty text is still returned as is.
     */
    public String getValueOrDefault(String name) {
        TranslatedText entry = findEntry(name);
        TranslatedText effectiveEntry = (entry != null) ? entry : findEntry(DEFAULT_NAME);
        return (effectiveEntry != null) ? effectiveEntry.getText() : getFirstNonEmptyValue();
    }

    /**
     * Matches names exactly and case-sensitively, returning the first entry with that name or
     * null.
     */
    public TranslatedText findEntry(String name) {
        TranslatedText result = null;
        for (TranslatedText entry : this) {
            if (entry.getName().equals(name)) {
                result = entry;
                break;
            }
        }
        return result;
    }

    public boolean hasNonEmptyValue() {
        for (TranslatedText entry : this) {
            if (StringUtils.hasText(entry.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks names only, through findEntry; the values play no part.
     */
    public boolean containsKey(String name) {
        return (findEntry(name) != null);
    }



}
