/*
 * Ordered list of IndexedLabel entries that maps between list positions, stored indexes and
 * labels. addEntry appends entries in the caller's order, and the lookups depend on that order.
 * countIndexesBelow, for example, stops at the first stored index that is not below its limit, so
 * it assumes indexes rise along the list.
 */
package app.config;

import java.util.ArrayList;
import java.util.Iterator;

public class IndexedLabelList extends ArrayList<IndexedLabel> {

    // ==========================================================
    // Public Methods
    // ==========================================================

    public void addEntry(int index, String label) {
        add(new IndexedLabel(index, label));
    }

    /**
     * A position past the end is clamped to the last entry, so with indexes [3, 7], position 5
     * returns 7. An empty list returns 0, and a negative position reaches ArrayList.get and
     * throws.
     */
    public int getIndexAt(int position) {
        int result = 0;
        if (!isEmpty()) {
            if (position >= size()) {
                position = size() - 1;
            }
            result = get(position).getIndex();
        }
        return result;
    }

    /**
     * Returns the matching entry's stored index, not its list position. A label that matches
     * nothing, including null, gives -1.
     */
    public int indexOfLabel(String label) {
        int result = -1;
        for (IndexedLabel item : this) {
            if (item.getLabel().equals(label)) {
                result = item.getIndex();
                break;
            }
        }
        return result;
    }

    // Returns the position of the last leading entry whose index is below the limit (0 if none).
    public int countIndexesBelow(int limit) {
        int result = 0;
        if (!isEmpty()) {
            Iterator<IndexedLabel> iterator = iterator();
            int position = 0;
            while (iterator.hasNext()) {
                IndexedLabel item = iterator.next();
                if (item.getIndex() >= limit) {
                    break;
                }
                result = position;
                position++;
            }
        }
        return result;
    }

    /**
     * Labels come out in list order, so array slot i pairs with getIndexAt(i) for every i inside
     * the list.
     */
    public Object[] toLabelArray() {
        Object[] result = new Object[size()];
        Iterator<IndexedLabel> iterator = iterator();
        int index = 0;
        while (iterator.hasNext()) {
            result[index] = iterator.next().getLabel();
            index++;
        }
        return result;
    }

}
