/*
 * Robolectric tests for the document component: a scan over real files plus rows from a provider
 * registered as MediaStore, the cursor reader that turns rows into DocumentItems, sorting, the
 * recent and starred lists built from DocumentMeta records, and importing paths. FakeMediaStore's
 * static row lists are shared by every test, so setUp empties them and registers the provider
 * again before each test. The helpers work as a set: one writes a real file with a chosen size and
 * modification time, one turns that file into a provider row, and one builds an in-memory item.
 */
package app.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import app.dialog2.OptionItem;
import app.mime.DocumentItem;
import app.mime.PaintPool;
import app.storage.DocumentFlag;
import app.storage.LongPref;
import app.support.Analytics;
import app.zenvenia.DocumentMeta;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppComponentTest {

    /** MediaStore as the scan sees it: document rows for the files query, picture rows for the images one. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates and the test code see the same
         * rows. Each row is laid out in the column order of the projection, because
         * MatrixCursor.addRow fills columns by position and throws when the length differs.
         */
        public static final List<Object[]> files = new ArrayList<>();
        public static final List<Object[]> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI with an "images" path segment gets the picture rows, and any other URI gets
            // the document rows. Selection, arguments and sort are ignored, so callers receive
            // rows in insertion order.
            for (Object[] row : uri.getPathSegments().contains("images") ? images : files) cursor.addRow(row);
            return cursor;
        }

        /**
         * Only query returns data. Type lookup gives null, and writes change nothing and report
         * zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points the Analytics facade at the test application. The other test classes set this
        // static field first in the same way.
        Analytics.mainApp = app;
        dir = new File(app.getCacheDir(), "docs");
        dir.mkdirs();
        // The lists are static and outlive each test, so rows left from an earlier test would
        // otherwise show up in this scan.
        FakeMediaStore.files.clear();
        FakeMediaStore.images.clear();
        // Registering under MediaStore.AUTHORITY sends MediaStore URIs queried through the
        // application's resolver to FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes `bytes` zero bytes and sets the modification time from seconds. For example, 1_000 s
     * is stored as 1_000_000 ms, which is the unit File.lastModified reports.
     */
    private File file(String name, long modifiedSeconds, int bytes) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(modifiedSeconds * 1000L);
        return file;
    }

    /**
     * Column order is id, name, path, date in seconds, size, MIME. The size comes from
     * file.length(), which is 0 for a path that was never written, as for gone.pdf.
     */
    private static Object[] row(long id, File file, String mime, Long modifiedSeconds) {
        return new Object[] {id, file.getName(), file.getPath(), modifiedSeconds, file.length(), mime};
    }

    /**
     * Uses the date as the id as well, with an empty MIME and a false flag, so only the name, date
     * and size vary between items.
     */
    private static DocumentItem item(String name, long date, long size) {
        return new DocumentItem(date, name, "/x/" + name, date, size, "", false);
    }

    private static List<String> names(List<DocumentItem> items) {
        List<String> names = new ArrayList<>();
        for (DocumentItem item : items) names.add(item.name);
        return names;
    }

    @Test
    public void scanListsThePhonesDocumentsWithTheirCounts() throws Exception {
        // Each run gets a new preferences file whose name carries nanoTime, so nothing stored by
        // an earlier run is read back. The SupervisorJob keeps one failed write from cancelling
        // the store's scope.
        LongPref.dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, new ArrayList<>(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                () -> new File(app.getCacheDir(), "scan-" + System.nanoTime() + ".preferences_pb"));
        ShadowEnvironment.addExternalDir("sdcard");
        // The bundled samples count as unpacked: their archive's name is hidden (DocumentScanner.scan).
        new DocumentFlag("", false).write(true);
        File pdf = file("report.pdf", 1_000, 10);
        File word = file("letter.docx", 3_000, 20);
        File photo = file("photo.jpg", 2_000, 30);
        FakeMediaStore.files.add(row(1, pdf, "application/pdf", 1_000L));
        FakeMediaStore.files.add(row(2, word, "application/msword", 3_000L));
        // gone.pdf is never created. The expected lists below leave it out, so the scan drops rows
        // whose file does not exist.
        FakeMediaStore.files.add(row(3, new File(dir, "gone.pdf"), "application/pdf", 4_000L));
        // The photo is only in the images rows, yet it appears in list 0. The scan therefore
        // merges the results of both queries.
        FakeMediaStore.images.add(row(4, photo, "image/jpeg", 2_000L));

        AppComponent component = new AppComponent();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.scan(app, cont));

        // With the MIME names hidden, MimeTypes.getFileType puts every document in bucket 6.
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        // Bucket 0 and bucket 6 each hold the three surviving files, and buckets 1 to 5 are empty.
        // Map.equals ignores the insertion order of the LinkedHashMap.
        int[] expected = {3, 0, 0, 0, 0, 0, 3};
        for (int type = 0; type < expected.length; type++) counts.put(type, expected[type]);
        assertEquals(counts, component.getCounts().getValue());
        // letter, photo, report is both name order and newest-first order (3_000, 2_000, 1_000 s),
        // so this assertion pins which files are listed, not the sort key.
        assertEquals(Arrays.asList("letter.docx", "photo.jpg", "report.pdf"), names(component.observeFiles(0).getValue()));
        // Index 1 is photo.jpg, and its date is in milliseconds: 2_000 s × 1000 = 2_000_000. That
        // also equals the file's own modification time.
        assertEquals(2_000_000L, component.observeFiles(6).getValue().get(1).date);
        assertEquals(LoadState.IDLE, component.getLoadState().getValue());
        assertEquals(AppComponent.LOADED_STATE, component.getState());
    }

    @Test
    public void cursorRowsWithoutAReadableFileAreSkippedAndGapsFilledFromTheFile() throws Exception {
        File kept = file("kept.txt", 5_000, 7);
        PaintPool source = new PaintPool(app);
        MatrixCursor cursor = new MatrixCursor(source.columns);
        // The name, date and size are null, but the path points at a real file. The reader keeps
        // the row and fills the gaps from the file: the name kept.txt, lastModified, and 7 bytes.
        cursor.addRow(new Object[] {1L, null, kept.getPath(), null, null, "text/plain"});
        // With no path there is no file to check, so this row is dropped even though its other
        // columns are set.
        cursor.addRow(new Object[] {2L, "none", null, 1L, 1L, "text/plain"});
        // The path is the docs directory. A directory is not a readable document, so the row is
        // skipped.
        cursor.addRow(new Object[] {3L, "folder", dir.getPath(), 1L, 1L, "text/plain"});
        // The path names a file that was never written, so the row is skipped.
        cursor.addRow(new Object[] {4L, "missing", new File(dir, "missing.txt").getPath(), 1L, 1L, "text/plain"});
        List<DocumentItem> read = new ArrayList<>();

        // A Kotlin (DocumentItem) -> Unit callback called from Java has to return Unit.INSTANCE
        // explicitly.
        PaintPool.readCursor(source, cursor, item -> { read.add(item); return kotlin.Unit.INSTANCE; });

        assertEquals(1, read.size());
        assertEquals("kept.txt", read.get(0).name);
        assertEquals(kept.lastModified(), read.get(0).date);
        assertEquals(7L, read.get(0).size);
        // The reader closes the cursor it was given, so callers must not reuse it afterwards.
        assertTrue(cursor.isClosed());
    }

    @Test
    public void eachSortOrderOrdersTheListsByItsKeyAndDirection() {
        AppComponent component = new AppComponent();
        DocumentItem a = item("alpha.pdf", 300, 5);
        DocumentItem b = item("Bravo.pdf", 100, 9);
        DocumentItem c = item("charlie.pdf", 200, 1);
        // The items are handed over unsorted (b, c, a), so every expected order below has to come
        // from the sort itself.
        component.updateItems(0, Arrays.asList(b, c, a));
        Map<OptionItem, List<DocumentItem>> expected = new LinkedHashMap<>();
        // Alphabetical order, ignoring case. A plain String compare would put "Bravo" before
        // "alpha".
        expected.put(OptionItem.NAME_ASC, Arrays.asList(a, b, c));
        expected.put(OptionItem.NAME_DESC, Arrays.asList(c, b, a));
        // Dates 300, 200 and 100 give a, c, b when newest comes first. Sizes 9, 5 and 1 give b, a,
        // c for SIZE_DESC.
        expected.put(OptionItem.DATE_DESC, Arrays.asList(a, c, b));
        expected.put(OptionItem.DATE_ASC, Arrays.asList(b, c, a));
        expected.put(OptionItem.SIZE_DESC, Arrays.asList(b, a, c));
        expected.put(OptionItem.SIZE_ASC, Arrays.asList(c, a, b));
        for (Map.Entry<OptionItem, List<DocumentItem>> entry : expected.entrySet()) {
            List<DocumentItem> order = entry.getValue();
            component.applySort(entry.getKey());
            assertEquals(entry.getKey().name(), order, component.observeFiles(0).getValue());
            // The comparator returns a boxed Integer. For the first two items of each expected
            // order its sign must be negative, which matches the list the component produced.
            Object result = new ItemComparator(component, entry.getKey(), 0).invoke(order.get(0), order.get(1));
            assertEquals(entry.getKey().name(), -1, Integer.signum((Integer) result));
        }
        // An item compares below a null, so with NAME_ASC any null entry ends up after the real
        // items.
        assertEquals(-1, AppComponent.compareItems(component, a, null, OptionItem.NAME_ASC));
    }

    @Test
    public void recordsGiveTheRecentAndStarredDocuments() {
        AppComponent component = new AppComponent();
        DocumentItem a = item("a.pdf", 1, 1);
        DocumentItem b = item("b.pdf", 2, 1);
        DocumentItem c = item("c.pdf", 3, 1);
        component.updateItems(0, Arrays.asList(a, b, c));
        DocumentMeta recentA = new DocumentMeta("a.pdf", a.path, 10L, null, null, true);
        DocumentMeta recentC = new DocumentMeta("c.pdf", c.path, 30L, 4, true, true);
        DocumentMeta starredB = new DocumentMeta("b.pdf", b.path, null, null, true, false);
        DocumentMeta stale = new DocumentMeta("old.pdf", "/x/old.pdf", 50L, null, true, true);

        // stale points at /x/old.pdf, which matches no listed item. Although its flags are set, it
        // appears in neither list below.
        component.showDocuments(Arrays.asList(recentA, recentC, starredB, stale));

        // Of the two matched records with a third value, c (30) comes before a (10). starredB has
        // null there and is left out of the recent list.
        assertEquals(Arrays.asList(c, a), component.getRecentFiles().getValue());
        assertEquals(Arrays.asList(c, b), component.getFavoriteFiles().getValue());
        // The component attaches the matching record itself to the item, not a copy.
        assertSame(recentC, c.meta);
        // The fourth record value, 4, comes back as the item's last-read page index.
        assertEquals(Integer.valueOf(4), c.getLastRead().getPageIndex());
    }

    @Test
    public void importedPathsAddOnlyNewFiles() throws Exception {
        AppComponent component = new AppComponent();
        File first = file("one.txt", 1_000, 1);
        component.importPaths(5, Arrays.asList(first.getPath()));

        // This batch holds a path that is already listed, a directory and a path that does not
        // exist. None of them is added, so the list stays at one file.
        component.importPaths(5, Arrays.asList(first.getPath(), dir.getPath(), new File(dir, "nothing.txt").getPath()));

        assertEquals(Arrays.asList(first.getPath()), pathsOf(component.getFiles(5)));
        // The import also updates the bucket 0 count, which ends at 1 and not 2.
        assertEquals(Integer.valueOf(1), component.getCounts().getValue().get(0));
    }

    private static List<String> pathsOf(List<DocumentItem> items) {
        List<String> paths = new ArrayList<>();
        for (DocumentItem item : items) paths.add(item.path);
        return paths;
    }
}
