// Stand-in for the office viewer engine (com.wxiwei.office, not served): a plain renderer that opens the file, reports its pages and finds nothing.
package com.wxiwei.office.macro;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.wxiwei.office.addone.IOfficeListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Application {
    public interface OpenFileFinishListener {
        void onOpenFileFinish();
    }

    private final Activity activity;
    private final ViewGroup parent;
    private final View page;
    private final List<OpenFileFinishListener> openFileFinishListeners = new ArrayList<>();
    private final List<TouchEventListener> touchEventListeners = new ArrayList<>();
    private IOfficeListener officeListener;
    private int pagesCount;
    private int currentPage;
    private float zoom = 1f;
    private int fitSize;
    private float scrollPercent;
    private boolean drawPageNumber = true;
    private boolean showFindDlg = true;
    private boolean showTXTEncodeDlg = true;
    private boolean showProgressBar = true;
    private String txtDefaultEncode = "";

    public Application(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
        this.page = new View(activity);
        page.setOnClickListener(v -> {
            for (TouchEventListener listener : touchEventListeners) {
                listener.onEventMethod(v, null, null, 0f, 0f, TouchEventListener.ON_SINGLE_TAP_UP);
            }
        });
    }

    public void setViewBackground(int color) {
        page.setBackgroundColor(color);
    }

    public void setDrawPageNumber(boolean draw) {
        drawPageNumber = draw;
    }

    public void setShowFindDlg(boolean show) {
        showFindDlg = show;
    }

    public void setShowTXTEncodeDlg(boolean show) {
        showTXTEncodeDlg = show;
    }

    public void setTXTDefaultEncode(String encode) {
        txtDefaultEncode = encode;
    }

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
    }

    public void addOpenFileFinishListener(OpenFileFinishListener listener) {
        openFileFinishListeners.add(listener);
    }

    public void addTouchEventListener(TouchEventListener listener) {
        touchEventListeners.add(listener);
    }

    /** Opens [uri]; a readable file shows as one plain page. Returns whether it could be read. */
    public boolean openFile(Uri uri, IOfficeListener listener) {
        officeListener = listener;
        try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
            if (stream == null) {
                return false;
            }
            stream.read();
        } catch (IOException | SecurityException e) {
            return false;
        }
        pagesCount = 1;
        currentPage = 0;
        if (page.getParent() == null) {
            parent.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (OpenFileFinishListener finishListener : openFileFinishListeners) {
            finishListener.onOpenFileFinish();
        }
        reportPage();
        return true;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public boolean find(String text) {
        return false;
    }

    public void findBackward() {
        if (officeListener != null) {
            officeListener.onFindBackwardFail();
        }
    }

    public void findForward() {
        if (officeListener != null) {
            officeListener.onFindForwardFail();
        }
    }

    public void showPage(int index) {
        if (index >= 0 && index < pagesCount) {
            currentPage = index;
            reportPage();
        }
    }

    public void showSlide(int index) {
        showPage(index);
    }

    public void setFitSize(int value) {
        fitSize = value;
    }

    public float getFitZoom() {
        return 1f;
    }

    public void setZoom(float value, int pointX, int pointY) {
        zoom = value;
    }

    public void scrollByPercent(float percent) {
        scrollPercent = Math.max(0f, Math.min(1f, percent));
        reportPage();
    }

    private void reportPage() {
        if (officeListener != null && pagesCount > 0) {
            officeListener.onDrawPageCount(currentPage + 1, pagesCount, scrollPercent);
        }
    }
}
