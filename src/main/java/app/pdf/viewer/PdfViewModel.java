package app.pdf.viewer;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

import app.support.Analytics;

import app.analytics.Placement;

import app.mime.DocumentItem;

import app.strings.StringDecoder;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

public final class PdfViewModel extends ViewModel {
    public static String EXTRA_JOB_FLAG = "extra_job_flag";
    public static String EXTRA_PDF_FILE = "extra_pdf_file";
    public static String EXTRA_PDF_URI = "extra_pdf_uri";
    public static String EXTRA_FROM = "extra_from";
    public boolean ready;
    public boolean saving;
    public final MutableStateFlow<DocumentItem> fileState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<String> resultState = StateFlowKt.MutableStateFlow(null);
    public int mode = 3;
    public String title = "";
    public final String tag = StringDecoder.decode("");
    public String subtitle = StringDecoder.decode("");

    static {
        EXTRA_JOB_FLAG = StringDecoder.decode("");
        EXTRA_PDF_FILE = StringDecoder.decode("");
        EXTRA_PDF_URI = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        EXTRA_FROM = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static void logEvent(String str, String str2) {
        Placement eventType;
        LinkedHashMap params;
        int i;
        if (TextUtils.isEmpty(str2)) {
            eventType = null;
            params = null;
            i = 14;
        } else {
            eventType = Placement.PDF_VIEWER;
            Pair[] pairArr = new Pair[1];
            String key = StringDecoder.decode("");
            pairArr[0] = new Pair(key, str2);
            params = kotlin.collections.MapsKt.linkedMapOf(pairArr);
            i = 8;
        }
        Analytics.track(str, eventType, params, i);
    }

    public final LinkedHashMap modeParams() {
        Pair[] pairArr = new Pair[1];
        String key = StringDecoder.decode("");
        String value = StringDecoder.decode(isReadOnly() ? "" : "");
        pairArr[0] = new Pair(key, value);
        return kotlin.collections.MapsKt.linkedMapOf(pairArr);
    }

    public final LinkedHashMap detailParams() {
        Pair[] pairArr = new Pair[2];
        String key = StringDecoder.decode("");
        String str = this.title;
        pairArr[0] = new Pair(key, str);
        String key2 = StringDecoder.decode("");
        pairArr[1] = new Pair(key2, this.tag);
        return kotlin.collections.MapsKt.linkedMapOf(pairArr);
    }

    public final DocumentItem currentFile() {
        return (DocumentItem) this.fileState.getValue();
    }

    public final boolean isReadOnly() {
        return this.mode == 1;
    }

    public static String EXTRA_DOCUMENT = EXTRA_PDF_FILE;
    public static String EXTRA_URI = EXTRA_PDF_URI;
    public static String EXTRA_SOURCE = EXTRA_FROM;
    public static String EXTRA_TYPE = EXTRA_JOB_FLAG;
    public final MutableStateFlow<DocumentItem> documentFlow = fileState;
    public final MutableStateFlow<String> uriFlow = resultState;
    public String source = "";
    public String adPlacement = "";
    public boolean isFromUri;
    public boolean isBusy;
    public boolean isTooltipShowing;
    public boolean editMode;
    public boolean isPreviewMode;

    public static void logOpen(String str, String str2) {
        logEvent(str, str2);
    }

    public final int getOpenMode() {
        return this.mode;
    }

    public final void setOpenMode(int mode) {
        this.mode = mode;
    }

    public final boolean isExternalOpen() {
        return this.mode == 2;
    }

    public final DocumentItem currentDocument() {
        return currentFile();
    }

    public final String getFileType() {
        DocumentItem item = currentFile();
        return item == null ? "" : String.valueOf(item.fileType());
    }

    public final boolean openAdFlag() {
        return !isReadOnly() && !this.isFromUri;
    }

    public final boolean exitAdFlag() {
        return !isReadOnly();
    }

    public final LinkedHashMap<String, Object> getAnalytics() {
        return modeParams();
    }
}
