package app.trash.ops;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.strings.StringDecoder;

/**
 * Holds the selection-mode flag and a fixed extra value for the trash screen.
 */
public final class TrashBinViewModel extends ViewModel {

    /**
     * Starts false, so the screen opens outside selection mode.
     */
    public final MutableStateFlow selectAllState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final String extraValue = StringDecoder.decode("w7PSx8W3zg==");

    /** The screen's name, given to the screens it opens and to the ad placement. */
    public final String getSubtitle() {
        return this.extraValue;
    }

    public final String getState() {
        return this.extraValue;
    }
}
