/*
 * Writes five access pages and a share icon into one folder. It sets the access mode to
 * CODE_REQUIRED, adds English texts for the page titles and messages, adds three registration
 * fields and a two-colour theme, then builds one AccessPageRenderer over a RenderContext that
 * holds those settings. Two user records feed the completion page and the user list. One code is
 * read once and passed to both code pages. Each page is written as UTF-8 under its own file name,
 * and the icon is copied from the renderer's class resources.
 */
import app.config.AccessCodeSettings;
import app.config.DeviceAccessMode;
import app.config.StringMap;
import app.config.Translations;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import app.render.RenderContext;
import app.render.RenderState;
import user.access.AccessPageRenderer;
import user.access.UserField;
import user.access.UserList;
import user.access.UserRecord;

/**
 * Does the app's part: builds the access settings, then writes the five access pages as HTML
 * files into the folder named on the command line, and serves the share icon they name beside them.
 */
public class AccessPages {

  public static void main(String[] args) throws Exception {
    // The first argument names the output folder; with no argument, "out" under the working
    // directory is used.
    final Path folder = Path.of(args.length > 0 ? args[0] : "out");
    // This also creates missing parent folders and does nothing when the folder already exists, so
    // the program can be run again.
    Files.createDirectories(folder);

    final AccessCodeSettings settings = new AccessCodeSettings();
    // As AppConfigTest shows, setting CODE_REQUIRED fills the settings' style store with that
    // mode's entries.
    settings.setAccessMode(DeviceAccessMode.CODE_REQUIRED);

    final Translations translations = settings.getTranslations();
    // Texts are given only for "en", which is the language handed to RenderState below.
    translations.addText("Access_Add_User_Title", "en", "Register this device");
    translations.addText("Access_Add_User_Message_Top", "en", "Tell us who you are.\n\nAll fields are optional.");
    translations.addText("Security_Device_Id", "en", "Device ID");
    translations.addText("Button_Submit", "en", "Submit");
    translations.addText("Access_Input_Title", "en", "Access code");
    translations.addText("Access_Input_Info", "en", "Send this device ID to your administrator:\n%device-id%\nThen enter the code you receive.");
    translations.addText("Access_Registration_Completed_Title", "en", "Thank you");
    translations.addText("Access_Registration_Completed_Message", "en", "Welcome, %name%!\nWe will write to %email%.");
    translations.addText("Button_Start", "en", "Start");
    translations.addText("Access_Show_Code_Title", "en", "Your access code");
    translations.addText("Access_Show_Code_Message", "en", "Share this code:\n%access-code%");

    final UserField name = new UserField();
    name.setName("name");
    name.setTitle("Name");
    final UserField email = new UserField();
    email.setName("email");
    // The type strings "email" and "list" are html names from user.access.InputType; the name
    // field has no type set.
    email.setType("email");
    email.setTitle("Email");
    final UserField region = new UserField();
    region.setName("region");
    region.setType("list");
    region.setTitle("Region");
    region.getOptions().addOption("n", "North");
    region.getOptions().addOption("", "South");
    settings.getDeviceStore().add(name);
    settings.getDeviceStore().add(email);
    settings.getDeviceStore().add(region);

    final StringMap theme = new StringMap();
    // Theme keys are colour names: ConfigEntry.render replaces each one it finds in a style's text
    // with the value given here.
    theme.put("PrimaryColor", "#1565C0");
    theme.put("AnnotationItemBackgroundColor", "#FFF8E1");
    // One renderer carries the settings, the language "en", the theme and the version "1.0.3"
    // through a single RenderContext, and it renders all five pages.
    final AccessPageRenderer renderer =
        new AccessPageRenderer(new RenderContext(new RenderState(settings, "en", theme), "1.0.3"));

    final UserRecord user = new UserRecord();
    user.addDetail("name", "Ana <Admin>");
    user.addDetail("email", "ana@example.org");
    // Both users get a date, so hasDate is true for each; Ben has no email detail, so
    // UserDetailList.getValue gives "" for it.
    user.setDate(new Date());
    final UserRecord other = new UserRecord();
    other.addDetail("name", "Ben");
    other.setDate(new Date());
    final UserList users = new UserList();
    users.add(user);
    users.add(other);

    // The code is read once so both code pages show the same code; the tests show that a fresh
    // settings object makes a four-digit code on its first read and keeps it.
    final String code = settings.getGeneratedCode();
    // Files.writeString writes UTF-8 by default, which matches the charset that
    // HtmlRenderer.appendHead declares.
    Files.writeString(folder.resolve("register.html"), renderer.renderAddUser());
    Files.writeString(folder.resolve("access-input.html"), renderer.renderAccessInput(code));
    Files.writeString(folder.resolve("registered.html"), renderer.renderRegistrationComplete(user));
    Files.writeString(folder.resolve("access-code.html"), renderer.renderAccessCode(code));
    Files.writeString(folder.resolve("users.html"), renderer.renderUserList(users));
    // The resource name has no leading slash, so it is looked up in AccessPageRenderer's package;
    // try-with-resources closes the stream.
    try (InputStream icon = AccessPageRenderer.class.getResourceAsStream("ic_share_24_black.png")) {
      // REPLACE_EXISTING lets a second run overwrite the icon instead of failing.
      Files.copy(icon, folder.resolve("ic_share_24_black.png"), StandardCopyOption.REPLACE_EXISTING);
    }
    System.out.println("Wrote five pages and the share icon to " + folder.toAbsolutePath());
  }

}
