/*
 * Ordered set of font faces with lookups by family alone and by family, weight and style, plus a
 * fallback table kept alongside. findBestMatch relaxes its criteria in stages and ends at the
 * first face, which getDefaultFace treats as the default. findByFamily and countFamily compare
 * families case-sensitively, while findBestMatch ignores case.
 */
package app.font;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FontFaceList extends ArrayList<FontFace> {

    /**
     * Created with the list, and getFallbacks returns this same instance on every call.
     */
    private final FallbackTable fallbacks = new FallbackTable();

    // Logic Functions

    public FontFace addFace(String family) {
        FontFace item = new FontFace(family);
        add(item);
        return item;
    }

    /**
     * Keeps each family once, in first-seen order. The contains check makes this quadratic in the
     * number of faces.
     */
    public List<String> getFamilyNames() {
        List<String> result = new ArrayList<>();
        for (FontFace item : this) {
            String family = item.getFamily();
            if (!result.contains(family)) {
                result.add(family);
            }
        }
        return result;
    }

    public FontFace getDefaultFace() {
        // The first face added is the default; an empty list gives null.
        return (hasFaces()) ? get(0) : null;
    }

    public FontFace findByFamily(String family) {
        FontFace result = null;
        // A family that fails hasText returns null without scanning the list.
        if (StringUtils.hasText(family)) {
            for (FontFace item : this) {
                if (item.getFamily().equals(family)) {
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

    public FontFace findBestMatch(String family, String weight, String style) {
        // Null arguments become "", so a request with no style can still match faces whose style
        // is "normal".
        if (family == null) family = "";
        if (weight == null) weight = "";
        if (style == null) style = "";
        FontFace result = null;
        for (FontFace item : this) {
            String recordWeight = item.getProperty("font-weight");
            String recordStyle = item.getProperty("font-style");
            // The first pass needs family and weight to match, ignoring case, plus a style that is
            // equal or, when no style was asked for, "normal". For example, ("Roboto", "700",
            // null) picks the Roboto face with weight 700 and normal style.
            if (family.equalsIgnoreCase(item.getFamily()) && weight.equalsIgnoreCase(recordWeight)) {
                if (style.equalsIgnoreCase(recordStyle) ||
                        (style.equals("") && "normal".equals(recordStyle))) {
                    result = item;
                    break;
                }
            }
        }

        // fallback to just family if necessary

        if (result == null) {
            for (FontFace item : this) {
                if (family.equalsIgnoreCase(item.getFamily())) {
                    result = item;
                    break;
                }
            }
        }

        // fallback to just weight if necessary

        if (result == null) {
            // This pass ignores family, so asking for ("Missing", "700", "") returns the first
            // face of any family that has weight 700.
            for (FontFace item : this) {
                if (weight.equalsIgnoreCase(item.getProperty("font-weight"))) {
                    result = item;
                    break;
                }
            }
        }

        // fallback to default if necessary

        if (result == null) {
            // The result is null at this point only when the list is empty.
            result = getDefaultFace();
        }
        return result;
    }

    public FallbackTable getFallbacks() {
        return fallbacks;
    }

    public int countFamily(String familyName) {
        int result = 0;
        Iterator<FontFace> it = this.iterator();
        while (it.hasNext()) {
            FontFace face = it.next();
            if (face.getFamily().equals(familyName)) {
                result++;
            }
        }
        return result;
    }

    /**
     * Counts each face's family across the whole list, which is quadratic, and stops at the first
     * family seen more than once.
     */
    public boolean hasDuplicateFamilies() {
        boolean result = false;
        Iterator<FontFace> it = this.iterator();
        while (it.hasNext()) {
            String familyName = it.next().getFamily();
            if (countFamily(familyName) > 1) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean hasFaces() {
        return (size() > 0);
    }

}
