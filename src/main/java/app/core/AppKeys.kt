package app.core

/** The app's own keys and ids, set once by the Application from its configuration. */
object AppKeys {
    @JvmField var googlePlayAppId: String = ""
    @JvmField var appKey: String = ""
    @JvmField var channelId: String = ""
    @JvmField var productCode: String = ""
    @JvmField var reportKey: String = ""
    @JvmField var reportHost: String = ""
    @JvmField var apiKey: String = ""
    @JvmField var apiSecret: String = ""
    @JvmField var extraParams: String = ""
    @JvmField var extraTag: String = ""
}
