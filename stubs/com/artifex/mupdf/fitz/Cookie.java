// Stand-in for MuPDF's com.artifex.mupdf.fitz.Cookie: lets a caller abort a page run.
package com.artifex.mupdf.fitz;

public class Cookie {
    private volatile boolean aborted;

    public void abort() {
        aborted = true;
    }

    public boolean isAborted() {
        return aborted;
    }
}
