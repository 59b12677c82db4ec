package app.page;

import app.config.StringMap;

/**
 * Named values describing a page.
 */
public class PageMetadata extends StringMap {

}
