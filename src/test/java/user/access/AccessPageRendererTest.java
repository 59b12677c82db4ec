/*
 * Renders full HTML pages from an AccessCodeSettings that JUnit 4 creates afresh for each test
 * method, and checks exact fragments. Each test fills in the access mode, translations, user
 * fields and preferences before or between renders. One renderer reflects settings changed after
 * it was built, so the settings are read at render time.
 */
package user.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.AccessCodeSettings;
import app.config.DeviceAccessMode;
import app.config.StringMap;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import app.render.RenderContext;
import app.render.RenderState;

public class AccessPageRendererTest {

  private final AccessCodeSettings settings = new AccessCodeSettings();

  /**
   * The theme colour reappears in the submit button style, and the version reappears in the
   * app-version block.
   */
  private AccessPageRenderer renderer() {
    final StringMap theme = new StringMap();
    theme.put("PrimaryColor", "#123456");
    return new AccessPageRenderer(new RenderContext(new RenderState(settings, "en", theme), "2.1"));
  }

  private UserField addField(String name, String type) {
    final UserField field = new UserField();
    field.setName(name);
    field.setType(type);
    field.setTitle("Title of " + name);
    settings.getDeviceStore().add(field);
    return field;
  }

  /**
   * Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the number of
   * occurrences; for "a#b#" split on "#" the pieces are a, b and an empty string, giving 2.
   */
  private static int count(String text, String part) {
    return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
  }

  @Test
  public void registrationPageHasOneTitledInputPerFieldAndTheModeStylesInsideStyle() {
    settings.setAccessMode(DeviceAccessMode.REGISTER);
    settings.getTranslations().addText("Button_Sign_Up", "en", "Sign up");
    addField("name", "text");
    addField("age", "number");
    addField("mail", "email");
    addField("phone", "tel");
    addField("site", "url");
    final UserField region = addField("region", "list");
    region.getOptions().addOption("n", "North");
    // An option with an empty value takes its label as the value, as the South option below shows.
    region.getOptions().addOption("", "South");

    final String html = renderer().renderAddUser();

    for (String[] input : new String[][] {{"name", "text"}, {"age", "number"}, {"mail", "email"},
        {"phone", "tel"}, {"site", "url"}}) {
      assertTrue(html.contains("<div class=\"user-detail-title\">Title of " + input[0] + "</div>\n"
          + "<span class=\"input-field\">\n  <input type=\"" + input[1]
          + "\" class=\"user-detail-input\" name=\"input-" + input[0] + "\""));
    }
    assertTrue(html.contains("<select class=\"user-detail-list\" name=\"input-region\" id=\"input-region\">\n"
        + "    <option value=\"n\">North</option>\n"
        + "    <option value=\"South\">South</option>\n  </select>"));
    // Register mode alone gives no device-id input and, with the skip preference never set, no
    // skip button.
    assertFalse(html.contains("id=\"input-device-id\""));
    assertFalse(html.contains("id=\"skip-button\""));
    assertTrue(html.contains(">Sign up</button>"));

    assertTrue(html.startsWith("<!DOCTYPE html>\n<html>\n<head>"));
    assertTrue(html.endsWith("</body>\n</html>\n"));
    // The style block, which must close before the head ends, carries the skip-button rule even
    // without the button, omits the device-id rule, and holds the submit rule exactly once.
    final String style = html.substring(html.indexOf("<style>"), html.indexOf("</style>"));
    assertTrue(html.indexOf("</style>") < html.indexOf("</head>"));
    assertTrue(style.contains("#submit-button { margin-top: 1.2em; margin-left: 0.3em; color: #fff;"
        + " background-color: #123456;"));
    assertTrue(style.contains("#skip-button {"));
    assertFalse(style.contains("#input-device-id {"));
    assertEquals(1, count(html, "#submit-button {"));
    assertTrue(html.contains("<body class=\"user-add\">"));
  }

  @Test
  public void skipButtonOnlyWhenAllowedAndNoCodeIsRequired() {
    settings.getSessionPrefs().setBoolean("register-allow-skip", false);
    settings.getTranslations().addText("Button_Skip", "en", "Skip");
    settings.setAccessMode(DeviceAccessMode.REGISTER);
    final AccessPageRenderer renderer = renderer();
    final String register = renderer.renderAddUser();
    assertTrue(register.contains("id=\"skip-button\""));
    assertTrue(register.contains("class=\"button2\">Skip</button>"));
    // Both occurrences of the button2 class are counted, and the skip button is one of them.
    assertEquals(2, count(register, "class=\"button2\""));

    // The same renderer is reused after the mode change; code-required mode replaces the skip
    // button with a device-id input and swaps the matching style rule.
    settings.setAccessMode(DeviceAccessMode.CODE_REQUIRED);
    settings.getTranslations().addText("Security_Device_Id", "en", "Device ID");
    final String codeRequired = renderer.renderAddUser();
    assertFalse(codeRequired.contains("id=\"skip-button\""));
    assertTrue(codeRequired.contains("<div class=\"user-detail-title\">Device ID</div>\n"
        + "<span class=\"input-field\">\n<input type=\"text\" name=\"device-id\" id=\"input-device-id\""));
    assertTrue(codeRequired.contains("#input-device-id {"));
    assertFalse(codeRequired.contains("#skip-button {"));
    // A second render yields a fresh single page rather than appending to the first.
    assertEquals(1, count(codeRequired, "<!DOCTYPE html>"));
  }

