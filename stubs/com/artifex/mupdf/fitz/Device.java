// Stand-in for MuPDF's com.artifex.mupdf.fitz.Device: the target a page is run into (here an Android Canvas).
package com.artifex.mupdf.fitz;

import android.graphics.Canvas;

public abstract class Device {
    protected Canvas canvas;
    protected boolean closed;

    public Canvas getCanvas() {
        return canvas;
    }

    public void close() {
        closed = true;
    }

    public void destroy() {
        close();
        canvas = null;
    }
}
