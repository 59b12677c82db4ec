package app.config;

/**
 * The settings of the current session.
 */
public class Session extends StringSettings {

}
