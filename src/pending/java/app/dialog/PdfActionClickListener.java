/*
 * Click listener whose mode, fixed at construction, selects one of three branches. Modes 0 and 1
 * read ActionDialog.DEFAULT_VALUE, and any other mode reads the PDF viewer's DEFAULT_VALUE.
 */
package app.dialog;

import android.view.View;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

public final class PdfActionClickListener implements View.OnClickListener {

    /**
     * Never changed after construction; negative and large values take the default branch.
     */
    public final int mode;

    public PdfActionClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Every branch only reads static state; the click has no further effect.
        switch (mode) {
            case 0: {
                int value = ActionDialog.DEFAULT_VALUE;
                break;
            }
            case 1: {
                int value = ActionDialog.DEFAULT_VALUE;
                break;
            }
            default: {
                int value = PDFViewerAct.DEFAULT_VALUE;
            }
        }

    }
}
