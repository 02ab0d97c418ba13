// Stand-in for MuPDF's com.artifex.mupdf.fitz.Rect: a rectangle in page space (origin top-left, y down).
package com.artifex.mupdf.fitz;

public class Rect {
    public float x0;
    public float y0;
    public float x1;
    public float y1;

    public Rect() {
    }

    public Rect(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public Rect(Rect r) {
        this(r.x0, r.y0, r.x1, r.y1);
    }

    public boolean isEmpty() {
        return x0 >= x1 || y0 >= y1;
    }

    public Rect transform(Matrix tm) {
        float[] xs = new float[4];
        float[] ys = new float[4];
        float[][] corners = {{x0, y0}, {x1, y0}, {x0, y1}, {x1, y1}};
        for (int i = 0; i < 4; i++) {
            xs[i] = corners[i][0] * tm.a + corners[i][1] * tm.c + tm.e;
            ys[i] = corners[i][0] * tm.b + corners[i][1] * tm.d + tm.f;
        }
        x0 = Math.min(Math.min(xs[0], xs[1]), Math.min(xs[2], xs[3]));
        x1 = Math.max(Math.max(xs[0], xs[1]), Math.max(xs[2], xs[3]));
        y0 = Math.min(Math.min(ys[0], ys[1]), Math.min(ys[2], ys[3]));
        y1 = Math.max(Math.max(ys[0], ys[1]), Math.max(ys[2], ys[3]));
        return this;
    }

    public void union(Rect r) {
        if (isEmpty()) {
            x0 = r.x0; y0 = r.y0; x1 = r.x1; y1 = r.y1;
        } else if (!r.isEmpty()) {
            x0 = Math.min(x0, r.x0); y0 = Math.min(y0, r.y0);
            x1 = Math.max(x1, r.x1); y1 = Math.max(y1, r.y1);
        }
    }

    @Override
    public String toString() {
        return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]";
    }
}
