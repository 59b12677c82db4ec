package app.store;

/**
 * How a config entry is rendered.
 */
public enum RenderMode {

    // The whole rule on one line
    SINGLE_LINE,

}
