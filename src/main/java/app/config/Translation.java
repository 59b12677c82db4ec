package app.config;

/**
 * A language name with its named texts. The text list is created once and only its contents
 * change.
 */
public class Translation {

    // The language name
    private String name;

    // The list of texts to be associated with this language
    private final NamedValueList texts;

    /**
     * Instantiates a new translation.
     * @param name The language name.
     */
    public Translation(String name) {
        this.name = name;
        this.texts = new NamedValueList();
    }

    /**
     * Adds a new text to the list of translations.
     * @param textName The name of the text for reference.
     * @param text The text to be added.
     * @return The text as it was added.
     */
    public TranslatedText addText(String textName, String text) {
        // Delegates to the list's addOrUpdate and returns the text object that call produces.
        return this.texts.addOrUpdate(textName, text);
    }

    /**
     * @return the language name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return the translated texts.
     */
    public NamedValueList getTexts() {
        return this.texts;
    }

    /**
     * Sets the language name.
     * @param newName The new language name.
     */
    public void setName(String newName) {
        this.name = newName;
    }

}
