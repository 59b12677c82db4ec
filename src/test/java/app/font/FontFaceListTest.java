/*
 * Tests FontFaceList lookup and FontFace accessors with JUnit 4. Each test builds its own list or
 * face, and faces are described by string properties such as font-weight, font-style and direction
 * that the lookups read back.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class FontFaceListTest {

    /**
     * Leaves font-style unset for a null style, so faces with and without a style property can be
     * mixed in one list.
     */
    private static FontFace addFace(FontFaceList faces, String family, String weight, String style) {
        FontFace face = faces.addFace(family);
        face.setProperty("font-weight", weight);
        if (style != null) {
            face.setProperty("font-style", style);
        }
        return face;
    }

    @Test
    public void findBestMatchTriesFourPassesInTurn() {
        FontFaceList faces = new FontFaceList();
        assertNull(faces.findBestMatch("Serif", "bold", ""));
        FontFace serifBold = addFace(faces, "Serif", "bold", null);
        FontFace serifItalic = addFace(faces, "Serif", "normal", "italic");
        addFace(faces, "Sans", "light", null);
        FontFace sansBold = addFace(faces, "Sans", "bold", "normal");

        assertSame(serifItalic, faces.findBestMatch("serif", "NORMAL", "Italic"));
        assertSame(serifBold, faces.findBestMatch("Serif", "bold", null));
        assertSame(sansBold, faces.findBestMatch("SANS", "bold", null));
        // No Serif face is light, so the first Serif face added wins, even though serifItalic
        // matches the requested style.
        assertSame(serifBold, faces.findBestMatch("Serif", "light", "italic"));
        // No Mono face exists yet, so the first face of weight normal in any family is returned,
        // whatever its italic style.
        assertSame(serifItalic, faces.findBestMatch("Mono", "normal", ""));
        assertSame(serifBold, faces.findBestMatch(null, null, null));
        FontFace mono = addFace(faces, "Mono", "normal", null);
        mono.setProperty("font-style", null);
        // Once a Mono face exists, the family match takes precedence over the weight-only fallback
        // across families.
        assertSame(mono, faces.findBestMatch("Mono", "normal", ""));
    }

    @Test
    public void familyNamesAndDuplicates() {
        FontFaceList faces = new FontFaceList();
        faces.addFace("Serif");
        faces.addFace("Sans");
        assertFalse(faces.hasDuplicateFamilies());
        faces.addFace("Serif");
        // Names come back once each, in first-added order.
        assertEquals(Arrays.asList("Serif", "Sans"), faces.getFamilyNames());
        assertTrue(faces.hasDuplicateFamilies());
        assertNull(faces.findByFamily(" "));
    }

    @Test
    public void baseNameDropsStyleWordsAndThePartFromTheBracket() {
        // Style words and a trailing bracket are dropped, but a leading bracket stays as the base
        // name.
        FontFace face = new FontFace("Serif");
        face.setFullName("Serif Bold Italic (Latin)");
        assertEquals("Serif", face.getBaseName());
        FontFace bracketFirst = new FontFace("Latin");
        bracketFirst.setFullName("(Latin) Regular");
        assertEquals("(Latin)", bracketFirst.getBaseName());
    }

    @Test
    public void onlyLowercaseRtlIsRightToLeftAndPathsUseSlashes() {
        FontFace face = new FontFace("Naskh");
        assertFalse(face.isRightToLeft());
        assertEquals("", face.getFontFeatures());
        face.setProperty("direction", "RTL");
        // Direction compares case-sensitively: only lowercase rtl marks the face right-to-left.
        assertFalse(face.isRightToLeft());
        face.setProperty("direction", "rtl");
        assertTrue(face.isRightToLeft());
        face.setFile("fonts\\naskh.ttf");
        // Backslashes come back as slashes; without a bold file, getFileFor(true) gives null
        // rather than the regular file.
        assertEquals("fonts/naskh.ttf", face.getFileFor(false));
        assertNull(face.getFileFor(true));
        face.setBoldFile("fonts\\naskh-bold.ttf");
        assertEquals("fonts/naskh-bold.ttf", face.getFileFor(true));
    }

}
