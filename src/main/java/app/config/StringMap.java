/*
 * Names a string-to-string map that keeps insertion order when iterated, adding nothing else.
 */
package app.config;

import java.util.LinkedHashMap;

public class StringMap extends LinkedHashMap<String, String> {

}
