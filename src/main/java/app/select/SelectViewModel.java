/*
 * Holds the state of the PDF selection page. On construction it builds the option list from the
 * app session's files, and the page flips entries with toggleOption and finishes with
 * confirmSelection. confirmSelection stores the ticked options in selectedData and, outside add
 * mode, sends a Confirm event through selectionEvents. The keys are static names for the extras
 * that carry the selection, add mode and lock type.
 */
package app.select;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.List;

import app.analytics.Placement;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import app.strings.StringDecoder;

import app.support.Analytics;

import app.mime.DocumentItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import select.SelectOption;
import select.SelectionEvent;

public final class SelectViewModel extends ViewModel {
    
    public static String KEY_SELECTED_DATA;
    public static String KEY_ADD_MODE;
    public static String KEY_LOCK_TYPE;
    
    static {
        KEY_SELECTED_DATA = "extra_selected_data";
        KEY_ADD_MODE = "extra_add_mode";
        KEY_LOCK_TYPE = "extra_lock_type";
        // These assignments replace the literals set just above, so each key ends up holding the
        // StringDecoder result.
        KEY_SELECTED_DATA = StringDecoder.decode("");
        KEY_ADD_MODE = StringDecoder.decode("");
        KEY_LOCK_TYPE = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    /**
     * Set only by confirmSelection to the options ticked at that moment.
     */
    public List selectedData;
    public boolean addMode;
    public int lockType;
    public int selectionType;

    /** The phone's PDFs offered on the page, each with whether it is ticked. */
    public final MutableStateFlow<List<SelectOption>> selectedOptions = StateFlowKt.MutableStateFlow(loadOptions());
    /**
     * No replay and room for 4 buffered events; tryEmit returns false, and the event is lost, once
     * 4 are waiting for a slow collector, and with no collector at all an emitted event is not
     * kept.
     */
    public final MutableSharedFlow<SelectionEvent> selectionEvents = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);

    /**
     * Runs once, from the field initializer. Every file from getFiles(1) is taken, but from
     * getFiles(0) only paths ending in ".pdf" in any case, so "Scan.PDF" passes and "scan.png"
     * does not. The set keeps the first file seen for each path, so a path in both lists yields
     * one option, from getFiles(1). Each option starts unticked.
     */
    private static List<SelectOption> loadOptions() {
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        ArrayList<SelectOption> options = new ArrayList<>();
        ArrayList<DocumentItem> files = new ArrayList<>(Analytics.appSession().getFiles(1));
        for (DocumentItem file : Analytics.appSession().getFiles(0)) {
            if (file.path.toLowerCase().endsWith(".pdf")) files.add(file);
        }
        for (DocumentItem file : files) {
            if (paths.add(file.path)) options.add(new SelectOption(file, false));
        }
        return options;
    }

    /** Ticks [option] if it was not ticked, and unticks it otherwise. */
    public void toggleOption(SelectOption option) {
        // A new list is built rather than changing the current one, so the StateFlow gets a new
        // value. Options are matched by path, and the value of the option passed in is ignored.
        ArrayList<SelectOption> options = new ArrayList<>();
        for (SelectOption current : selectedOptions.getValue()) {
            boolean same = current.getDocument().path.equals(option.getDocument().path);
            options.add(same ? new SelectOption(current.getDocument(), !current.getSelected()) : current);
        }
        selectedOptions.setValue(options);
    }

    /** Keeps the ticked options as the page's choice and, unless files are being added to a merge, goes on with them. */
    public void confirmSelection() {
        ArrayList<SelectOption> chosen = new ArrayList<>();
        for (SelectOption option : selectedOptions.getValue()) {
            if (option.getSelected()) chosen.add(option);
        }
        selectedData = chosen;
        // In add mode the choice is only stored in selectedData and no event is sent.
        if (!addMode) selectionEvents.tryEmit(new SelectionEvent.Confirm(chosen));
    }

    public void showPage(String name) {
        showPage(this, name);
    }
    
    /**
     * Passes the event name to Analytics.trackEvent together with a placement, a parameter map and
     * a mask chosen by the branch below.
     */
    public static void showPage(SelectViewModel viewModel, String name) {
        Placement placement;
        LinkedHashMap params;
        int mask;
        if (TextUtils.isEmpty("")) {
            placement = null;
            mask = 14;
            params = null;
        } else {
            placement = Placement.DEFAULT;
            params = MapsKt.linkedMapOf(
                    new Pair[]{
                            new Pair(
                                    StringDecoder.decode(""),
                                    ""
                            )
                    }
            );
            mask = 8;
        }
        Analytics.trackEvent(
                name,
                placement,
                params,
                mask
        );
    }
    
}
