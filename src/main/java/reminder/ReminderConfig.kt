package reminder

import remote.RemoteConfigManager

/** The daily reminder's id, title and text: remote values under the given keys. */
class ReminderConfig {
    var reminderId: String = ""
    var reminderTitle: String = ""
    var reminderText: String = ""
    var id: String = ""
        private set
    var title: String = ""
        private set
    var text: String = ""
        private set

    /** Re-reads the values; keeps the old ones where the remote value is empty unless [clear]. */
    fun refresh(clear: Boolean) {
        val newId = RemoteConfigManager.getString(reminderId)
        val newTitle = RemoteConfigManager.getString(reminderTitle)
        val newText = RemoteConfigManager.getString(reminderText)
        if (clear || newId.isNotEmpty()) id = newId
        if (clear || newTitle.isNotEmpty()) title = newTitle
        if (clear || newText.isNotEmpty()) text = newText
    }

    companion object {
        @JvmField
        val instance = ReminderConfig()
    }
}
