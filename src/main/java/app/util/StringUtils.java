/*
 * Static, non-instantiable text helpers that treat null as empty. The checks build on each other:
 * isNotEmpty negates isEmpty and isBlank negates hasText. The splitters keep empty parts.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Null-safe text helpers shared by the configuration model and the page renderers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return True if the text is null or "".
     */
    public static boolean isEmpty(String text) {
        return (text == null) || text.isEmpty();
    }

    /**
     * @return True if the text holds at least one character.
     */
    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * @return True if the text holds at least one non-white character.
     */
    public static boolean hasText(String text) {
        // " " has no text, so isBlank(" ") is true while isEmpty(" ") is false.
        return (text != null) && !text.isBlank();
    }

    /**
     * @return True if the text is null or holds only white space.
     */
    public static boolean isBlank(String text) {
        return !hasText(text);
    }

    /**
     * Splits the text at its line ends. Blank lines are kept, so a page can show them as blank
     * lines; null or "" gives no lines.
     * @param text The text to split.
     * @return The lines.
     */
    public static List<String> splitLines(String text) {
        // The pattern takes \r\n, \n or \r as one line end, and the -1 limit keeps trailing empty
        // lines: "a\n\nb\n" gives a, "", b, "". A non-empty result comes from Arrays.asList, so it
        // is fixed-size.
        return isEmpty(text) ? new ArrayList<>() : Arrays.asList(text.split("\\r?\\n|\\r", -1));
    }

    /**
     * @return The last count characters of the text, the whole text when it is shorter, or "" for
     * null.
     */
    public static String lastChars(String text, int count) {
        if (text == null) {
            return "";
        }
        // Example: lastChars("abcdef", 3) is "def", and lastChars("ab", 3) is "ab".
        return (text.length() > count) ? text.substring(text.length() - count) : text;
    }

    /**
     * @return The parts of the text between the separators, empty parts included.
     */
    public static List<String> splitToList(String text, char separator) {
        // Pattern.quote makes separators such as '.' or '|' literal; "a,,b," split at ',' gives a,
        // "", b, "".
        return Arrays.asList(text.split(Pattern.quote(String.valueOf(separator)), -1));
    }

    /**
     * @return "true" or "false".
     */
    public static String booleanToString(boolean value) {
        return Boolean.toString(value);
    }

}
