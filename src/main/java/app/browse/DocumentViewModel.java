package app.browse;

import androidx.lifecycle.ViewModel;

import app.support.Analytics;
import kotlinx.coroutines.flow.StateFlowKt;
import app.strings.StringDecoder;

import com.rennelio.all.core.AllRenneLio;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DocumentViewModel extends ViewModel {
    public int documentId;
    public boolean ready;
    public final String title = StringDecoder.decode("t73bsse9");
    public final MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** Whether the list is in select mode (the list's one state flow). */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Boolean> getSelecting() {
        return loadingState;
    }

    /** The tab this list stands in: the document type it lists. */
    public int getTabIndex() {
        return documentId;
    }

    /** The repository's list of this screen's type: the documents the list shows, in its order. */
    public final ArrayList getItems() {
        return Analytics.appComponent().getFiles(documentId);
    }

    public final ArrayList fetchDocuments() {
        AllRenneLio.Companion.getClass();
        return Analytics.appComponent().queryDocuments(documentId);
    }
}
