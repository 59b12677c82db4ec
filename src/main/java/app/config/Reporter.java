/*
 * Three callbacks that take a description; their bodies are empty, so calling any has no effect.
 */
package app.config;

public class Reporter {

    public void onStart(String description) {}

    public void onSuccess(String description) {}

    public void onFailure(String description) {}

}
