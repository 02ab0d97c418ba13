// Stand-in for MuPDF's com.artifex.mupdf.fitz.RectI: an integer rectangle covering a Rect.
package com.artifex.mupdf.fitz;

public class RectI {
    public int x0;
    public int y0;
    public int x1;
    public int y1;

    public RectI(int x0, int y0, int x1, int y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public RectI(Rect r) {
        this((int) Math.floor(r.x0), (int) Math.floor(r.y0), (int) Math.ceil(r.x1), (int) Math.ceil(r.y1));
    }

    @Override
    public String toString() {
        return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]";
    }
}
