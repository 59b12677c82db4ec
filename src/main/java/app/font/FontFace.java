/*
 * Describes one font face: its family, full name, style, regular and bold file paths, and the
 * properties read through the inherited getProperty for features, language and direction. File
 * paths pass through FontUtils.normalizePath when they are set. getBaseName derives a name from
 * the full name the first time it is needed and caches it in rawName, which setRawName can also
 * preset.
 */
package app.font;

import app.store.InputType;
import app.util.FontUtils;
import app.util.StringUtils;

public class FontFace extends InputType {

    private String family;
    private String fullName;
    private String style;
    private String file;
    private String boldFile;
    private String rawName;

    public FontFace(String family) {
        super();
        setFamily(family);
    }

    // Logic Functions

    public String getBaseName() {
        // The name is recomputed only while rawName is empty, so a later setFullName does not
        // change a name that is already cached.
        if (StringUtils.isEmpty(rawName)) {
            rawName = (fullName != null) ? fullName : "";
            // For "Noto Sans Bold (Hinted)", the replacements leave "Noto Sans  (Hinted)", the cut
            // before '(' leaves "Noto Sans  ", and the trim gives "Noto Sans". The replacements
            // also remove these words where they appear inside longer words.
            rawName = rawName.replace("Bold", "");
            rawName = rawName.replace("Italic", "");
            rawName = rawName.replace("Regular", "");
            int position = rawName.indexOf('(');
            // A '(' at position 0 is kept, because cutting there would leave an empty name.
            if (position > 0) {
                rawName = rawName.substring(0, position);
            }
            rawName = rawName.trim();
        }
        return rawName;
    }

    public String getFamily() {
        return family;
    }


    public String getFontFeatures() {
        String result = getProperty("font-features");
        return (StringUtils.hasText(result)) ? result : "";
    }

    public String getFile() {
        return file;
    }

    public String getFileFor(boolean bold) {
        // Returns the bold file even when it was never set, so the bold path can be null.
        return (bold) ? boldFile : file;
    }

    public String getStyle() {
        return style;
    }

    public String getLanguage() {
        String result = getProperty("font-language");
        return (StringUtils.hasText(result)) ? result : "";
    }

    public String getFullName() {
        return fullName;
    }

    public boolean hasStyle() {
        return StringUtils.hasText(style);
    }

    public boolean isRightToLeft() {
        String result = getProperty("direction");
        // Only the exact value "rtl" returns true; any other direction, or none, returns false.
        return (StringUtils.hasText(result) && (result.equals("rtl")));
    }

    public void setRawName(String name) {
        this.rawName = name;
    }
    public void setFamily(String family) {
        this.family = family;
    }


    public void setFile(String file) {
        this.file = FontUtils.normalizePath(file);
    }

    public void setBoldFile(String boldFile) {
        this.boldFile = FontUtils.normalizePath(boldFile);
    }


    public void setStyle(String style) {
        this.style = style;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

}
