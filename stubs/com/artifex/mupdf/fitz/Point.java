// Stand-in for MuPDF's com.artifex.mupdf.fitz.Point: a point in page space (origin top-left, y down).
package com.artifex.mupdf.fitz;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "[" + x + " " + y + "]";
    }
}
