package app.config;

/**
 * What a source can do with its content.
 */
public enum SourceFeature {

    // The content can be downloaded
    DOWNLOAD,

    // The content can be streamed
    STREAM,

}
