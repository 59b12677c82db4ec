/*
 * Holds a name as the default-named entry of a NamedValueList. Notifications that a name was added
 * or removed both go to reset, and visibility changes are accepted through their own method.
 */
package app.config;

import app.util.StringUtils;

public class TagHolder {

    private final NamedValueList entries = new NamedValueList();

    public TagHolder(String name) {
        // A name that fails hasText leaves the list empty.
        if (StringUtils.hasText(name)) {
            entries.addEntry(NamedValueList.DEFAULT_NAME, name);
        }
    }

    private void reset() {

    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void onAdded(String name) {
        reset();
    }

    public void onRemoved(String name) {
        reset();
    }
}
