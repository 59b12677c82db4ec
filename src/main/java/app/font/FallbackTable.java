package app.font;

import app.config.StringMap;

/**
 * Maps a font family to the family used in its place.
 */
public class FallbackTable extends StringMap {

}
