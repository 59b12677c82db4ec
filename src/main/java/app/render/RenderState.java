/*
 * Holds the access-code settings, the language code that texts are rendered in, and the theme map
 * of colour names to CSS values, all fixed at construction. The objects are kept by reference, so
 * later changes to the settings or the theme show through.
 */
package app.render;

import app.config.AccessCodeSettings;
import app.config.StringMap;

/**
 * What a page is rendered from: the settings, the language and the theme.
 */
public class RenderState {

  private final AccessCodeSettings settings;

  private final String language;

  // Colour name to CSS value, filled into the style rules
  private final StringMap theme;

  public RenderState(AccessCodeSettings settings, String language, StringMap theme) {
    this.settings = settings;
    this.language = language;
    this.theme = theme;
  }

  public AccessCodeSettings getSettings() {
    return this.settings;
  }

  public String getLanguage() {
    return this.language;
  }

  public StringMap getTheme() {
    return this.theme;
  }

}
