/*
 * Non-instantiable helpers for font paths. Example: normalizePath turns fonts\a.ttf into
 * fonts/a.ttf.
 */
package app.util;

/**
 * Helpers for font files.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /**
     * @return The path with each '\' separator turned into '/'; null stays null.
     */
    public static String normalizePath(String path) {
        return (path != null) ? path.replace('\\', '/') : null;
    }

}
