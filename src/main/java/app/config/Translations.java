package app.config;

import java.util.ArrayList;

/**
 * Translations, looked up by language name ignoring case. The default language is stored
 * separately and need not be in the list.
 */
public class Translations extends ArrayList<Translation> {

    // The default language code
    private String defaultLanguage;

    // Create a new instance
    public Translations() {
        super();
        // The default language name is "en"; no translation for it is added to the list.
        this.defaultLanguage = "en";

        // Create an empty translation (not added to the list)
        new Translation("");
    }

    /**
     * Adds a translation with the specified name to the end of the list
     * and returns it.
     * @param name The name of the translation.
     * @return The translation which was added.
     */
    public Translation addTranslation(String name) {
        // No duplicate check. Lookups return the first match, so a later translation with the same
        // name is never found; use getOrAddTranslation to avoid this.
        Translation newTranslation = new Translation(name);
        this.add(newTranslation);
        return newTranslation;
    }

    /**
     * Adds a new text with the specified name.
     * @param textName The name of the text.
     * @param language The langauge to which to add it.
     * @param text The text to be added.
     */
    public void addText(String textName, String language, String text) {

        // Get the specified translation
        Translation translation = this.getOrAddTranslation(language);

        // Add the text to the translation
        translation.addText(textName, text);
    }

    /**
     * Retrieves the first text of the specified language.
     * @param language The name of the language.
     * @return The value of the text, if it exists.
     */
    public String getText(String language) {

        // Get the text map for the translation
        NamedValueList textMap = this.getTextMap(language);

        // If the text map exists, return its first value
        return textMap != null ? textMap.getFirstValue() : null;
    }

    /**
     * @return the name of the default language.
     */
    public String getDefaultLanguage() {
        return this.defaultLanguage;
    }

    /**
     * Finds the translation with the specified name. If no such
     * translation exists, this will return null.
     * @return The translation with the specified name.
     */
    public Translation findTranslation(String name) {

        // Go through each translation
        for (Translation translation : this) {

            // Is this the requested translation?
            if (translation.getName().equalsIgnoreCase(name)) {

                // Yes, so return it
                return translation;
            }
        }

        // No such translation exists
        return null;
    }

    /**
     * Retrieves the specified translation or adds an empty one if one with
     * that name is not found.
     * @param name The name of the translation.
     * @return the translation for that language.
     */
    public Translation getOrAddTranslation(String name) {
        // The lookup ignores case, so "EN" finds "en". A newly added translation keeps the name
        // exactly as passed.
        Translation translation = this.findTranslation(name);
        return translation != null ? translation : this.addTranslation(name);
    }

    /**
     * Retrieves the text for the specified language. The
     * comparison is case-insensitive.
     * @param translationName The name of the language.
     * @param textName The name of the text within that language.
     * @return The translated text, if available.
     */
    public String getTextFor(String translationName, String textName) {

        // Get the specified text map
        NamedValueList textMap = this.getTextMap(translationName);

        // If the text map exists, return its value
        return textMap != null ? textMap.getValue(textName) : null;
    }

    /**
     * Retrieves the text map for the specified language, or if there isn't one,
     * null. The comparison is case-insensitive.
     * @param name The name of the language.
     * @return The translated text, if available.
     */
    public NamedValueList getTextMap(String name) {

        // Go through each translation
        for (Translation translation : this) {

            // Is this it?
            if (translation.getName().equalsIgnoreCase(name)) {

                // Yes, so return it
                return translation.getTexts();
            }
        }

        // No such language was found
        return null;
    }

    /**
     * Returns whether the specified text exists for any language.
     * @param name The name of the text.
     * @return Whether it's in the list.
     */
    public boolean hasText(String name) {

        // Go through each translation
        for (Translation translation : this) {

            // Does this translation have the text?
            if (translation.getTexts().containsKey(name)) {

                // Yes, so return true
                return true;
            }
        }

        // No translation has the text we need
        return false;
    }

    /**
     * Collects the text with the specified name from every language that has it. Each entry is
     * named after its language, and the default language's entry comes first.
     * @param textName The name of the text.
     * @return The text in each language, or null if no language has it.
     */
    public NamedValueList lookup(String textName) {
        NamedValueList result = new NamedValueList();
        for (Translation translation : this) {
            TranslatedText text = translation.getTexts().findEntry(textName);
            // Only the translation that findTranslation finds for a name counts, so each language
            // gives one entry.
            if (text != null && this.findTranslation(translation.getName()) == translation) {
                boolean isDefault = translation.getName().equalsIgnoreCase(this.defaultLanguage);
                result.add(isDefault ? 0 : result.size(),
                    new TranslatedText(translation.getName(), text.getText()));
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * Removes the specified translation from the list of translations.
     * @param name The name of the translation to remove.
     */
    public void removeTranslation(String name) {

        // Get the translation
        Translation translation = this.findTranslation(name);

        // If it exists, remove it
        if (translation != null) {
            // Removes only the first translation matching the name; later ones with the same name
            // stay.
            this.remove(translation);
        }
    }

    /**
     * Sets the default language name.
     * @param newName The new default name.
     */
    public void setDefaultLanguage(String newName) {
        // The name is not checked against the list and may name a missing translation.
        this.defaultLanguage = newName;
    }

}
