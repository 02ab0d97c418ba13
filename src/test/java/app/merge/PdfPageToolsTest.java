/*
 * Robolectric tests for PdfPageTools.merge and extract on real PDFs built with PDFBox in the cache
 * directory. Each generated page carries the text "<label> page <n>", so the tests can check which
 * source page ended up where by reading the text back. The tests cover list order in a merge,
 * opening a locked source with the password stored on its item, failure with a wrong password, and
 * extracting chosen pages with range checks.
 */
package app.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.mime.DocumentItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PdfPageToolsTest {
    private Context context;
    private File dir;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // PDFBox on Android has to be initialised with a context before documents are created or
        // loaded, so this runs before every test.
        PDFBoxResourceLoader.init(context);
        dir = context.getCacheDir();
    }

    /**
     * Writes an A4 PDF with `pages` pages of text. If a password is given, it becomes both the
     * owner and the user password. The item's flag is true only when the file is locked, and the
     * password is stored on the item, where the tools read it.
     */
    private DocumentItem pdf(String name, String label, int pages, String password) throws Exception {
        File file = new File(dir, name + ".pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 14);
                    cs.newLineAtOffset(72, 700);
                    cs.showText(label + " page " + i);
                    cs.endText();
                }
            }
            if (password != null) {
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            doc.save(file);
        }
        DocumentItem item = new DocumentItem(0, file.getName(), file.getPath(), file.lastModified(), file.length(), "application/pdf", password != null);
        item.password = password;
        return item;
    }

    /**
     * Reads the text of one 1-based page. The test files carry one line per page, so the trimmed
     * text is just that line.
     */
    private static String pageText(String path, int page) throws Exception {
        try (PDDocument doc = PDDocument.load(new File(path))) {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(page);
            stripper.setEndPage(page);
            return stripper.getText(doc).trim();
        }
    }

    private static int pageCount(String path) throws Exception {
        try (PDDocument doc = PDDocument.load(new File(path))) {
            return doc.getNumberOfPages();
        }
    }

    @Test
    public void mergeKeepsTheListOrder() throws Exception {
        DocumentItem first = pdf("first", "alpha", 2, null);
        DocumentItem second = pdf("second", "beta", 3, null);
        String out = new File(dir, "merged.pdf").getPath();

        // second (3 pages) comes before first (2 pages), so the output has 5 pages, beta 1 to 3
        // followed by alpha 1 to 2.
        int pages = PdfPageTools.INSTANCE.merge(context, Arrays.asList(second, first), out);

        assertEquals(5, pages);
        assertEquals(5, pageCount(out));
        assertEquals("beta page 1", pageText(out, 1));
        assertEquals("beta page 3", pageText(out, 3));
        assertEquals("alpha page 1", pageText(out, 4));
    }

    @Test
    public void mergeOpensALockedFileWithItsPasswordAndWritesAnOpenFile() throws Exception {
        DocumentItem locked = pdf("locked", "secret", 2, "pw");
        DocumentItem open = pdf("open", "plain", 1, null);
        String out = new File(dir, "merged-locked.pdf").getPath();

        PdfPageTools.INSTANCE.merge(context, Arrays.asList(open, locked), out);

        // The output's page 3 is the locked file's page 2, after the single open page and the
        // locked page 1. pageText loads it without a password, so the merged file is written
        // unencrypted.
        assertEquals("secret page 2", pageText(out, 3));
    }

    @Test
    public void mergeWithAWrongPasswordFails() throws Exception {
        DocumentItem locked = pdf("locked2", "secret", 1, "pw");
        // A password other than the one the file was protected with.
        locked.password = "nope";
        String out = new File(dir, "never.pdf").getPath();

        assertThrows(Exception.class, () -> PdfPageTools.INSTANCE.merge(context, Collections.singletonList(locked), out));
        // A failed merge leaves no output file behind.
        assertTrue(!new File(out).exists());
    }

    @Test
    public void extractKeepsOnlyTheChosenPagesInPageOrder() throws Exception {
        DocumentItem source = pdf("three", "gamma", 3, null);
        String out = new File(dir, "split.pdf").getPath();

        // Indexes are 0-based and come back in document order, not list order: [2, 0] gives pages
        // 1 and 3, in that order.
        int pages = PdfPageTools.INSTANCE.extract(context, source, Arrays.asList(2, 0), out);

        assertEquals(2, pages);
        assertEquals("gamma page 1", pageText(out, 1));
        assertEquals("gamma page 3", pageText(out, 2));
    }

    @Test
    public void extractRefusesNoPageAndPagesOutOfRange() throws Exception {
        DocumentItem source = pdf("three2", "delta", 3, null);
        String out = new File(dir, "split2.pdf").getPath();

        // An empty selection is rejected instead of producing an empty PDF.
        assertThrows(IllegalArgumentException.class,
                () -> PdfPageTools.INSTANCE.extract(context, source, Collections.emptyList(), out));
        // Index 3 is past the last page of a three-page file (valid indexes are 0 to 2).
        assertThrows(IllegalArgumentException.class,
                () -> PdfPageTools.INSTANCE.extract(context, source, Collections.singletonList(3), out));
    }
}
