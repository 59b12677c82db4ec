package app.config;

import app.store.ConfigEntry;
import app.store.ConfigStore;
import app.util.StringUtils;
import java.security.SecureRandom;
import user.access.PreferenceStore;

/**
 * Access-code and device-access settings. Also keeps the style entries in the config store matched
 * to the current access mode.
 */
public class AccessCodeSettings {

    /**
     * Each row is {flags, selector, description, CSS} and is read by position in applyRules. A "C"
     * in the flags keeps the rule in CODE_REQUIRED mode and an "R" keeps it in REGISTER mode; "-"
     * only fills the slot. In every other mode no row matches.
     */
    private static final String[][] STYLE_RULES = {
        // Body
        {"C-", "body.user-access",        "Body for User Access",     "font-family: sans-serif; margin-left: 5%; margin-right: 5%;"},
        {"CR", "body.user-add",           "Body for Add User",        "font-family: sans-serif; margin-left: 5%; margin-right: 5%;"},
        {"-R", "body.user-registered",    "Body for User Registered", "font-family: sans-serif; margin-left: 5%; margin-right: 5%;"},
        {"C-", "body.user-list",          "Body for Users List",      "font-family: sans-serif;"},

        // Image block
        {"CR", "div.image-block",         "Image block",              "text-align: center;"},
        {"CR", "img.top-image",           "Top image",                "margin-left: auto; margin-right: auto; margin-bottom: 10px; width: 50%;"},

        // Title block
        {"CR", "div.title",               "Title",                    "padding-top: 0.4em; padding-bottom: 0.9em; font-size: 120%; font-weight: bold; text-align: center;"},

        // Message block
        {"CR", "div.message-top",         "Message (top)",            "padding-top: 0.0em; padding-bottom: 0.0em;"},
        {"CR", "div.message-bottom",      "Message (bottom)",         "padding-top: 0.9em; padding-bottom: 0.2em;"},

        // Text line
        {"CR", "div.text-line",           "Line with text",           "padding-top: 0.4em;"},
        {"CR", "div.blank-line",          "Blank line",               "padding-top: 0;"},

        // Device ID and Access Code
        {"C-", "span.device-id",          "Device ID",                "font-size: 120%; font-weight: bold;"},
        {"C-", "span.access-code",        "Access Code",              "font-size: 130%; font-weight: bold;"},

        // Input form
        {"CR", "div.input-form",           "Input Form",              "padding-top: 0; padding-bottom: 20em;"},

        // User Detail entry
        {"CR", "div.user-detail-title",         "User Detail Title",        "font-weight: bold; padding-top: 1em; padding-bottom: 0.2em;"},
        {"CR", "div.user-detail-description",   "User Detail Description",  "padding-top: 0em; padding-bottom: 0.3em; font-size: 90%;"},

        {"CR", "input.user-detail-input",       "User Detail Input",        "width: 100%; padding-top: 0.5em; padding-bottom: 0.5em; padding-left: 0.5em; padding-right: 0.5em; font-size: 120%; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"CR", "input.user-detail-input:focus", "User Detail Input Focus",  "outline: none; border-bottom: 2px solid #404040; background-color: white;"},

        {"CR", "select.user-detail-list",       "User Detail List",        "width: 100%; padding-top: 0.5em; padding-bottom: 0.5em; padding-left: 0.5em; padding-right: 0.5em; font-size: 120%; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"CR", "select.user-detail-list:focus", "User Detail List Focus",   "outline: none; border-bottom: 2px solid #404040; background-color: white;"},

        // Input field span
        {"CR", "span.input-field",        "Input Field Span",         "display: block; overflow: hidden;"},

        // Device ID Input
        {"C-", "#input-device-id",        "Device ID Input",          "width: 90%; padding-top: 0.5em; padding-bottom: 0.5em; padding-left: 0.5em; padding-right: 0.5em; font-size: 120%; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"C-", "#input-device-id:focus",  "Device ID Input Focus",    "outline: none; border-bottom: 2px solid #404040; background-color: white;"},

        // Access Code Input
        {"C-", "#input-access-code",      "Access Code Input",        "width: 90%; margin-top: 0.3em; font-size: 140%; padding-left: 0.5em; padding-right: 0.5em; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"C-", "#input-access-code:focus","Access Code Input Focus",  "outline: none; border-bottom: 2px solid #404040; background-color: white;"},

        // Button block (center)
        {"-R", "div.button-block-center", "Button block (center)", "margin-top: 1em; text-align: center;"},

        // Submit button
        {"CR", "#submit-button",          "Submit button",            "margin-top: 1.2em; margin-left: 0.3em; color: #fff; background-color: PrimaryColor; height: 36px; line-height: 36px; text-align: center; vertical-align: middle; letter-spacing: .5px; border: none; border-radius: 2px; text-transform: uppercase;"},
        {"CR", "#submit-button:focus",    "Submit button (focused)",  "outline: 0;"},

        // Skip button
        {"-R", "#skip-button",            "Skip button",              "margin-top: 1.2em; margin-left: 0.3em; color: #000; background-color: #eee; height: 36px; line-height: 36px; text-align: center; vertical-align: middle; letter-spacing: .5px; border: none; border-radius: 2px; text-transform: uppercase;"},
        {"-R", "#skip-button:focus",      "Skip button (focused)",    "outline: 0;"},

        // Start button
        {"-R", "#start-button",           "Start button",             "margin-top: 2em; color: #fff; background-color: PrimaryColor; height: 36px; line-height: 36px; text-align: center; vertical-align: middle; letter-spacing: .5px; border: none; border-radius: 2px; text-transform: uppercase;"},

        // Buttons
        {"CR", ".button1",                "Button (one on line)",     "width: 90%;"},
        {"-R", ".button2",                "Button (two on line)",     "width: 45%;"},

        // User block on User List page
        {"C-", "div.user-block",          "Users List Block",          "background-color: AnnotationItemBackgroundColor; box-shadow: 0 1px 2px rgba(0,0,0,0.2); border-radius: 2px; border-bottom: 1px hidden #fff; margin: 0 0 10px 0; padding-top: 8px; padding-bottom: 8px; padding-left: 8px; padding-right: 8px"},
        {"C-", "div.user-date",           "Users List Date",          "width: 100%; text-align: right; font-weight:normal; font-size: 90%; color: gray; margin-top: 0.5em; padding-right: 12px;"},

        // App version
        {"C-", "div.app-version",         "App Version",              "text-align: center; font-weight:normal; font-size: 90%; color: gray; margin-top: 2em;"},
    };

    // Device access mode
    private DeviceAccessMode accessMode;

    // The session
    private Session session;

    // The access code preferences
    private Preferences sessionPrefs;

    // The access code
    private String code;

    // The title
    private String title;

    // Translations to be used
    private Translations translations;

    // The configuration entries
    private ConfigStore configStore;

    // The device store
    private PreferenceStore deviceStore;

    // Generated access code
    private String generatedCode;

    // The headline
    private String headline;

    /**
     * initFields must run first, because sessionPrefs is null until then. The code length is
     * stored as the text "8". applyRules runs last, so the store matches the starting mode; with
     * ANY_DEVICE no rule matches and nothing is added.
     */
    public AccessCodeSettings() {

        // Initialize the fields
        initFields();

        // Set up the initial defaults
        sessionPrefs.setString("access-code-length", Integer.toString(8));
        sessionPrefs.setString("access-code-algorithm", "C");
        sessionPrefs.setBoolean("require-internet", false);
        // Starts empty, so getCalcCode returns "" until a code is stored.
        sessionPrefs.setString("calc-code", "");

        // Apply the initial rules
        this.applyRules();
    }

    /**
     * Initialize the fields.
     */
    private void initFields() {

        // Set the default access mode
        this.accessMode = DeviceAccessMode.ANY_DEVICE;

        // Set up the session
        this.session = new Session();

        // Set up the access code preferences
        this.sessionPrefs = new Preferences();

        // Instantiate the translations holder
        this.translations = new Translations();

        // Instantiate the configuration store
        this.configStore = new ConfigStore();

        // Instantiate the device store
        this.deviceStore = new PreferenceStore();
    }

    /**
     * Checks the flags string from the style rules against the access mode.
     * @param flagsString The flags string to check.
     * @return Whether the access mode matches the string.
     */
    private boolean matchesAccessMode(String flagsString) {

        // Check the flags, and return accordingly
        String compareString;
        // Only CODE_REQUIRED and REGISTER map to a flag letter. ANY_DEVICE, RESTRICTED_DEVICES and
        // CALCULATOR match no rule. A null access mode throws NullPointerException at this switch.
        switch (this.getAccessMode()) {
            case CODE_REQUIRED:
                compareString = "C";
                break;
            case REGISTER:
                compareString = "R";
                break;
            default:
                return false;
        }
        // A substring test, so "CR" matches both modes while "C-" and "-R" match one each.
        return flagsString.contains(compareString);
    }

    /**
     * Applies the style rules to the settings.
     */
    public void applyRules() {

        // Go through each style rule
        for (String[] styleRule : STYLE_RULES) {

            // Get the rule details
            String flagString = styleRule[0];
            // Column 1 is both the CSS selector and the name of the config entry.
            String itemName = styleRule[1];
            String itemDescription = styleRule[2];
            String itemStyle = styleRule[3];

            // Does the rule have a name?
            if (StringUtils.isNotEmpty(itemName)) {

                // Get the current setting
                ConfigEntry configSetting = this.getConfigStore().findEntry(itemName);

                // Does it match the access mode?
                if (this.matchesAccessMode(flagString)) {

                    // Yes, so create a setting if need be
                    if (configSetting == null) {

                        // Yes, so create a setting
                        ConfigEntry newConfig = this.getConfigStore().addEntry(itemName, itemDescription, itemStyle, "");
                        // Only a newly created entry is enabled here. An existing entry is left
                        // alone, so its style and enabled flag survive repeated calls.
                        newConfig.setEnabled(true);

                    }

                } else {

                    // No, so remove the setting if it exists
                    if (configSetting != null) {
                        // Entries outside the current mode are removed. Switching back recreates
                        // them with the default style from the table.
                        this.getConfigStore().removeEntry(configSetting);
                    }

                }

            } else {

                // Delete the item by its description
                this.getConfigStore().removeByDescription(itemDescription);

            }
        }
    }

    /**
     * Retrieves the desired length of the access code, if one is to be generated.
     * @return The length of the access code, if it is generated.
     */
    public int getCodeLength() {
        // Defaults to 8, written as a string by the constructor.
        return this.sessionPrefs.getInt("access-code-length");
    }

    /**
     * Retrieves the current calculated code.
     * @return The calculated access code.
     */
    public String getCalcCode() {
        return this.getSessionPrefs().getString("calc-code");
    }

    /**
     * @return The session.
     */
    public Session getPreferences() {
        return this.session;
    }

    /**
     * @return The access code preferences.
     */
    public Preferences getSessionPrefs() {return this.sessionPrefs;}

    /**
     * @return the current access code.
     */
    public String getCode() {
        return this.code;
    }

    /**
     * @return the title.
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * @return The translations to be used.
     */
    public Translations getTranslations() {
        return this.translations;
    }

    /**
     * @return the device access mode.
     */
    public DeviceAccessMode getAccessMode() {
        return this.accessMode;
    }

    /**
     * Retrieves a generated code.
     * @return The generated code.
     */
    public String getGeneratedCode() {

        // Is there a generated code?
        if (!this.hasGeneratedCode()) {

            // No, so generate one
            this.generatedCode = this.randomCode();
        }

        // Return the generated code
        return this.generatedCode;
    }

    /**
     * @return The headline.
     */
    public String getHeadline() {
        return this.headline;
    }

    /**
     * @return A random 4-digit code.
     */
    public String randomCode() {
        // nextInt(9000) gives 0 to 8999, and adding 1000 gives 1000 to 9999. The result is always
        // four digits with no leading zero.
        int number = new SecureRandom().nextInt(9000) + 1000;
        return String.valueOf(number);
    }

    /**
     * @return The configuration store.
     */
    public ConfigStore getConfigStore() {
        return this.configStore;
    }

    /**
     * @return The device store.
     */
    public PreferenceStore getDeviceStore() {
        return this.deviceStore;
    }

    /**
     * @return True if there is an access code.
     */
    public boolean hasCode() {
        // A null or empty code counts as no code.
        return StringUtils.isNotEmpty(this.code);
    }

    /**
     * @return True if there is a generated access code.
     */
    public boolean hasGeneratedCode() {
        // A null or empty value counts as none, which makes getGeneratedCode draw a fresh code.
        return StringUtils.isNotEmpty(this.generatedCode);
    }

    /**
     * @return True if the access is restricted, either to a specific device or code.
     */
    public boolean isRestricted() {
        // RESTRICTED_DEVICES and CODE_REQUIRED are restricted; REGISTER and CALCULATOR are not. A
        // null mode throws NullPointerException here.
        switch (this.accessMode) {
            case RESTRICTED_DEVICES:
            case CODE_REQUIRED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets the access code.
     * @param newCode The new code.
     */
    public void setCode(String newCode) {
        this.code = newCode;
    }

    /**
     * Sets the title.
     * @param newTitle The new title.
     */
    public void setTitle(String newTitle) {
        this.title = newTitle;
    }

    /**
     * Sets the the access mode.
     * @param newMode The new access mode.
     */
    public void setAccessMode(DeviceAccessMode newMode) {
        // Store the mode before applyRules, which reads it. Every change adds or removes style
        // entries in the config store.
        this.accessMode = newMode;
        this.applyRules();
    }

    /**
     * Sets the generated access code.
     * @param newCode The new code.
     */
    public void setGeneratedCode(String newCode) {
        // Setting null or "" makes the next getGeneratedCode call generate and keep a new random
        // code.
        this.generatedCode = newCode;
    }

    /**
     * Sets the headline.
     * @param newHeadline The headline to set.
     */
    public void setHeadline(String newHeadline) {this.headline = newHeadline;}
}
