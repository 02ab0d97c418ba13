/*
 * Runnable that does one of two UI actions on the document viewer. Action 0 makes the office view
 * fit its size and zoom to the fit zoom, doing nothing while officeApp is null; any other action
 * focuses the sidebar input field and asks the input method to show the soft keyboard for it.
 */
package app.viewer2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding.ViewerBinding;
import app.strings.StringDecoder;

import com.rennelio.all.ui.func.office.DocumentViewerAct;
import com.wxiwei.office.macro.Application;

public final class ViewerTask implements Runnable {
    public final int action;
    public final DocumentViewerAct viewer;

    public ViewerTask(DocumentViewerAct viewer, int action) {
        this.action = action;
        this.viewer = viewer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        final DocumentViewerAct viewer = this.viewer;
        switch (action) {
            case 0:
                Application officeApp = viewer.officeApp;
                if (officeApp != null) {
                    officeApp.setFitSize(0);
                    officeApp.setZoom(officeApp.getFitZoom(), 0, 0);
                    return;
                }
                return;
            default:
                int none = DocumentViewerAct.NONE;
                ((ViewerBinding) viewer.getBinding()).sidebar.inputField.requestFocus();
                final View view = ((ViewerBinding) viewer.getBinding()).sidebar.inputField;
                Object systemService = view.getContext().getSystemService(StringDecoder.decode(""));
                // A missing service or one of another type yields null, and the keyboard is then
                // not requested.
                final InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    // Flag 2 is InputMethodManager.SHOW_FORCED.
                    inputMethodManager.showSoftInput(view, 2);
                    return;
                }
                return;
        }
    }
}
