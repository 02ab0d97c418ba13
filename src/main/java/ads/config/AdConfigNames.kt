package ads.config

// The start's names for AdConfig's fields.

var AdConfig.googlePlayAppId: String
    get() = appId
    set(value) { appId = value }

var AdConfig.channelId: String
    get() = channel
    set(value) { channel = value }

var AdConfig.productCode: String
    get() = version
    set(value) { version = value }

var AdConfig.storeId: String
    get() = region
    set(value) { region = value }

var AdConfig.singularSecret: String
    get() = adUnitName
    set(value) { adUnitName = value }

var AdConfig.publisherId: String
    get() = placement
    set(value) { placement = value }

var AdConfig.apiSecret: String
    get() = fallbackUrl
    set(value) { fallbackUrl = value }

var AdConfig.supportId: String
    get() = trackingId
    set(value) { trackingId = value }

var AdConfig.projectId: String
    get() = sdkVersion
    set(value) { sdkVersion = value }

var AdConfig.apiKey: String
    get() = bundleId
    set(value) { bundleId = value }

var AdConfig.reportHost: String
    get() = packageName
    set(value) { packageName = value }

var AdConfig.reportKey: String
    get() = userAgent
    set(value) { userAgent = value }

var AdConfig.singularApiKey: String
    get() = cacheKey
    set(value) { cacheKey = value }

var AdConfig.adjustAppToken: String
    get() = sessionId
    set(value) { sessionId = value }

var AdConfig.extraTag: String
    get() = extraInfo
    set(value) { extraInfo = value }

var AdConfig.extraParams: String
    get() = debugTag
    set(value) { debugTag = value }

var AdConfig.blackListApp: Boolean
    get() = enabled
    set(value) { enabled = value }

var AdConfig.debug: Boolean
    get() = autoRefresh
    set(value) { autoRefresh = value }

var AdConfig.configSnapshot: ConfigSnapshot
    get() = snapshot
    set(value) { snapshot = value }

var AdConfig.requestTimeoutMillis: Long
    get() = timeoutMillis
    set(value) { timeoutMillis = value }

// ConfigSnapshot: the three the start sets, then the ones it reads.
var ConfigSnapshot.adjustToken: String
    get() = ninthValue
    set(value) { ninthValue = value }

var ConfigSnapshot.adjustEventTokenRegistration: String
    get() = tenthValue
    set(value) { tenthValue = value }

var ConfigSnapshot.adjustEventTokenInitialization: String
    get() = eleventhValue
    set(value) { eleventhValue = value }

val ConfigSnapshot.analyticsMode: String
    get() = firstValue

val ConfigSnapshot.featureConfigKey: String
    get() = secondValue

val ConfigSnapshot.adPolicyConfigKey: String
    get() = thirdValue

val ConfigSnapshot.adConfigKey: String
    get() = fourthValue

val ConfigSnapshot.reminderId: String
    get() = fifthValue

val ConfigSnapshot.reminderTitle: String
    get() = sixthValue

val ConfigSnapshot.reminderText: String
    get() = seventhValue

val ConfigSnapshot.adjustEventTokenPurchase: String
    get() = eighthValue

val ConfigSnapshot.adjustEventTokenRetention: String
    get() = twelfthValue
