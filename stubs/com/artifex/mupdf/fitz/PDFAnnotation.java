// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFAnnotation over a pdfbox-android annotation (coordinates in MuPDF page space).
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSFloat;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import com.tom_roush.pdfbox.util.DateConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PDFAnnotation {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LINK = 1;
    public static final int TYPE_FREE_TEXT = 2;
    public static final int TYPE_LINE = 3;
    public static final int TYPE_SQUARE = 4;
    public static final int TYPE_CIRCLE = 5;
    public static final int TYPE_POLYGON = 6;
    public static final int TYPE_POLY_LINE = 7;
    public static final int TYPE_HIGHLIGHT = 8;
    public static final int TYPE_UNDERLINE = 9;
    public static final int TYPE_SQUIGGLY = 10;
    public static final int TYPE_STRIKE_OUT = 11;
    public static final int TYPE_REDACT = 12;
    public static final int TYPE_STAMP = 13;
    public static final int TYPE_CARET = 14;
    public static final int TYPE_INK = 15;
    public static final int TYPE_POPUP = 16;
    public static final int TYPE_FILE_ATTACHMENT = 17;
    public static final int TYPE_WIDGET = 21;
    public static final int TYPE_UNKNOWN = -1;

    public static final int IS_INVISIBLE = 1;
    public static final int IS_HIDDEN = 2;
    public static final int IS_PRINT = 4;

    static final String[] SUBTYPES = {
            "Text", "Link", "FreeText", "Line", "Square", "Circle", "Polygon", "PolyLine",
            "Highlight", "Underline", "Squiggly", "StrikeOut", "Redact", "Stamp", "Caret", "Ink",
            "Popup", "FileAttachment", "Sound", "Movie", "RichMedia", "Widget"
    };

    final PDFPage page;
    final PDAnnotation annot;

    PDFAnnotation(PDFPage page, PDAnnotation annot) {
        this.page = page;
        this.annot = annot;
    }

    private COSDictionary dict() {
        return annot.getCOSObject();
    }

    private void changed() {
        page.doc.markChanged();
    }

    public int getType() {
        String subtype = annot.getSubtype();
        for (int i = 0; i < SUBTYPES.length; i++) {
            if (SUBTYPES[i].equals(subtype)) return i;
        }
        return TYPE_UNKNOWN;
    }

    public String getAuthor() {
        return dict().getString(COSName.T);
    }

    public void setAuthor(String author) {
        dict().setString(COSName.T, author);
        changed();
    }

    /** The annotation's modification date (its /M entry); the epoch when it has none, as MuPDF answers. */
    public Date getModificationDate() {
        String m = annot.getModifiedDate();
        Calendar c = m != null ? DateConverter.toCalendar(m) : null;
        return c != null ? c.getTime() : new Date(0);
    }

    public int getFlags() {
        return annot.getAnnotationFlags();
    }

    public void setFlags(int flags) {
        annot.setAnnotationFlags(flags);
        changed();
    }

    public float getBorder() {
        PDBorderStyleDictionary bs = borderStyle();
        return bs != null ? bs.getWidth() : 1f;
    }

    private PDBorderStyleDictionary borderStyle() {
        COSDictionary bs = (COSDictionary) dict().getDictionaryObject(COSName.BS);
        return bs != null ? new PDBorderStyleDictionary(bs) : null;
    }

    public void setBorder(float width) {
        PDBorderStyleDictionary bs = borderStyle();
        if (bs == null) {
            bs = new PDBorderStyleDictionary();
            dict().setItem(COSName.BS, bs);
        }
        bs.setWidth(width);
        changed();
    }

    public float[] getColor() {
        PDColor color = annot.getColor();
        return color != null ? color.getComponents() : null;
    }

    public void setColor(float[] color) {
        // The components are always read as RGB here, while MuPDF takes 0, 1, 3 or 4 of them as
        // none, gray, RGB or CMYK.
        annot.setColor(new PDColor(color, PDDeviceRGB.INSTANCE));
        changed();
    }

    public Quad[] getQuadPoints() {
        COSArray arr = (COSArray) dict().getDictionaryObject(COSName.QUADPOINTS);
        if (arr == null) return new Quad[0];
        float[] v = arr.toFloatArray();
        Quad[] out = new Quad[v.length / 8];
        for (int i = 0; i < out.length; i++) {
            int k = i * 8;
            Point ul = page.fromPdf(v[k], v[k + 1]);
            Point ur = page.fromPdf(v[k + 2], v[k + 3]);
            Point ll = page.fromPdf(v[k + 4], v[k + 5]);
            Point lr = page.fromPdf(v[k + 6], v[k + 7]);
            out[i] = new Quad(ul.x, ul.y, ur.x, ur.y, ll.x, ll.y, lr.x, lr.y);
        }
        return out;
    }

    public void setQuadPoints(Quad[] quads) {
        List<Float> values = new ArrayList<>();
        Rect bounds = new Rect();
        for (Quad q : quads) {
            if (q == null) continue;
            float[][] corners = {{q.ul_x, q.ul_y}, {q.ur_x, q.ur_y}, {q.ll_x, q.ll_y}, {q.lr_x, q.lr_y}};
            for (float[] c : corners) {
                float[] p = page.toPdf(c[0], c[1]);
                values.add(p[0]);
                values.add(p[1]);
            }
            bounds.union(q.toRect());
        }
        float[] arr = new float[values.size()];
        for (int i = 0; i < arr.length; i++) arr[i] = values.get(i);
        COSArray cos = new COSArray();
        cos.setFloatArray(arr);
        dict().setItem(COSName.QUADPOINTS, cos);
        setBounds(bounds);
    }

    public Point[][] getInkList() {
        COSArray lists = (COSArray) dict().getDictionaryObject(COSName.INKLIST);
        if (lists == null) return new Point[0][];
        Point[][] out = new Point[lists.size()][];
        for (int i = 0; i < lists.size(); i++) {
            float[] v = ((COSArray) lists.getObject(i)).toFloatArray();
            out[i] = new Point[v.length / 2];
            for (int k = 0; k < out[i].length; k++) out[i][k] = page.fromPdf(v[2 * k], v[2 * k + 1]);
        }
        return out;
    }

    public void addInkList(Point[] stroke) {
        COSArray lists = (COSArray) dict().getDictionaryObject(COSName.INKLIST);
        if (lists == null) {
            lists = new COSArray();
            dict().setItem(COSName.INKLIST, lists);
        }
        COSArray path = new COSArray();
        Rect bounds = getBounds();
        for (Point p : stroke) {
            if (p == null) continue;
            float[] v = page.toPdf(p.x, p.y);
            path.add(new COSFloat(v[0]));
            path.add(new COSFloat(v[1]));
            bounds.union(new Rect(p.x, p.y, p.x + 0.01f, p.y + 0.01f));
        }
        lists.add(path);
        float pad = getBorder();
        setBounds(new Rect(bounds.x0 - pad, bounds.y0 - pad, bounds.x1 + pad, bounds.y1 + pad));
    }

    public Rect getBounds() {
        PDRectangle r = annot.getRectangle();
        if (r == null) return new Rect();
        Point a = page.fromPdf(r.getLowerLeftX(), r.getUpperRightY());
        Point b = page.fromPdf(r.getUpperRightX(), r.getLowerLeftY());
        return new Rect(a.x, a.y, b.x, b.y);
    }

    public void setBounds(Rect r) {
        float[] a = page.toPdf(r.x0, r.y1);
        float[] b = page.toPdf(r.x1, r.y0);
        annot.setRectangle(new PDRectangle(a[0], a[1], b[0] - a[0], b[1] - a[1]));
        changed();
    }

    /** Rebuilds the annotation's appearance stream so other readers draw it too. */
    public boolean update() {
        try {
            annot.constructAppearances(page.doc.getPdfBoxDocument());
        } catch (RuntimeException e) {
            return false;
        }
        changed();
        // True whenever the rebuild succeeds, even when nothing changed; MuPDF's update answers
        // whether the annotation changed.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PDFAnnotation && ((PDFAnnotation) o).annot.getCOSObject() == annot.getCOSObject();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(annot.getCOSObject());
    }
}
