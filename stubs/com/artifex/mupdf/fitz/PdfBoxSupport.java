// Part of the MuPDF stand-in: pdfbox-android set-up and text positions of one page in MuPDF page space.
package com.artifex.mupdf.fitz;

import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

final class PdfBoxSupport {
    private PdfBoxSupport() {
    }

    static synchronized void ensureReady() {
        if (PDFBoxResourceLoader.isReady()) {
            return;
        }
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                PDFBoxResourceLoader.init(app);
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /** One character of a page: its text and its box (page space), or no box for a word/line break. */
    static final class Glyph {
        final char c;
        final Rect box;
        final int line;

        Glyph(char c, Rect box, int line) {
            this.c = c;
            this.box = box;
            this.line = line;
        }
    }

    static List<Glyph> glyphs(PDDocument doc, int pageIndex) {
        final List<Glyph> out = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                int line;

                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    for (TextPosition p : positions) {
                        float h = Math.max(p.getHeightDir(), p.getFontSizeInPt() * 0.7f);
                        Rect box = new Rect(p.getXDirAdj(), p.getYDirAdj() - h,
                                p.getXDirAdj() + p.getWidthDirAdj(), p.getYDirAdj());
                        String u = p.getUnicode();
                        if (u == null) continue;
                        for (int i = 0; i < u.length(); i++) {
                            out.add(new Glyph(u.charAt(i), box, line));
                        }
                    }
                }

                @Override
                protected void writeWordSeparator() {
                    out.add(new Glyph(' ', null, line));
                }

                @Override
                protected void writeLineSeparator() {
                    out.add(new Glyph(' ', null, line));
                    line++;
                }
            };
            stripper.setSortByPosition(true);
            stripper.setStartPage(pageIndex + 1);
            stripper.setEndPage(pageIndex + 1);
            stripper.writeText(doc, new StringWriter());
        } catch (IOException e) {
            throw new RuntimeException("cannot read text of page " + pageIndex + ": " + e.getMessage(), e);
        }
        return out;
    }
}
