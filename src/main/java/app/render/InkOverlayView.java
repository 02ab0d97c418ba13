/*
 * Overlay view bound to one page view, which reads its tool type from that page view's callback
 * each time getType is called.
 */
package app.render;

import android.content.Context;

import app.pdf.overlay.OverlayView;

import app.pdf.tool.ToolType;

public final class InkOverlayView extends OverlayView {

    public final PdfPageView pageView;

    public InkOverlayView(PdfPageView pageView, Context context) {
        super(context);
        this.pageView = pageView;
    }

    public PdfPageView getOwner() {
        return this.pageView;
    }

    @Override
    public ToolType getType() {
        // callback.tool is cast at every call, so the tool returned is the current one rather than
        // one fixed at construction.
        return (ToolType) this.pageView.callback.tool;
    }
}
