/*
 * The picker's navigation events; only the split event carries data, the chosen document.
 */
package picker

import app.mime.DocumentItem

/** Where the one-file picker goes next. */
sealed class PickerUiEvent {
    class GoToPDFSeparate(document: DocumentItem) : PickerUiEvent() {
        val document: android.os.Parcelable = document
    }
    object GoToImageResultPage : PickerUiEvent()
    object GoToAddWatermark : PickerUiEvent()
    object GoToPasswordPage : PickerUiEvent()
}
