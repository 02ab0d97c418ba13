package app.enums

import prefs.Preference
import app.strings.StringDecoder

object TrackingKeys {

    var networkKey: String = "network"

    var campaignIdKey: String = "campaign_id"

    var organicLabel: String = "organic"

    init {
        // the plain defaults are overwritten with the decoded keys
        networkKey = StringDecoder.decode("")
        campaignIdKey = StringDecoder.decode("")
        organicLabel = StringDecoder.decode("")
    }

    val campaignFlag = Preference(StringDecoder.decode(""), false)
    val networkValue = Preference(StringDecoder.decode(""), "")
    val organicValue = Preference(StringDecoder.decode(""), "")
}
