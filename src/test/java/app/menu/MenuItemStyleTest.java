/*
 * Tests MenuItemStyle lookup: a non-empty named entry wins, then the default entry, then the first
 * non-empty entry, then an empty string.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuItemStyleTest {

    @Test
    public void resolvesNamedValueThenDefaultThenFirstNonEmpty() {
        MenuItemStyle style = new MenuItemStyle();
        style.getLabels().addEntry("dark", "");
        style.getLabels().addEntry("light", "Light");
        assertEquals("Light", style.getLabel("light"));
        // With dark empty and no default yet, Light is the first non-empty entry.
        assertEquals("Light", style.getLabel("dark"));
        style.getLabels().addEntry("default", "Menu");
        assertEquals("Menu", style.getLabel("dark"));
        assertEquals("", style.getTooltip("dark"));
        style.getIcons().addEntry("dark", "moon.png");
        assertEquals("moon.png", style.getIcon("dark"));
    }

}
