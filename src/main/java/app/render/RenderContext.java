/*
 * Pairs a RenderState with a version string; both are fixed at construction and are only read
 * back.
 */
package app.render;

/**
 * The render state together with the app version that the pages show.
 */
public class RenderContext {

  private final RenderState state;

  private final String version;

  public RenderContext(RenderState state, String version) {
    this.state = state;
    this.version = version;
  }

  public RenderState getState() {
    return this.state;
  }

  public String getVersion() {
    return this.version;
  }

}