  @Test
  public void accessInputShowsTheLastTwoCharactersOfTheCodeAndTheVersion() {
    settings.getTranslations().addText("Access_Input_Title", "en", "Access");
    settings.getTranslations().addText("Access_Input_Info", "en", "Your ID:\n%device-id%\n\nAsk for a code.");
    final AccessPageRenderer renderer = renderer();
    // Only the last two characters of the code are shown, so 4817 shows as 17. The info text is
    // split at newlines: a blank line becomes a blank-line div, and the %device-id% line becomes
    // the share block.
    final String html = renderer.renderAccessInput("4817");
    assertTrue(html.contains("<div class=\"title\">Access</div>\n<div class=\"text-line\">Your ID:</div>\n"
        + "<div class=\"text-line\"><div class=\"device-id-block\"><div class=\"share-icon-float-right\">"
        + "<span onclick=\"onShareDeviceId()\"><img src=\"ic_share_24_black.png\" /></span></div>"
        + "<span class=\"device-id\">17</span></div></div>\n"
        + "<div class=\"blank-line\">&nbsp;</div>\n<div class=\"text-line\">Ask for a code.</div>"));
    assertTrue(html.contains("<div class=\"app-version\">2.1</div>"));

    // A code of one space shows an empty span.
    assertTrue(renderer.renderAccessInput(" ").contains("<span class=\"device-id\"></span>"));
  }

  @Test
  public void registrationCompleteFillsInTheEscapedDetails() {
    settings.getTranslations().addText("Access_Registration_Completed_Message", "en",
        "Welcome %name% from %city%.");
    final UserRecord record = new UserRecord();
    record.addDetail("name", "<Ann & \"Bo\">");
    final AccessPageRenderer renderer = renderer();
    // Placeholders take HTML-escaped detail values, and a placeholder with no matching detail
    // becomes empty. A null record leaves the message text unchanged.
    assertTrue(renderer.renderRegistrationComplete(record).contains(
        "<div class=\"text-line\">Welcome &lt;Ann &amp; &quot;Bo&quot;&gt; from .</div>"));
    assertTrue(renderer.renderRegistrationComplete(null).contains(
        "<div class=\"text-line\">Welcome %name% from %city%.</div>"));
  }

  @Test
  public void accessCodePageReplacesTheCodeOrShowsOnlyTheCodeBlock() {
    final AccessPageRenderer renderer = renderer();
    final String codeBlock = "<div class=\"text-line\"><div class=\"\"><div class=\"share-icon-float-right\">"
        + "<span onclick=\"onShareAccessCode()\"><img src=\"ic_share_24_black.png\" /></span></div>"
        + "<span class=\"access-code\">95</span></div></div>\n";
    // With no message translation the title is empty and only the code block follows, again
    // showing the last two characters, 95 of 2095.
    final String bare = renderer.renderAccessCode("2095");
    assertTrue(bare.contains("<div class=\"title\"></div>\n" + codeBlock + "</div>"));

    settings.getTranslations().addText("Access_Show_Code_Message", "en", "Share it:\n%access-code%");
    // The message line before %access-code% becomes a text line ahead of the same code block.
    assertTrue(renderer.renderAccessCode("2095").contains(
        "<div class=\"text-line\">Share it:</div>\n" + codeBlock));
  }

  @Test
  public void userListHasOneClosedBlockPerRecordWithItsDate() {
    final Locale locale = Locale.getDefault();
    // The month name in the date depends on the default locale, so it is fixed here and restored
    // in finally to keep other tests unaffected.
    Locale.setDefault(Locale.UK);
    try {
      final Calendar calendar = Calendar.getInstance();
      calendar.set(2026, Calendar.MARCH, 5, 14, 30);
      final UserRecord first = new UserRecord();
      first.addDetail("name", "Ann & Bob");
      first.addDetail("phone", " ");
      first.setDate(calendar.getTime());
      final UserRecord second = new UserRecord();
      second.addDetail("name", "Cy");
      final UserList users = new UserList();
      users.add(first);
      users.add(second);

      final String html = renderer().renderUserList(users);
      // Details are escaped, a blank detail such as the phone is left out, and a record without a
      // date gets no user-date line.
      assertTrue(html.contains("<body class=\"user-list\">\n<div class=\"user-block\">\n"
          + "<div class=\"user-detail\">Ann &amp; Bob</div>\n"
          + "<div class=\"user-date\">05 Mar 2026 | 14:30</div>\n</div>\n"
          + "<div class=\"user-block\">\n<div class=\"user-detail\">Cy</div>\n</div>\n</body>"));
    } finally {
      Locale.setDefault(locale);
    }
  }

}
