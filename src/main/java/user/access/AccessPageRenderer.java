/*
 * Builds the HTML pages of the user access flow: the add-user form, the access-code entry page,
 * the registration-complete page, the page that shows an access code, and a list of users. Every
 * public render method calls the inherited head, style, script and meta helpers in the same order,
 * then beginPage with a page id, then its body lines, then appendFooter, endPage and buildHtml,
 * whose string it returns. Settings come from the RenderContext's state: translations, session
 * prefs, the device store of user fields, and the config store used for styles. Translated texts
 * are placeholder-substituted, passed through formatText, split into lines and wrapped one div per
 * line.
 */
package user.access;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.store.ConfigEntry;
import app.store.RenderMode;
import app.util.StringUtils;
import app.html.HtmlRenderer;
import app.render.RenderContext;
import app.render.RenderState;
import app.config.AccessCodeSettings;
import app.config.DeviceAccessMode;
import app.config.NamedValueList;

/**
 * Each render method appends to the output built up by the inherited appendLine calls and returns
 * the result of buildHtml.
 */
public class AccessPageRenderer extends HtmlRenderer {

  /**
   * Supplies the render state (settings, language, theme) and the version string shown on the
   * access-input page.
   */
  private final RenderContext context;

  /**
   * Taken from the JVM default at construction and used only by formatDate, so list dates follow
   * that locale, not the state's language.
   */
  private final Locale locale;

  public AccessPageRenderer(RenderContext context) {
    // The parent renderer receives the settings' translation table.
    super(context.getState().getSettings().getTranslations());
    this.context = context;
    this.locale = Locale.getDefault();
  }

  /**
   * Emits nothing when the key is missing or all its values are empty; otherwise the first
   * non-empty value is formatted and each line becomes a text-line div, or a blank-line div
   * holding a non-breaking space, inside one div of the given class.
   */
  private void appendMessageBlock(AccessCodeSettings settings, String name,
      String classBlock) {
    NamedValueList titleList = settings.getTranslations().lookup(name);
    String titleText = "";
    if (titleList != null) {
      titleText = titleList.getFirstNonEmptyValue();
    }
    if (StringUtils.hasText(titleText)) {
      this.appendLine("<div class=\"" + classBlock + "\">");
      for (String line : StringUtils.splitLines(this.formatText(titleText, ""))) {
        if (StringUtils.isBlank(line)) {
          this.appendLine("<div class=\"blank-line\">&nbsp;</div>");
        }
        else {
          this.appendLine("<div class=\"text-line\">" + line + "</div>");
        }
      }
      this.appendLine("</div>");
    }
  }

  private String formatDate(Date date) {
    // Two-digit day, abbreviated month name, four-digit year, a literal bar, then 24-hour time. A
    // new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
    final SimpleDateFormat formatter =
        new SimpleDateFormat("dd MMM yyyy | HH:mm", this.locale);
    return formatter.format(date);
  }

  private RenderContext getContext() {
    return this.context;
  }

  private String getShareIconName() {
    // Relative image path used as the img src of the share icon on the access-input and
    // access-code pages.
    return "ic_share_24_black.png";
  }

  /**
   * Decides three things on the add-user page: whether the device-id input appears, whether the
   * button says Submit or Sign_Up, and whether skipping is offered.
   */
  private boolean isCodeRequired(AccessCodeSettings settings) {
    return settings.getAccessMode() == DeviceAccessMode.CODE_REQUIRED;
  }

  /**
   * Replaces every %name% token with the user's detail of that name, HTML-escaped. For example "Hi
   * %first%!" with detail first set to "A&B" becomes "Hi A&amp;B!". A lone % with no closing % is
   * left as is.
   */
  private String replaceTemplateVariables(String source, UserRecord user) {
    // Non-greedy, so "%a% and %b%" yields the two variables a and b rather than one spanning "a%
    // and %b".
    final String regex = "\\%(.+?)\\%";
    final Pattern pattern = Pattern.compile(regex);
    final Matcher matcher = pattern.matcher(source);
    final StringBuffer buffer = new StringBuffer(source.length());
    while (matcher.find()) {
      final String variableName = matcher.group(1);
      final String variableValue = this.escapeHtml(user.getDetails().getValue(variableName));
      // quoteReplacement keeps $ and \ in the value literal instead of being read as group
      // references.
      matcher.appendReplacement(buffer, Matcher.quoteReplacement(variableValue));
    }
    // Copies the text after the last match; without it everything after the final token would be
    // dropped.
    matcher.appendTail(buffer);
    return buffer.toString();
  }

