/*
 * Builds one HTML page in a StringBuilder through protected steps that a subclass calls in order,
 * each step appending whole lines. appendMeta opens a style element that stays open until
 * appendPageStyles closes it, so every rule written between those two calls lands inside it. The
 * render helpers return markup strings instead of appending them, and the caller places them.
 * buildHtml hands back the text and starts a fresh buffer. Texts come from the shared Translations
 * through translate.
 */
package app.html;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.config.NamedValueList;
import app.config.Translations;
import app.util.StringUtils;

/**
 * Builds one HTML5 page line by line. A page calls appendHead, appendCss, appendCommonCss,
 * appendCommonScripts and appendMeta, writes its CSS rules, then calls appendPageStyles,
 * appendPageScripts and beginPage, writes its body, and ends with appendFooter, endPage and
 * buildHtml. The hooks that write nothing here are for a page that has more to add.
 */
public class HtmlRenderer {

  // The texts of every language, for translate
  private final Translations translations;

  // The page being built
  private StringBuilder html = new StringBuilder();

  protected HtmlRenderer(Translations translations) {
    this.translations = translations;
  }

  protected void appendLine(String line) {
    // Every call adds exactly one line ending in a newline, so the finished page ends with one
    // after endPage.
    this.html.append(line).append('\n');
  }

  /**
   * Opens the document and its head.
   */
  protected void appendHead() {
    this.appendLine("<!DOCTYPE html>");
    this.appendLine("<html>");
    this.appendLine("<head>");
    this.appendLine("<meta charset=\"utf-8\">");
  }

  // Hook for style sheets; the base has none.
  protected void appendCss() {
  }

  // Hook for the CSS shared by every page; the base has none.
  protected void appendCommonCss() {
  }

  // Hook for the scripts shared by every page; the base has none.
  protected void appendCommonScripts() {
  }

  /**
   * Writes the viewport meta tag, then opens the style element that holds the page's CSS rules
   * until appendPageStyles.
   */
  protected void appendMeta() {
    this.appendLine("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
    this.appendLine("<style>");
  }

  /**
   * Closes the style element that appendMeta opened.
   */
  protected void appendPageStyles() {
    this.appendLine("</style>");
  }

  // Hook for the page's own scripts in the head; the base has none.
  protected void appendPageScripts() {
  }

  /**
   * Closes the head and opens the body with the given class.
   */
  protected void beginPage(String bodyClass) {
    this.appendLine("</head>");
    this.appendLine("<body class=\"" + bodyClass + "\">");
  }

  // Hook for a footer at the end of the body; the base has none.
  protected void appendFooter() {
  }

  /**
   * Closes the body and the document.
   */
  protected void endPage() {
    this.appendLine("</body>");
    this.appendLine("</html>");
  }

  /**
   * Returns the page and starts a fresh one, so the renderer can render again.
   */
  protected String buildHtml() {
    final String page = this.html.toString();
    // A new builder means the next page starts empty; without it, a second page would begin with
    // the whole first page.
    this.html = new StringBuilder();
    return page;
  }

  protected String renderField(String cssClass, String text) {
    // The text is inserted as given, so it can itself hold markup, such as a span from formatText.
    return "<div class=\"" + cssClass + "\">" + text + "</div>";
  }

  /**
   * Opens a block; the page ends it with lineBreak.
   */
  protected String renderBlock(String cssClass) {
    return "<div class=\"" + cssClass + "\">";
  }

  /**
   * Ends the innermost block opened with renderBlock.
   */
  protected String lineBreak() {
    return "</div>";
  }

  /**
   * Returns the text as is when the style is blank, else wrapped in a span of that class.
   */
  protected String formatText(String text, String style) {
    // Example: formatText("Hi", "") gives "Hi", and formatText("Hi", "note") gives Hi wrapped in a
    // span of class note.
    return StringUtils.isBlank(style) ? text : "<span class=\"" + style + "\">" + text + "</span>";
  }

  /**
   * @return The first non-empty value of the named text, the default language's first, or "".
   */
  protected String translate(String name) {
    final NamedValueList values = this.translations.lookup(name);
    // lookup gives null for an unknown name, and that becomes "" rather than an error.
    return (values != null) ? values.getFirstNonEmptyValue() : "";
  }

  /**
   * @return The image file name as a relative URL, with spaces as %20.
   */
  protected String resolveImageUrl(String name) {
    // URLEncoder encodes for forms and turns a space into '+'. A literal '+' in the name is
    // already encoded as %2B, so only spaces become %20. Example: "ic share.png" gives
    // "ic%20share.png".
    return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
  }

}
