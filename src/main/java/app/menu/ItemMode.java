/*
 * DEFAULT is the only way a menu item is shown.
 */
package app.menu;

/**
 * How a menu item is shown.
 */
public enum ItemMode {

	DEFAULT,

}
