// Stand-in for MuPDF's com.artifex.mupdf.fitz.android.AndroidDrawDevice: draws into a Bitmap whose top-left sits at (xOrigin, yOrigin) of the scaled page, on white or over what the bitmap holds.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.artifex.mupdf.fitz.Device;

public final class AndroidDrawDevice extends Device {
    public final Bitmap bitmap;

    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin, boolean paintBackground) {
        this.bitmap = bitmap;
        Canvas c = new Canvas(bitmap);
        if (paintBackground) {
            c.drawColor(Color.WHITE);
        }
        c.translate(-xOrigin, -yOrigin);
        this.canvas = c;
    }

    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin) {
        this(bitmap, xOrigin, yOrigin, true);
    }
}
