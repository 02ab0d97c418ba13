package notification

import java.io.File

/**
 * What one popup notice shows: its [type] (1 to 3 the popup kinds, [TYPE_FILE] a new document),
 * which of its two texts ([variant]), its title and its body.
 */
class NotificationData(@JvmField val type: Int, @JvmField val variant: Int) {
    @JvmField
    var title: String? = null

    @JvmField
    var body: String? = null

    /** Names the notice in the launch event: its kind and text. */
    val id: String
        get() = "${type}_$variant"

    /** The document a new-document notice is about: its title is the file's path. */
    val file: File?
        get() = if (type == TYPE_FILE) title?.let { File(it) } else null

    companion object {
        const val TYPE_FILE = 4
    }
}
