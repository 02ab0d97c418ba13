package app.popup

/** When one popup type may show: on/off, the hours it may show in, the minutes between two, how many a day. */
class PopupConfig(
    @JvmField var enabled: Boolean,
    @JvmField var startHour: Int,
    @JvmField var endHour: Int,
    @JvmField var intervalMinutes: Long,
    @JvmField var dailyLimit: Int,
)
