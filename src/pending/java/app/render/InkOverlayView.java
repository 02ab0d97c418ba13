package app.render;

import android.content.Context;

import app.pdf.overlay.OverlayView;

import tools.ToolType;

public final class InkOverlayView extends OverlayView {

    public final PageView pageView;

    public InkOverlayView(PageView pageView, Context context) {
        super(context);
        this.pageView = pageView;
    }

    @Override
    public ToolType getType() {
        return (ToolType) this.pageView.callback.tool;
    }
}
