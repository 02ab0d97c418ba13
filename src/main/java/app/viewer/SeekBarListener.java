/*
 * Forwards seek bar moves to one of two viewer screens, chosen by the index of the ViewerListener
 * passed as owner. For index 0, the document viewer scrolls continuously while the user drags. For
 * any other index, the PDF viewer jumps to the page equal to the progress only when the touch is
 * released. Progress changes that did not come from the user are ignored.
 */
package app.viewer;

import android.widget.SeekBar;

import app.binding.PdfViewerBinding;

import app.pdf.overlay.PageSwitcherView;

import app.viewer2.ViewerListener;

import com.rennelio.all.ui.custom.viewer.DocumentPDFView;
import com.rennelio.all.ui.func.office.DocumentViewerAct;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import com.wxiwei.office.macro.Application;

/** Seek bar listener shared by the document viewer and the PDF viewer. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * This must be a ViewerListener. Its target must be a DocumentViewerAct for index 0 and a
     * PDFViewerAct for any other index, as the casts require.
     */
    public final SeekBarCallback owner;

    public SeekBarListener(SeekBarCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ViewerListener listener = (ViewerListener) this.owner;
        switch (listener.index) {
            case 0:
                if (!fromUser || seekBar == null) {
                    return;
                }
                // Progress becomes a fraction of the bar's maximum: progress 30 on a bar with max
                // 120 scrolls to 0.25.
                float prg = ((progress * 1.0f) / seekBar.getMax()) * 1.0f;
                DocumentViewerAct viewer = (DocumentViewerAct) listener.target;
                Application application = viewer.officeApp;
                // Scrolling is skipped while the office application has not been set on the
                // viewer.
                if (application != null) {
                    application.scrollByPercent(prg);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ViewerListener listener = (ViewerListener) this.owner;
        switch (listener.index) {
            case 0:
                return;
            default:
                // Progress is used directly as the page index, and a null bar selects page 0.
                int position = seekBar != null ? seekBar.getProgress() : 0;
                PDFViewerAct act = (PDFViewerAct) listener.target;
                PdfViewerBinding pdfViewerBinding = (PdfViewerBinding) act.getBinding();
                DocumentPDFView documentPDFView = pdfViewerBinding.pdfView;
                documentPDFView.getClass();
                try {
                    PageSwitcherView pageSwitcherView = documentPDFView.getGestureView();
                    // Without a gesture view there is nothing to switch, so the release is
                    // ignored.
                    if (pageSwitcherView == null) {
                        return;
                    }
                    pageSwitcherView.setDisplayedViewIndex(position);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
