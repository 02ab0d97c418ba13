// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFPage: a page's annotations through pdfbox-android.
package com.artifex.mupdf.fitz;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFPage extends Page {

    PDFPage(PDFDocument doc, int number) {
        super(doc, number);
    }

    private List<PDAnnotation> pdAnnotations() {
        try {
            return pdPage().getAnnotations();
        } catch (IOException e) {
            throw new RuntimeException("cannot read annotations: " + e.getMessage(), e);
        }
    }

    public PDFAnnotation[] getAnnotations() {
        List<PDAnnotation> list = pdAnnotations();
        PDFAnnotation[] out = new PDFAnnotation[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = new PDFAnnotation(this, list.get(i));
        return out;
    }

    public PDFAnnotation createAnnotation(int type) {
        PDAnnotation annot;
        String subtype = type >= 0 && type < PDFAnnotation.SUBTYPES.length ? PDFAnnotation.SUBTYPES[type] : null;
        if (type >= PDFAnnotation.TYPE_HIGHLIGHT && type <= PDFAnnotation.TYPE_STRIKE_OUT) {
            annot = new PDAnnotationTextMarkup(subtype);
        } else if (subtype != null) {
            PDAnnotationMarkup markup = new PDAnnotationMarkup();
            markup.getCOSObject().setName(com.tom_roush.pdfbox.cos.COSName.SUBTYPE, subtype);
            annot = markup;
        } else {
            throw new IllegalArgumentException("unknown annotation type " + type);
        }
        annot.setPrinted(true);
        annot.setPage(pdPage());
        // Only the print flag and date are set here, and no appearance stream is built; MuPDF also
        // gives a new annotation defaults such as a color.
        annot.setModifiedDate(java.util.Calendar.getInstance()); // MuPDF dates a new annotation
        List<PDAnnotation> list = new ArrayList<>(pdAnnotations());
        list.add(annot);
        pdPage().setAnnotations(list);
        doc.markChanged();
        return new PDFAnnotation(this, annot);
    }

    public void deleteAnnotation(PDFAnnotation annotation) {
        List<PDAnnotation> list = new ArrayList<>(pdAnnotations());
        boolean removed = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getCOSObject() == annotation.annot.getCOSObject()) {
                list.remove(i);
                removed = true;
            }
        }
        if (removed) {
            pdPage().setAnnotations(list);
            doc.markChanged();
        }
    }

    /** Draws the visible mark-up (highlight, underline, strike-out, squiggly) and ink annotations. */
    @Override
    public void runPageAnnots(Device dev, Matrix ctm, Cookie cookie) {
        Canvas canvas = dev.getCanvas();
        if (canvas == null) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only ink and text mark-up annotations are drawn, and they are drawn from their color,
        // border, ink list and quads; MuPDF draws each visible annotation's appearance stream.
        for (PDFAnnotation a : getAnnotations()) {
            if (cookie != null && cookie.isAborted()) return;
            if ((a.getFlags() & (PDFAnnotation.IS_HIDDEN | PDFAnnotation.IS_INVISIBLE)) != 0) continue;
            float[] c = a.getColor();
            int rgb = c != null && c.length >= 3
                    ? Color.rgb((int) (c[0] * 255), (int) (c[1] * 255), (int) (c[2] * 255)) : Color.BLACK;
            int type = a.getType();
            if (type == PDFAnnotation.TYPE_INK) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(rgb);
                paint.setStrokeWidth(a.getBorder() * ctm.a);
                for (Point[] stroke : a.getInkList()) {
                    Path path = new Path();
                    for (int i = 0; i < stroke.length; i++) {
                        float x = stroke[i].x * ctm.a + ctm.e;
                        float y = stroke[i].y * ctm.d + ctm.f;
                        if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                    }
                    if (stroke.length == 1) path.lineTo(stroke[0].x * ctm.a + ctm.e + 0.1f, stroke[0].y * ctm.d + ctm.f);
                    canvas.drawPath(path, paint);
                }
            } else if (type >= PDFAnnotation.TYPE_HIGHLIGHT && type <= PDFAnnotation.TYPE_STRIKE_OUT) {
                for (Quad q : a.getQuadPoints()) {
                    Rect r = q.toRect();
                    float x0 = r.x0 * ctm.a + ctm.e, x1 = r.x1 * ctm.a + ctm.e;
                    float y0 = r.y0 * ctm.d + ctm.f, y1 = r.y1 * ctm.d + ctm.f;
                    if (type == PDFAnnotation.TYPE_HIGHLIGHT) {
                        paint.setStyle(Paint.Style.FILL);
                        // The fixed alpha of 110 stands in for the annotation's own opacity, which
                        // MuPDF uses.
                        paint.setColor(Color.argb(110, Color.red(rgb), Color.green(rgb), Color.blue(rgb)));
                        canvas.drawRect(x0, y0, x1, y1, paint);
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(rgb);
                        paint.setStrokeWidth(Math.max(1f, (y1 - y0) / 14f));
                        // Squiggly annotations fall into this underline branch, so they get a
                        // straight line, not MuPDF's wavy one.
                        float y = type == PDFAnnotation.TYPE_STRIKE_OUT ? (y0 + y1) / 2 : y1 - paint.getStrokeWidth();
                        canvas.drawLine(x0, y, x1, y, paint);
                    }
                }
            }
        }
    }

    /** Form fields are drawn as their outlines. */
    @Override
    public void runPageWidgets(Device dev, Matrix ctm, Cookie cookie) {
        Canvas canvas = dev.getCanvas();
        if (canvas == null) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        // Widgets get a gray outline only, so field values and check marks do not show, unlike
        // MuPDF, which draws their appearance streams.
        for (PDAnnotation annot : pdAnnotations()) {
            if (!(annot instanceof PDAnnotationWidget) || annot.isHidden()) continue;
            Rect r = new PDFAnnotation(this, annot).getBounds();
            canvas.drawRect(r.x0 * ctm.a + ctm.e, r.y0 * ctm.d + ctm.f, r.x1 * ctm.a + ctm.e, r.y1 * ctm.d + ctm.f, paint);
        }
    }
}
