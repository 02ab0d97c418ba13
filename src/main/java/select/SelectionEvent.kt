package select

/** What the multi-file picker asks its screen to do. */
sealed class SelectionEvent {
    /** Go on with the ticked [options]. */
    data class Confirm(val options: List<SelectOption>) : SelectionEvent()

    /** Leave without a choice. */
    object Cancel : SelectionEvent()
}