  /**
   * Escapes the five characters &, <, >, " and ', and returns null for null. For example
   * <b>"x"</b> becomes &lt;b&gt;&quot;x&quot;&lt;/b&gt;.
   */
  private String escapeHtml(String text) {
    if (text == null) {
      return null;
    }
    final StringBuilder escaped = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      final char c = text.charAt(i);
      switch (c) {
        case '&':
          escaped.append("&amp;");
          break;
        case '<':
          escaped.append("&lt;");
          break;
        case '>':
          escaped.append("&gt;");
          break;
        case '"':
          escaped.append("&quot;");
          break;
        case '\'':
          escaped.append("&#39;");
          break;
        default:
          escaped.append(c);
          break;
      }
    }
    return escaped.toString();
  }

  /**
   * Writes one line per config-store entry, each rendered as a single line for the current
   * language and theme with the same StringBuilder passed to each call, then two fixed rules.
   */
  private void appendDeviceIdStyles() {
    final RenderState state = this.getContext().getState();
    final AccessCodeSettings settings = state.getSettings();
    final StringBuilder buffer = new StringBuilder();
    final Iterator<ConfigEntry> configEntries = settings.getConfigStore().iterator();
    while (configEntries.hasNext()) {
      this.appendLine(configEntries.next().render(state.getLanguage(), state.getTheme(),
          RenderMode.SINGLE_LINE, buffer));
    }
    // These class names match the renderBlock calls on the access-input and access-code pages.
    this.appendLine("div.device-id-block { }");
    this.appendLine(".share-icon-float-right { float: right;" +
        " overflow:hidden; }");
  }

  /**
   * The share span's onclick calls this; it navigates to the relative location SHARE.
   */
  private void appendShareDeviceScript() {
    this.appendLine("function onShareDeviceId() {");
    this.appendLine("    window.location.href = 'SHARE';");
    this.appendLine("}");
  }

  private void appendSkipScript() {
    this.appendLine("function onSkipRegistration() {");
    this.appendLine("    window.location.href = 'SKIP';");
    this.appendLine("}");
    this.appendLine("var skipButton = document.getElementById(\"skip-button\");");
    // The guard matters because the skip button is emitted only when allowSkip is true.
    this.appendLine("if (skipButton) skipButton.addEventListener(\"click\", onSkipRegistration);");
  }

  /**
   * Same navigation as the device-id share, under the name used by the access-code page's onclick.
   */
  private void appendShareAccessScript() {
    this.appendLine("function onShareAccessCode() {");
    this.appendLine("    window.location.href = 'SHARE';");
    this.appendLine("}");
  }

  /**
   * Builds the add-user form from the device store's fields, plus a device-id input when a code is
   * required.
   */
  public String renderAddUser() {
    final AccessCodeSettings settings = this.getContext().getState().getSettings();
    this.appendHead();
    this.appendCss();
    this.appendCommonCss();
    this.appendCommonScripts();
    this.appendMeta();
    this.appendDeviceIdStyles();
    this.appendPageStyles();
    this.appendPageScripts();
    this.beginPage("user-add");
    // The top image is shown only when the session pref top-image has text.
    final String topImageName = settings.getSessionPrefs().findEntry("top-image");
    if (StringUtils.hasText(topImageName)) {
      final String topImageUrl = this.resolveImageUrl(topImageName);
      this.appendLine("<div class=\"image-block\"><img class=\"top-image\"" +
          " src=\"" + topImageUrl + "\" /></div>");
    }
    final NamedValueList titleList = settings.getTranslations()
        .lookup("Access_Add_User_Title");
    final String titleText =
        (titleList != null) ? titleList.getFirstNonEmptyValue() : "";
    this.appendLine(this.renderField("title", titleText));
    this.appendMessageBlock(settings, "Access_Add_User_Message_Top", "message-top");
    this.appendLine("<div class=\"input-form\">");
    this.appendLine("<form>");
    // Each field gets a title, an optional description and an input named and identified as
    // "input-" plus the field name; a field named email of type EMAIL_ADDRESS yields an input with
    // name and id input-email and the type's HTML type.
    for (UserField userField : settings.getDeviceStore()) {
      final String fieldTitle = userField.getTitle().getFirstNonEmptyValue();
      this.appendLine(this.renderField("user-detail-title", fieldTitle));
      if (userField.hasDescription()) {
        final String descriptionText =
            userField.getDescription().getFirstNonEmptyValue();
        this.appendLine(this.renderField("user-detail-description", descriptionText));
      }
      final String inputName = "input-" + userField.getName();
      final String inputType = userField.getType().getHtmlType();
      this.appendLine("<span class=\"input-field\">");
      // A type outside these six cases leaves an empty input-field span.
      switch (userField.getType()) {
        case TEXT:
        case NUMBER:
        case EMAIL_ADDRESS:
        case TELEPHONE_NUMBER:
        case URL:
          this.appendLine("  <input type=\"" + inputType + "\" class=\"user-detail-input\"" +
              " name=\"" + inputName + "\" id=\"" + inputName + "\" autocomplete=\"off\">");
          break;
        case DROPDOWN_LIST:
          this.appendLine("  <select class=\"user-detail-list\"" +
              " name=\"" + inputName + "\" id=\"" + inputName + "\">");
          for (FieldOption fieldOption : userField.getOptions()) {
            final String optionLabel = fieldOption.getLabel().getFirstNonEmptyValue();
            // An option without a value submits its label; label Red with no value gives
            // value="Red".
            final String optionValue = (fieldOption.hasValue()) ?
                fieldOption.getValue() : optionLabel;
            this.appendLine("    <option value=\"" + optionValue + "\">" +
                optionLabel + "</option>");
          }
          this.appendLine("  </select>");
          break;
        default:
          break;
      }
      this.appendLine("</span>");
    }
    if (this.isCodeRequired(settings)) {
      final String fieldTitle = this.translate("Security_Device_Id");
      this.appendLine(this.renderField("user-detail-title",
          fieldTitle));
      this.appendLine("<span class=\"input-field\">");
      this.appendLine("<input type=\"text\" name=\"device-id\"" +
          " id=\"input-device-id\" autocomplete=\"off\">");
      this.appendLine("</span>");
    }
    this.appendMessageBlock(settings, "Access_Add_User_Message_Bottom", "message-bottom");
    final String buttonLabel = "Button_" +
        ((this.isCodeRequired(settings)) ? "Submit" : "Sign_Up");
    // Only the presence of register-allow-skip matters, not its value, and it is ignored whenever
    // a code is required.
    final boolean allowSkip = !this.isCodeRequired(settings) &&
        settings.getSessionPrefs().containsKey("register-allow-skip");
    // button2 styles the pair of buttons shown when skip is allowed; a lone submit button gets
    // button1.
    final String buttonClass = (allowSkip) ? "button2" : "button1";
    this.appendLine("");
    this.appendLine("<div class=\"button-block-center\">");
    if (allowSkip) {
      final String skipLabel = this.translate("Button_Skip");
      this.appendLine("  <button type=\"button\" id=\"skip-button\"" +
          "class=\"" + buttonClass + "\">" + skipLabel + "</button>");
    }
    this.appendLine("  <button type=\"submit\" id=\"submit-button\"" +
        "class=\"" + buttonClass + "\">" + this.translate(buttonLabel) + "</button>");
    this.appendLine("</div>");
    this.appendLine("</form>");
    this.appendLine("</div>");
    this.appendLine("<script>");
    this.appendSkipScript();
    this.appendLine("</script>");
    this.appendFooter();
    this.endPage();
    return this.buildHtml();
  }

  /**
   * Shows the device id with a share icon, then a numeric field for the access code.
   */
  public String renderAccessInput(String accessCode) {
    final AccessCodeSettings settings = this.getContext().getState().getSettings();
    this.appendHead();
    this.appendCss();
    this.appendCommonCss();
    this.appendCommonScripts();
    this.appendMeta();
    this.appendDeviceIdStyles();
    this.appendPageStyles();
    this.appendPageScripts();
    this.beginPage("user-access");
    final String topImageName = settings.getSessionPrefs().findEntry("top-image");
    if (StringUtils.hasText(topImageName)) {
      final String topImageUrl = this.resolveImageUrl(topImageName);
      this.appendLine("<div class=\"image-block\"><img class=\"top-image\"" +
          " src=\"" + topImageUrl + "\" /></div>");
    }
    final NamedValueList titleList = settings.getTranslations().lookup("Access_Input_Title");
    final String titleText = (titleList != null) ? titleList.getFirstNonEmptyValue() : "";
    if (StringUtils.hasText(titleText)) {
      this.appendLine("<div class=\"title\">" + titleText + "</div>");
    }
    // Empty when no access code is given; otherwise StringUtils.lastChars is applied to the code
    // with 2.
    final String deviceId = (StringUtils.hasText(accessCode)) ?
        StringUtils.lastChars(accessCode, 2) : "";
    final NamedValueList infoList = settings.getTranslations().lookup("Access_Input_Info");
    // The default is the bare placeholder, so the device-id line still appears when the
    // translation key is missing.
    String infoText = "%device-id%";
    if (infoList != null) {
      infoText = infoList.getFirstNonEmptyValue();
    }
    final String divBlock = this.renderBlock("device-id-block");
    final String shareBlock = this.renderBlock("share-icon-float-right");
    final String shareAnchor = "<img src=\"" + this.getShareIconName() + "\" />";
    // The block and share openers, a clickable share icon, and the device id, each followed by a
    // line break.
    final String deviceIdLine = divBlock + shareBlock + "<span onclick=\"onShareDeviceId()\">" +
        shareAnchor + "</span>" + lineBreak() +
        "<span class=\"device-id\">" + deviceId + "</span>" + lineBreak();
    // Substitution happens before formatText, so the inserted HTML goes through formatting and
    // line splitting with the text; a translation without %device-id% shows no device id.
    infoText = infoText.replace("%device-id%", deviceIdLine);
    infoText = this.formatText(infoText, "");
    for (String line : StringUtils.splitLines(infoText)) {
      if (StringUtils.isBlank(line)) {
        this.appendLine("<div class=\"blank-line\">&nbsp;</div>");
      }
      else {
        this.appendLine("<div class=\"text-line\">" + line + "</div>");
      }
    }
    this.appendLine("<div class=\"input-form\">");
    this.appendLine("<form>");
    this.appendLine("<div><span class=\"input-field\"><input" +
        " type=\"number\" name=\"code\" id=\"input-access-code\"></span></div>");
    final String buttonLabel = this.translate("Button_Submit");
    this.appendLine("<div class=\"button-block-center\">" +
        "<button type=\"submit\" id=\"submit-button\" class=\"button1\">" +
        buttonLabel + "</button></div>");
    this.appendLine("</form>");
    this.appendLine("</div>");
    // The version string comes straight from the context.
    this.appendLine("<div class=\"app-version\">" + this.getContext().getVersion() + "</div>");
    this.appendLine("<script>");
    this.appendShareDeviceScript();
    this.appendLine("</script>");
    this.appendFooter();
    this.endPage();
    return this.buildHtml();
  }

  /**
   * Shows a title and a message whose %name% tokens are filled from the given record. With a null
   * record the tokens stay in the text unchanged.
   */
  public String renderRegistrationComplete(UserRecord userRecord) {
    final AccessCodeSettings settings = this.getContext().getState().getSettings();
    this.appendHead();
    this.appendCss();
    this.appendCommonCss();
    this.appendCommonScripts();
    this.appendMeta();
    this.appendDeviceIdStyles();
    this.appendPageStyles();
    this.appendPageScripts();
    this.beginPage("user-registered");
    final String topImageName = settings.getSessionPrefs().findEntry("top-image");
    if (StringUtils.hasText(topImageName)) {
      final String topImageUrl = this.resolveImageUrl(topImageName);
      this.appendLine("<div class=\"image-block\"><img class=\"top-image\"" +
          " src=\"" + topImageUrl + "\" /></div>");
    }
    final NamedValueList titleList = settings.getTranslations()
        .lookup("Access_Registration_Completed_Title");
    final String titleText = (titleList != null) ? titleList.getFirstNonEmptyValue() : "";
    if (StringUtils.hasText(titleText)) {
      this.appendLine("<div class=\"title\">" + titleText + "</div>");
    }
    final NamedValueList bodyList = settings.getTranslations()
        .lookup("Access_Registration_Completed_Message");
    String bodyText = (bodyList != null) ? bodyList.getFirstNonEmptyValue() : "";
    if (userRecord != null) {
      bodyText = this.replaceTemplateVariables(bodyText, userRecord);
    }
    bodyText = this.formatText(bodyText, "");
    for (String line : StringUtils.splitLines(bodyText)) {
      if (StringUtils.isBlank(line)) {
        this.appendLine("<div class=\"blank-line\">&nbsp;</div>");
      }
      else {
        this.appendLine("<div class=\"text-line\">" + line + "</div>");
      }
    }
    this.appendLine("<div class=\"input-form\">");
    this.appendLine("<form>");
    final String buttonLabel = this.translate("Button_Start");
    this.appendLine("<div class=\"button-block-center\">" +
        "<button class=\"button1\" type=\"submit\" id=\"start-button\">" +
        buttonLabel + "</button></div>");
    this.appendLine("</form>");
    this.appendLine("</div>");
    this.appendFooter();
    this.endPage();
    return this.buildHtml();
  }

  /**
   * Unlike the other pages there is no top image, and the title div is written even when the title
   * is empty.
   */
  public String renderAccessCode(String accessCode) {
    final AccessCodeSettings settings = this.getContext().getState().getSettings();
    this.appendHead();
    this.appendCss();
    this.appendCommonCss();
    this.appendCommonScripts();
    this.appendMeta();
    this.appendDeviceIdStyles();
    this.appendPageStyles();
    this.appendPageScripts();
    this.beginPage("user-access");
    final NamedValueList titleList = settings.getTranslations()
        .lookup("Access_Show_Code_Title");
    final String titleText = (titleList != null) ? titleList.getFirstNonEmptyValue() : "";
    this.appendLine("<div class=\"title\">" + titleText + "</div>");
    // Only the value StringUtils.lastChars returns for the code with 2 is displayed, not the
    // accessCode argument itself.
    final String displayedCode = StringUtils.lastChars(accessCode, 2);
    final NamedValueList messageList = settings.getTranslations()
        .lookup("Access_Show_Code_Message");
    // As on the access-input page, a missing key falls back to the bare placeholder so the code
    // line still shows.
    String messageText = (messageList != null) ? messageList.getFirstNonEmptyValue() : "%access-code%";
    // The block is opened with an empty class name.
    final String divBlock = this.renderBlock("");
    final String shareBlock = this.renderBlock("share-icon-float-right");
    final String shareAnchor = "<img src=\"" + this.getShareIconName() + "\" />";
    final String displayedCodeLine = divBlock + shareBlock + "<span onclick=\"onShareAccessCode()\">" +
        shareAnchor + "</span>" + lineBreak()
        + "<span class=\"access-code\">" + displayedCode + "</span>" + lineBreak();
    // A message without %access-code% shows no code.
    messageText = messageText.replace("%access-code%", displayedCodeLine);
    messageText = this.formatText(messageText, "");
    for (String line : StringUtils.splitLines(messageText)) {
      if (StringUtils.isBlank(line)) {
        this.appendLine("<div class=\"blank-line\">&nbsp;</div>");
      }
      else {
        this.appendLine("<div class=\"text-line\">" + line + "</div>");
      }
    }
    this.appendLine("</div>");
    this.appendLine("<script>");
    this.appendShareAccessScript();
    this.appendLine("</script>");
    this.appendFooter();
    this.endPage();
    return this.buildHtml();
  }

  /**
   * Settings are not read here. Each record becomes a user-block with its non-empty details
   * escaped, then its date if it has one, then a line break. An empty list gives a page with only
   * the head and footer.
   */
  public String renderUserList(UserList userList) {
    this.appendHead();
    this.appendCss();
    this.appendCommonCss();
    this.appendCommonScripts();
    this.appendMeta();
    this.appendDeviceIdStyles();
    this.appendPageStyles();
    this.appendPageScripts();
    this.beginPage("user-list");
    for (UserRecord userRecord : userList) {
      final String blockStart = this.renderBlock("user-block");
      this.appendLine(blockStart);
      for (UserDetail userDetail : userRecord.getDetails()) {
        // Details without text are skipped, so records only show filled-in values.
        if (StringUtils.hasText(userDetail.getValue())) {
          final String labelLine = this.renderField("user-detail",
              this.escapeHtml(userDetail.getValue()));
          this.appendLine(labelLine);
        }
      }
      if (userRecord.hasDate()) {
        final String dateLine = this.renderField("user-date", this.formatDate(userRecord.getDate()));
        this.appendLine(dateLine);
      }
      final String breakBlock = this.lineBreak();
      this.appendLine(breakBlock);
    }
    this.appendFooter();
    this.endPage();
    return this.buildHtml();
  }

}
