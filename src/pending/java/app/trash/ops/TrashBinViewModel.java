package app.trash.ops;

import androidx.lifecycle.ViewModel;

import app.flow.MutableStateFlow;
import app.flow.state.RoomHelper;
import app.strings.StringDecoder;

/**
 * Holds the selection-mode flag and a fixed extra value for the trash screen.
 */
public final class TrashBinViewModel extends ViewModel {

    /**
     * Starts false, so the screen opens outside selection mode.
     */
    public final MutableStateFlow selectAllState = RoomHelper.create(Boolean.FALSE);

    public final String extraValue = StringDecoder.decode("w7PSx8W3zg==");
}
