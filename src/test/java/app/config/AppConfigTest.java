/*
 * Unit tests for the configuration model; each test builds its objects from scratch and checks
 * them with JUnit assertions. They cover how the access mode fills and empties the style store,
 * how access codes are made and kept, how sources get ids and follow download and stream rules,
 * page and section lookups, translations and named values, and typed settings with their
 * fallbacks. They also cover indexed labels, qualified entries and the enums' code lookups. No
 * test shares state with another.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.store.ConfigEntry;
import app.store.ConfigStore;
import app.store.RenderMode;
import app.track.TrackItem;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

public class AppConfigTest {

    // Access mode and its style entries

    @Test
    public void accessModeKeepsOnlyItsOwnStyleEntries() {
        // The store is fetched once and checked after each mode change, which shows that
        // setAccessMode changes this same ConfigStore in place.
        AccessCodeSettings settings = new AccessCodeSettings();
        ConfigStore store = settings.getConfigStore();
        assertTrue(store.isEmpty());
        assertFalse(settings.isRestricted());

        settings.setAccessMode(DeviceAccessMode.CODE_REQUIRED);
        assertNotNull(store.findEntry("#input-device-id"));
        assertNull(store.findEntry("#skip-button"));
        // CODE_REQUIRED gives 30 entries, with #input-device-id but without #skip-button. REGISTER
        // swaps those two and gives 25, so leaving a mode removes its entries.
        assertEquals(30, store.size());
        assertTrue(settings.isRestricted());

        settings.setAccessMode(DeviceAccessMode.REGISTER);
        assertNull(store.findEntry("#input-device-id"));
        assertNotNull(store.findEntry("#skip-button"));
        assertEquals(25, store.size());
        assertFalse(settings.isRestricted());

        // CALCULATOR leaves no style entries at all, while RESTRICTED_DEVICES, like CODE_REQUIRED,
        // makes the settings restricted.
        settings.setAccessMode(DeviceAccessMode.CALCULATOR);
        assertTrue(store.isEmpty());
        settings.setAccessMode(DeviceAccessMode.RESTRICTED_DEVICES);
        assertTrue(settings.isRestricted());
    }

    @Test
    public void anExistingEntryKeepsItsStyleUntilItsModeIsLeft() {
        AccessCodeSettings settings = new AccessCodeSettings();
        StringMap theme = new StringMap();
        theme.put("PrimaryColor", "red");
        // The buffer starts with leftover text, so the exact match below also proves that render
        // empties the buffer first.
        StringBuilder buffer = new StringBuilder("left over");
        settings.setAccessMode(DeviceAccessMode.CODE_REQUIRED);
        // #submit-button exists in REGISTER too, so the switch keeps this entry together with its
        // custom style.
        settings.getConfigStore().findEntry("#submit-button").setStyle("color: PrimaryColor;");

        settings.setAccessMode(DeviceAccessMode.REGISTER);
        settings.applyRules();
        ConfigEntry submit = settings.getConfigStore().findEntry("#submit-button");
        // The kept style "color: PrimaryColor;" renders as "#submit-button { color: red; }", so
        // the entry is enabled once applyRules has run.
        assertEquals("#submit-button { color: red; }", submit.render("en", theme, RenderMode.SINGLE_LINE, buffer));
        submit.setEnabled(false);
        assertEquals("", submit.render("en", theme, RenderMode.SINGLE_LINE, buffer));

        // Leaving REGISTER drops the entry, so returning to it makes a fresh one with its own
        // background-color style, enabled again.
        settings.setAccessMode(DeviceAccessMode.ANY_DEVICE);
        settings.setAccessMode(DeviceAccessMode.REGISTER);
        assertTrue(settings.getConfigStore().findEntry("#submit-button")
            .render("en", theme, RenderMode.SINGLE_LINE, buffer).contains("background-color: red;"));
    }

    // Access codes

    @Test
    public void generatedCodeIsFourDigitsAndKeptUntilCleared() {
        AccessCodeSettings settings = new AccessCodeSettings();
        String code = settings.getGeneratedCode();
        // The pattern accepts 1000 to 9999, four digits with no leading zero; the second read
        // returns the same code.
        assertTrue(code.matches("[1-9][0-9]{3}"));
        assertEquals(code, settings.getGeneratedCode());
        // An empty code counts as none, so the next read makes a new four-digit code.
        settings.setGeneratedCode("");
        assertTrue(settings.getGeneratedCode().matches("[1-9][0-9]{3}"));
        assertTrue(settings.hasGeneratedCode());

        assertEquals(8, settings.getCodeLength());
        assertEquals("", settings.getCalcCode());
        assertFalse(settings.hasCode());
        settings.setCode("5521");
        settings.setTitle("Library");
        assertEquals("5521", settings.getCode());
        assertEquals("Library", settings.getTitle());
        assertTrue(settings.hasCode());
    }

    // Sources

    @Test
    public void sourceIdsComeFromTypeAndCountAndTheEnabledSourceWins() {
        SourceList sources = new SourceList();
        assertEquals("", sources.getEnabledId());
        // Calling ensureDefaultSource a second time adds nothing: one ASSETS source remains, with
        // id assets1.
        sources.ensureDefaultSource();
        sources.ensureDefaultSource();
        assertEquals(1, sources.size());
        assertEquals(SourceType.ASSETS, sources.get(0).getType());
        assertEquals("assets1", sources.getEnabledId());

        // Each id is the type key followed by a count per type: the first FOLDER source is folder1
        // and the second ASSETS source is assets2.
        Source folder = sources.addSourceOfType(SourceType.FOLDER);
        assertEquals("assets2", sources.addSourceOfType(SourceType.ASSETS).getId());
        // Disabling assets1 alone leaves the answer unchanged, while enabling folder1 makes
        // folder1 the answer.
        sources.get(0).setEnabled(false);
        assertEquals("assets1", sources.getEnabledId());
        folder.setEnabled(true);
        assertEquals("folder1", sources.getEnabledId());
        assertSame(folder, sources.findSourceById("folder1"));
        assertNull(sources.findSourceById(""));
        // Sources with ids a and b count as one in a HashSet, so Source equality does not rest on
        // the id.
        assertEquals(1, new HashSet<>(Arrays.asList(new Source("a"), new Source("b"))).size());
    }

    @Test
    public void downloadAndStreamRules() {
        SourceList sources = new SourceList();
        Source fcbh = sources.addSourceOfType(SourceType.FCBH);
        Source stream = sources.addSourceOfType(SourceType.STREAM);
        // A STREAM source with the DOWNLOAD feature is still not a download source, while an FCBH
        // source with that feature is one; isDownloadable agrees for both.
        stream.getFeatures().add(SourceFeature.DOWNLOAD);
        assertFalse(sources.hasDownloadSource());
        fcbh.getFeatures().add(SourceFeature.DOWNLOAD);
        assertTrue(sources.hasDownloadSource());
        assertTrue(fcbh.isDownloadable());
        assertFalse(stream.isDownloadable());

        fcbh.getFeatures().remove(SourceFeature.DOWNLOAD);
        fcbh.getFeatures().add(SourceFeature.STREAM);
        // With STREAM on fcbh only, the check is false. It turns true once the stream source,
        // which still holds DOWNLOAD, gains STREAM too.
        assertFalse(sources.hasDownloadAndStream());
        stream.getFeatures().add(SourceFeature.STREAM);
        assertTrue(sources.hasDownloadAndStream());
        assertTrue(sources.addSourceOfType(SourceType.DOWNLOAD).isDownloadable());
        assertTrue(sources.hasDownloadSource());
    }

    // Sections and pages

    @Test
    public void largestPageIsPickedByWidthOrHeightInListOrder() {
        SectionList sections = new SectionList();
        Section section = sections.addSection("main");
        assertNull(section.getLargestPage());
        Page wide = section.addPage();
        wide.setWidth(100);
        wide.setHeight(50);
        Page tall = section.addPage();
        tall.setWidth(50);
        tall.setHeight(100);
        Page small = section.addPage();
        small.setWidth(40);
        small.setHeight(40);
        // wide (100x50) and tall (50x100) tie at 100 on their larger side, and the later one,
        // tall, is returned.
        assertSame(tall, section.getLargestPage());
        // findPage needs both width and height to match: 100x50 finds wide, while 50x50 finds
        // nothing.
        assertSame(wide, section.findPage(100, 50));
        assertNull(section.findPage(50, 50));
        assertSame(section, sections.findSection("main"));
        assertNull(sections.findSection("Main"));

        Page page = new Page("cover", 3, 4);
        page.setZoomMode(ZoomMode.PREVENT_ZOOM);
        page.getMetadata().put("k", "v");
        // reset clears the name and sets both sizes to 0, but it keeps the metadata.
        page.reset();
        assertFalse(page.hasName());
        assertEquals(0, page.getWidth() + page.getHeight());
        assertEquals("v", page.getMetadata().get("k"));
    }

    // Translations

    @Test
    public void translationsMatchLanguagesIgnoringCaseAndLookupPutsTheDefaultFirst() {
        Translations translations = new Translations();
        translations.addText("Hello", "fr", "Bonjour");
        translations.addText("Hello", "EN", "Hello");
        // Languages match ignoring case, so this updates the entry added as "EN", which keeps that
        // spelling and now holds Hi.
        translations.addText("Hello", "en", "Hi");
        translations.addText("Bye", "fr", "Au revoir");
        translations.addTranslation("fr").addText("Hello", "Salut");
        // The three translations are fr, EN and the second fr that addTranslation adds; the lookup
        // for fr still gives Bonjour.
        assertEquals(3, translations.size());
        assertEquals("Hi", translations.getTextFor("eN", "Hello"));

        NamedValueList hello = translations.lookup("Hello");
        assertEquals(2, hello.size());
        // EN comes first although fr was added first; Bye has no English text, so fr leads there.
        assertEquals("EN", hello.get(0).getName());
        assertEquals("Hi", hello.get(0).getText());
        assertEquals("Bonjour", hello.getValue("fr"));
        assertEquals("fr", translations.lookup("Bye").get(0).getName());
        assertNull(translations.lookup("Missing"));
    }

    @Test
    public void valueOrDefaultTriesNameThenDefaultThenFirstNonEmpty() {
        NamedValueList values = new NamedValueList();
        values.addEntry("blank", " ");
        values.addEntry("de", "Hallo");
        // There is no fr entry and no default entry, so the first non-empty value is used; " " is
        // skipped, which gives Hallo.
        assertEquals("Hallo", values.getValueOrDefault("fr"));
        values.addEntry(NamedValueList.DEFAULT_NAME, "Hello");
        assertEquals("Hello", values.getValueOrDefault("fr"));
        // An exact name returns its own value even when that value is blank.
        assertEquals(" ", values.getValueOrDefault("blank"));
        assertEquals("", new NamedValueList().getValueOrDefault("fr"));
    }

    @Test
    public void namedValueListsAreEqualWhateverTheirOrder() {
        NamedValueList one = new NamedValueList();
        one.addEntry("a", "1");
        one.addEntry("b", "2");
        NamedValueList two = new NamedValueList();
        two.addEntry("b", "2");
        two.addEntry("a", "1");
        // Equality ignores order; a changed value or an extra entry makes the lists unequal.
        assertEquals(one, two);
        two.addOrUpdate("a", "3");
        assertNotEquals(one, two);
        two.addOrUpdate("a", "1");
        two.addEntry("c", "1");
        assertNotEquals(one, two);
    }

    // Typed settings

    @Test
    public void typedSettingsFallBackForMissingOrBlankAndReadOnlyTrueAsTrue() {
        Preferences prefs = new Preferences();
        prefs.putString("blank", " ");
        prefs.putString("upper", "TRUE");
        prefs.putString("count", "twelve");
        prefs.setBoolean("on", true);
        // getInt falls back to the given default for a missing key and for blank text: both give
        // 5.
        assertEquals(5, prefs.getInt("missing", 5));
        assertEquals(5, prefs.getInt("blank", 5));
        assertEquals(0, prefs.getInt("missing"));
        // getBoolean falls back for blank text, and only lower-case "true" reads as true, so
        // "TRUE" gives false.
        assertTrue(prefs.getBoolean("blank", true));
        assertFalse(prefs.getBoolean("upper", true));
        assertTrue(prefs.getBoolean("on", false));
        // getString does not fall back for blank text: " " is returned rather than "x".
        assertEquals(" ", prefs.getString("blank", "x"));
        assertEquals("", prefs.getString("missing"));
        assertNull(prefs.findEntry("missing"));
        assertThrows(NumberFormatException.class, () -> prefs.getInt("count"));
    }

    // Indexed labels and qualified entries

    @Test
    public void indexedLabelsClampAndStopAtTheFirstIndexOverTheLimit() {
        IndexedLabelList labels = new IndexedLabelList();
        assertEquals(0, labels.getIndexAt(0));
        labels.addEntry(1, "a");
        labels.addEntry(3, "b");
        labels.addEntry(9, "c");
        labels.addEntry(2, "d");
        // Position 10 is past the four entries, so it is clamped to the last entry, (2, d), which
        // gives 2; position 1 is (3, b).
        assertEquals(2, labels.getIndexAt(10));
        assertEquals(3, labels.getIndexAt(1));
        assertEquals(9, labels.indexOfLabel("c"));
        assertEquals(-1, labels.indexOfLabel("z"));
        // The walk stops at 9, the first index over 5, so the 2 after it is never reached.
        assertEquals(1, labels.countIndexesBelow(5));
    }

    @Test
    public void qualifiedEntriesAreOnePerNameAndQualifier() {
        QualifiedEntryList entries = new QualifiedEntryList();
        entries.addOrUpdate("size", "q", "1");
        // A null qualifier matches only entries whose qualifier is null, so it does not find the
        // one with "q".
        assertNull(entries.findEntry("size", null));
        entries.addOrUpdate("size", null, "2");
        entries.addOrUpdate("size", null, "3");
        entries.addOrUpdate("size", "q", "4");
        // The repeated adds update entries in place, which leaves one entry per name and
        // qualifier: 2 in all.
        assertEquals(2, entries.size());
        assertNull(entries.findEntry("size", null).getQualifier());
        assertNull(entries.findEntry("size", "other"));
    }

    // Code lookups

    @Test
    public void codeLookupsGiveNullForUnknownCodes() {
        assertEquals(DeviceAccessMode.REGISTER, DeviceAccessMode.fromCode("register"));
        // Codes match case-sensitively, and null or unknown codes give null.
        assertNull(DeviceAccessMode.fromCode("Register"));
        assertNull(DeviceAccessMode.fromCode(null));
        assertEquals(SourceType.FCBH, SourceType.fromKey("fcbh"));
        assertNull(SourceType.fromKey(null));
        assertEquals(AssetScope.NONE, AssetScope.fromCode("none"));
        assertNull(AssetScope.fromCode("x"));
        assertEquals(SourceMode.SERVICE, SourceMode.fromCode("service"));
        assertNull(SourceMode.fromCode("x"));
        assertEquals(Orientation.LANDSCAPE, Orientation.fromCode("landscape"));
        assertNull(Orientation.fromCode(null));
        // ZoomMode is the only lookup where null gives a value, DEFAULT; an unknown code still
        // gives null.
        assertEquals(ZoomMode.DEFAULT, ZoomMode.fromCode(null));
        assertNull(ZoomMode.fromCode("zoom"));
        assertEquals(ZoomMode.ALLOW_ZOOM, ZoomMode.fromCode("allow"));
    }

    @Test
    public void textDirectionFallsBackToRtlForAnyCaseElseLtr() {
        // rtl in any case gives RIGHT_TO_LEFT; anything else, null included, gives LEFT_TO_RIGHT.
        assertTrue(TextDirection.fromCode("RTL").isRightToLeft());
        assertEquals(TextDirection.RIGHT_TO_LEFT, TextDirection.fromCode("Rtl"));
        assertEquals(TextDirection.LEFT_TO_RIGHT, TextDirection.fromCode("xyz"));
        assertEquals(TextDirection.LEFT_TO_RIGHT, TextDirection.fromCode(null));
        assertFalse(TextDirection.fromCode("ltr").isRightToLeft());
    }

    // Active tracks

    @Test
    public void countActiveCountsWhateverTheListFlag() {
        TrackList tracks = new TrackList();
        // The list is disabled, yet countActive still counts the two active items out of three.
        tracks.setEnabled(false);
        for (boolean active : new boolean[] {true, false, true}) {
            TrackItem track = new TrackItem();
            track.setActive(active);
            tracks.add(track);
        }
        assertEquals(2, tracks.countActive());
    }

}
