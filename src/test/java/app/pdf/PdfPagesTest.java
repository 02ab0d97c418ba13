/*
 * Robolectric test that opens a generated three-page PDF in PdfDocumentView and exercises it from
 * page switching to saved annotations. The same core feeds a PageSwitcherView through a
 * PageAdapter, and the core is also used directly for text search and for adding a highlight. The
 * file is then saved and reopened with MuPDF to confirm that the annotation was written.
 */
package app.pdf;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Rect;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.pdf.annotation.MarkupAnnotation;
import app.pdf.overlay.PageSwitcherView;
import app.render.PageAdapter;
import app.render.PdfPageView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PdfPagesTest {
    /**
     * Three A4 pages, with the word "banana" only on page 2, so a search can tell pages apart.
     */
    private static File make(Context context) throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), "three.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 1; i <= 3; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText(); cs.setFont(PDType1Font.HELVETICA, 14); cs.newLineAtOffset(72, 700);
                    cs.showText("Page " + i + (i == 2 ? " banana" : "")); cs.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }

    @Test
    public void opensPagesSwitchesSearchesAndAnnotates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = make(context);
        PdfDocumentView core = BackgroundBlockKt.BackgroundBlock(new PdfDocumentView(), null, new DocumentSource(file.getPath()), "");
        assertNotNull(core);
        assertEquals(3, core.pageCount);

        PageSwitcherView switcher = new PageSwitcherView(context);
        switcher.setAdapter(new PageAdapter(context, core));
        // The size is ORed into the EXACTLY mode bits, which gives the same spec as
        // makeMeasureSpec for sizes this small. A layout pass is needed before the switcher shows
        // any page.
        switcher.measure(View.MeasureSpec.EXACTLY | 1080, View.MeasureSpec.EXACTLY | 1920);
        switcher.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        assertEquals(0, switcher.getDisplayedViewIndex());
        // A new displayed index takes effect on the next measure and layout, which is why both are
        // repeated.
        switcher.setDisplayedViewIndex(2);
        switcher.measure(View.MeasureSpec.EXACTLY | 1080, View.MeasureSpec.EXACTLY | 1920);
        switcher.layout(0, 0, 1080, 1920);
        assertEquals(2, switcher.getDisplayedViewIndex());
        assertTrue(switcher.getDisplayedView() instanceof PdfPageView);
        // Index 5 is past the last page (2), so the request is ignored and page 2 stays displayed.
        switcher.setDisplayedViewIndex(5);
        assertEquals(2, switcher.getDisplayedViewIndex());

        // Page indexes are 0-based, so 1 is the page with "banana".
        core.loadPage(1);
        assertEquals(1, core.getPage().search("banana").length);
        core.loadPage(0);
        assertEquals(0, core.getPage().search("banana").length);

        PDFPage page = (PDFPage) core.getDocument().loadPage(0);
        // The highlight goes on the first page through the core, which then reports that page as
        // annotated and the document as having unsaved changes.
        core.addHighlightAnnotation(page, new MarkupAnnotation(Collections.singletonList(new Rect(72, 130, 200, 142)), 2));
        assertTrue(core.hasAnnotationsOnPage(0));
        assertTrue(core.getDocument().hasUnsavedChanges());
        core.getDocument().save(file.getPath(), "");
        // The saved file is reopened through MuPDF rather than the core, which confirms the
        // highlight was written to disk.
        PDFAnnotation[] back = ((PDFPage) com.artifex.mupdf.fitz.Document.openDocument(file.getPath()).loadPage(0)).getAnnotations();
        assertEquals(1, back.length);
        assertEquals(PDFAnnotation.TYPE_HIGHLIGHT, back[0].getType());
    }
}
