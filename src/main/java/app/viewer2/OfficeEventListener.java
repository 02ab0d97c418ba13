/*
 * Receives page-drawing, touch and search callbacks from the office document engine and reflects
 * them in the DocumentViewerAct's layout and view model. Page updates drive the page label, its
 * icon and, for two file types, a scroll bar whose position follows reading progress; one touch
 * event type toggles the controls' visibility; a failed search in either direction shows the same
 * not-found toast.
 */
package app.viewer2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.ViewerBinding;
import app.files.util.AppHelpers;
import app.mime.DocumentItem;

import com.rennelio.all.R;
import com.rennelio.all.ui.custom.scroll.DocumentRollBar;
import com.rennelio.all.ui.func.office.DocumentViewerAct;
import com.wxiwei.office.addone.IOfficeListener;
import com.wxiwei.office.macro.TouchEventListener;

public final class OfficeEventListener implements TouchEventListener, IOfficeListener {
    public final DocumentViewerAct viewer;

    public OfficeEventListener(DocumentViewerAct documentViewerAct) {
        this.viewer = documentViewerAct;
    }

    @Override // com.wxiwei.office.addone.IOfficeListener
    public void onDrawPageCount(int currentPage, int pageCount, float progress) {
        int none = DocumentViewerAct.NONE;
        DocumentViewerAct viewer = this.viewer;
        viewer.getClass();
        // 0 is View.VISIBLE and 8 is View.GONE, so a single-page document hides the page label and
        // icon and they take no layout space.
        int visibility = pageCount >= 2 ? 0 : 8;
        ((ViewerBinding) viewer.getBinding()).pageText.setVisibility(visibility);
        ((ViewerBinding) viewer.getBinding()).imageIcon.setVisibility(visibility);
        DocumentItem item = (DocumentItem) viewer.getViewModel().documentState.getValue();
        // A missing document state gives a null type, which matches neither check, so the scroll
        // bar is left unchanged.
        Integer type = item != null ? item.getFileType() : null;
        // The bar maximum is forced to 9999 and the progress fraction is scaled by it, so progress
        // 0.5 gives 4999.5, truncated to position 4999.
        if ((type != null && type.intValue() == 2) || (type != null && type.intValue() == 5)) {
            ((DocumentRollBar) ((ViewerBinding) viewer.getBinding()).drawer.rollBar).setSeekbarMax(9999);
            ((LinearLayout) ((ViewerBinding) viewer.getBinding()).drawer.rollBarContainer).setVisibility(visibility);
            ((DocumentRollBar) ((ViewerBinding) viewer.getBinding()).drawer.rollBar).setProgress((int) (((float) ((DocumentRollBar) ((ViewerBinding) viewer.getBinding()).drawer.rollBar).getSeekbarMax()) * progress));
        }
        ((ViewerBinding) viewer.getBinding()).pageText.setText(viewer.getString(R.string.viewer_reader_sidebar_pages, new Object[]{Integer.valueOf(currentPage), Integer.valueOf(pageCount)}));
    }

    @Override // com.wxiwei.office.macro.TouchEventListener
    public boolean onEventMethod(View view, MotionEvent motionEvent, MotionEvent secondEvent, float deltaX, float deltaY, byte eventType) {
        // Every event type but 3 returns true without touching state; type 3 flips controlsVisible
        // and returns false.
        if (eventType != 3) {
            return true;
        }
        int none = DocumentViewerAct.NONE;
        DocumentViewerAct viewer = this.viewer;
        // Unboxing requires controlsVisible to already hold a value.
        viewer.getViewModel().controlsVisible.setValue(!((Boolean) viewer.getViewModel().controlsVisible.getValue()).booleanValue());
        return false;
    }

    @Override // com.wxiwei.office.addone.IOfficeListener
    public void onFindBackwardFail() {
        AppHelpers.showToast(R.string.viewer_reader_sidebar_search_not_found);
    }

    @Override // com.wxiwei.office.addone.IOfficeListener
    public void onFindForwardFail() {
        AppHelpers.showToast(R.string.viewer_reader_sidebar_search_not_found);
    }
}
