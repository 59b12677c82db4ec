/*
 * Gives a named type to a growable list of arbitrary objects, adding no members.
 */
package app.config;

import java.util.ArrayList;

public class ObjectList extends ArrayList<Object> {

}
