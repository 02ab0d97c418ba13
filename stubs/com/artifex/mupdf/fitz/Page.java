// Stand-in for MuPDF's com.artifex.mupdf.fitz.Page: bounds, text search and drawing of one page through pdfbox-android.
package com.artifex.mupdf.fitz;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class Page {
    final PDFDocument doc;
    final int number;
    private boolean destroyed;

    Page(PDFDocument doc, int number) {
        this.doc = doc;
        this.number = number;
    }

    PDPage pdPage() {
        if (destroyed) {
            throw new IllegalStateException("page destroyed");
        }
        return doc.getPdfBoxDocument().getPage(number);
    }

    PDRectangle crop() {
        return pdPage().getCropBox();
    }

    float[] toPdf(float x, float y) {
        PDRectangle c = crop();
        return new float[]{x + c.getLowerLeftX(), c.getUpperRightY() - y};
    }

    Point fromPdf(float x, float y) {
        PDRectangle c = crop();
        return new Point(x - c.getLowerLeftX(), c.getUpperRightY() - y);
    }

    public Rect getBounds() {
        PDRectangle c = crop();
        int rotation = ((pdPage().getRotation() % 360) + 360) % 360;
        if (rotation == 90 || rotation == 270) {
            return new Rect(0, 0, c.getHeight(), c.getWidth());
        }
        return new Rect(0, 0, c.getWidth(), c.getHeight());
    }

    /** Every hit of needle (case and spacing ignored), each hit as the quads of its lines. */
    public Quad[][] search(String needle) {
        List<Quad[]> hits = new ArrayList<>();
        String wanted = needle == null ? "" : needle.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
        if (wanted.isEmpty()) {
            return new Quad[0][];
        }
        List<PdfBoxSupport.Glyph> glyphs = PdfBoxSupport.glyphs(doc.getPdfBoxDocument(), number);
        StringBuilder text = new StringBuilder();
        for (PdfBoxSupport.Glyph g : glyphs) {
            text.append(Character.isWhitespace(g.c) ? ' ' : Character.toLowerCase(g.c));
        }
        int from = 0;
        while (true) {
            int at = text.indexOf(wanted, from);
            if (at < 0) break;
            List<Quad> quads = new ArrayList<>();
            Rect lineBox = null;
            int line = -1;
            for (int i = at; i < at + wanted.length(); i++) {
                PdfBoxSupport.Glyph g = glyphs.get(i);
                if (g.box == null) continue;
                if (lineBox != null && g.line != line) {
                    quads.add(new Quad(lineBox));
                    lineBox = null;
                }
                line = g.line;
                if (lineBox == null) lineBox = new Rect(g.box);
                else lineBox.union(g.box);
            }
            if (lineBox != null) quads.add(new Quad(lineBox));
            if (!quads.isEmpty()) hits.add(quads.toArray(new Quad[0]));
            from = at + wanted.length();
        }
        return hits.toArray(new Quad[0][]);
    }

    public StructuredText toStructuredText() {
        return new StructuredText(PdfBoxSupport.glyphs(doc.getPdfBoxDocument(), number));
    }

    public void run(Device dev, Matrix ctm, Cookie cookie) {
        runPageContents(dev, ctm, cookie);
        runPageAnnots(dev, ctm, cookie);
        runPageWidgets(dev, ctm, cookie);
    }

    /** The page's own content, without annotations, drawn by pdfbox-android's renderer (plain where it cannot draw). */
    public void runPageContents(Device dev, Matrix ctm, Cookie cookie) {
        Canvas canvas = dev.getCanvas();
        // The cookie is checked only before drawing starts; MuPDF also stops on an abort made
        // while the page is being drawn.
        if (canvas == null || (cookie != null && cookie.isAborted())) return;
        PDFRenderer renderer = new PDFRenderer(doc.getPdfBoxDocument());
        renderer.setAnnotationsFilter(annotation -> false);
        int saved = canvas.save();
        try {
            // Only ctm's scale (a, d) and offset (e, f) are used here and its b and c terms are
            // dropped, so a rotating or skewing matrix draws differently than in MuPDF.
            canvas.translate(ctm.e, ctm.f);
            Paint paper = new Paint();
            paper.setColor(Color.WHITE);
            renderer.renderPageToGraphics(number, paper, canvas, ctm.a, ctm.d);
        } catch (IOException | RuntimeException e) {
            // the page stays plain where the renderer cannot draw it
        } finally {
            canvas.restoreToCount(saved);
        }
    }

    public abstract void runPageAnnots(Device dev, Matrix ctm, Cookie cookie);

    public abstract void runPageWidgets(Device dev, Matrix ctm, Cookie cookie);

    public void destroy() {
        destroyed = true;
    }
}
