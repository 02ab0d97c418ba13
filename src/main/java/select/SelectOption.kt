package select

import app.mime.DocumentItem
import java.io.Serializable

/** A PDF offered on the multi-file picker and whether it is ticked. */
data class SelectOption(val document: DocumentItem, val selected: Boolean = false) : Serializable
