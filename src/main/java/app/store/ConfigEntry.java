/*
 * Renders a style rule as one line of CSS. The selector and description never change, while the
 * style text and the enabled flag can be set after construction. A new entry starts disabled,
 * because the boolean field defaults to false, and it renders "" until enabled. Rendering copies
 * the style, replaces every theme colour name in it, and writes the rule into the caller's buffer.
 */
package app.store;

import app.config.StringMap;
import java.util.Map;

/**
 * One style rule: a CSS selector as its name, a description, the CSS text and an enabled flag.
 * The style may name theme colours, such as PrimaryColor, which are filled in when it is rendered.
 */
public class ConfigEntry {

    // The CSS selector
    private final String name;

    // The description
    private final String description;

    // The CSS text
    private String style;

    // Enabled flag
    private boolean enabled;

    /**
     * Instantiates a new, disabled entry.
     * @param name The CSS selector.
     * @param description The description.
     * @param style The CSS text.
     */
    public ConfigEntry(String name, String description, String style) {
        this.name = name;
        this.description = description;
        this.style = style;
    }

    /**
     * Renders the rule as "selector { style }", each colour name of the theme replaced by its
     * value. The buffer is emptied first, so one buffer can serve every call. A disabled entry
     * renders "".
     * @param language The language being rendered.
     * @param theme The colour names and their CSS values.
     * @param mode How to render; SINGLE_LINE is the only mode.
     * @param buffer The buffer to write into.
     * @return The rendered rule.
     */
    public String render(String language, StringMap theme, RenderMode mode, StringBuilder buffer) {
        // Clearing first matters because the buffer may still hold an earlier rule, and render
        // returns the whole buffer.
        buffer.setLength(0);
        if (this.enabled) {
            String css = this.style;
            // Each theme entry replaces every occurrence of its name as plain text. Example: the
            // style "color: PrimaryColor;" with PrimaryColor set to red gives "#submit-button {
            // color: red; }".
            for (Map.Entry<String, String> colour : theme.entrySet()) {
                css = css.replace(colour.getKey(), colour.getValue());
            }
            buffer.append(this.name).append(" { ").append(css).append(" }");
        }
        return buffer.toString();
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStyle(String style) {
        this.style = style;
    }

}
