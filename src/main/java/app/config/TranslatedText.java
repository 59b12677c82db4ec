/*
 * Pairs a name with a text. The name is fixed at construction, while the text can be replaced with
 * setText. The constructor stores whatever it is given, so either value may be null.
 */
package app.config;

/**
 * A named text, such as one translated string or one language's value of a text.
 */
public class TranslatedText {

    // The name of the text
    private final String name;

    // The text itself
    private String text;

    /**
     * Instantiates a new named text.
     * @param name The name of the text.
     * @param text The text.
     */
    public TranslatedText(String name, String text) {
        this.name = name;
        this.text = text;
    }

    /**
     * @return The name of the text.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return The text.
     */
    public String getText() {
        return this.text;
    }

    /**
     * Sets the text.
     * @param newText The new text.
     */
    public void setText(String newText) {
        this.text = newText;
    }

}
