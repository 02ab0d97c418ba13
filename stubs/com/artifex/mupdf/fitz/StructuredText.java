// Stand-in for MuPDF's com.artifex.mupdf.fitz.StructuredText: a page's text as blocks of lines of characters.
package com.artifex.mupdf.fitz;

import java.util.ArrayList;
import java.util.List;

public class StructuredText {
    private final TextBlock[] blocks;

    StructuredText(List<PdfBoxSupport.Glyph> glyphs) {
        List<TextLine> lines = new ArrayList<>();
        List<TextChar> chars = new ArrayList<>();
        int line = -1;
        for (PdfBoxSupport.Glyph g : glyphs) {
            // Boxless break glyphs are dropped, so lines lack the spaces MuPDF adds between words.
            if (g.box == null) continue;
            if (g.line != line && !chars.isEmpty()) {
                lines.add(new TextLine(chars.toArray(new TextChar[0])));
                chars.clear();
            }
            line = g.line;
            chars.add(new TextChar(g.c, new Quad(g.box)));
        }
        if (!chars.isEmpty()) {
            lines.add(new TextLine(chars.toArray(new TextChar[0])));
        }
        // Every line lands in one block, while MuPDF splits a page into several blocks.
        blocks = lines.isEmpty() ? new TextBlock[0] : new TextBlock[]{new TextBlock(lines.toArray(new TextLine[0]))};
    }

    public TextBlock[] getBlocks() {
        return blocks;
    }

    public static class TextBlock {
        public final TextLine[] lines;
        public final Rect bbox = new Rect();

        TextBlock(TextLine[] lines) {
            this.lines = lines;
            for (TextLine l : lines) bbox.union(l.bbox);
        }
    }

    public static class TextLine {
        public final TextChar[] chars;
        public final Rect bbox = new Rect();

        TextLine(TextChar[] chars) {
            this.chars = chars;
            for (TextChar c : chars) bbox.union(c.quad.toRect());
        }
    }

    public static class TextChar {
        public final int c;
        public final Quad quad;

        TextChar(int c, Quad quad) {
            this.c = c;
            this.quad = quad;
        }
    }
}
