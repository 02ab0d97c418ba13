// Stand-in for MuPDF's com.artifex.mupdf.fitz.Document: opens a PDF with pdfbox-android (password, pages).
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Document {
    protected final byte[] data;
    protected PDDocument pdf;
    protected boolean needsPassword;

    protected Document(byte[] data) {
        PdfBoxSupport.ensureReady();
        this.data = data;
        try {
            pdf = PDDocument.load(data);
        } catch (InvalidPasswordException e) {
            needsPassword = true;
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + e.getMessage(), e);
        }
    }

    public static Document openDocument(String filename) {
        try {
            // Every file opens as a PDF here; MuPDF picks its handler by the document's type.
            return new PDFDocument(Files.readAllBytes(new File(filename).toPath()));
        } catch (IOException e) {
            throw new RuntimeException("cannot open " + filename + ": " + e.getMessage(), e);
        }
    }

    public static Document openDocument(byte[] buffer, String magic) {
        // magic is ignored here; MuPDF uses it as a MIME type or extension to pick the handler.
        return new PDFDocument(buffer);
    }

    public boolean needsPassword() {
        return needsPassword;
    }

    public boolean authenticatePassword(String password) {
        if (!needsPassword) {
            return true;
        }
        if (password == null) {
            return false;
        }
        try {
            PDDocument opened = PDDocument.load(data, password);
            if (pdf != null) {
                pdf.close();
            }
            pdf = opened;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int countPages() {
        return requireOpen().getNumberOfPages();
    }

    public Page loadPage(int number) {
        PDDocument doc = requireOpen();
        if (number < 0 || number >= doc.getNumberOfPages()) {
            throw new IllegalArgumentException("invalid page number: " + number);
        }
        return new PDFPage((PDFDocument) this, number);
    }

    public PDDocument getPdfBoxDocument() {
        return requireOpen();
    }

    protected PDDocument requireOpen() {
        if (pdf == null) {
            throw new IllegalStateException("document not authenticated");
        }
        return pdf;
    }

    public void destroy() {
        if (pdf != null) {
            try {
                pdf.close();
            } catch (IOException ignored) {
            }
            pdf = null;
        }
    }
}
