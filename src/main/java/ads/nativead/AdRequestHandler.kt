/*
 * Routes an ad request to one of five abstract loaders, chosen by the request's type string, and
 * enforces daily request caps. Subclasses supply initialize and the five loaders.
 * checkFrequencyCaps reads a stored timestamp, four counters and their limits through
 * FrequencyConfig, and clears the shared Counter preferences when the timestamp is not from today.
 * load only dispatches and never checks caps itself, so the caps apply only where prepare or
 * checkFrequencyCaps is called.
 */
package ads.nativead

import android.app.Application
import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import app.ads2.AdHandler
import app.codes.ErrorCode as AdError
import app.error.FrequencyCapException
import app.error.UnsupportedRequestException
import app.strings.StringDecoder
import app.ads.FrequencyConfig
import ads.config.AdConfig as PrivacyConfig
import app.model3.RequestConfig
import counters.Counter
import java.security.NoSuchAlgorithmException

abstract class AdRequestHandler {

    @Throws(NoSuchAlgorithmException::class)
    abstract fun initialize(app: Application, privacyConfig: PrivacyConfig)

    @Throws(UnsupportedRequestException::class)
    abstract suspend fun loadVariantOne(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler): Any

    @Throws(UnsupportedRequestException::class)
    abstract suspend fun loadVariantTwo(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler): Any

    @Throws(UnsupportedRequestException::class)
    abstract suspend fun loadVariantThree(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler): Any

    @Throws(UnsupportedRequestException::class)
    abstract suspend fun loadVariantFour(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler): Any

    @Throws(UnsupportedRequestException::class)
    abstract suspend fun loadVariantFive(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler): Any

    /**
     * Builds a bitmask of exceeded caps, with first adding 2, second adding 4, third adding 1 and
     * fourth adding 8. For example, if the first and fourth counters are over their limits, the
     * mask is 2 + 8 = 10 and it is thrown.
     */
    @Throws(FrequencyCapException::class)
    fun checkFrequencyCaps(config: RequestConfig) {
        // Requests of this type skip the frequency caps
        if (StringDecoder.decode("w7Pmr9Sv") == config.type) {
            return
        }
        // FrequencyConfig, built from the request, provides the day timestamp holder, the limits
        // and the four counters read below.
        val frequency = FrequencyConfig(config)

        var frequencyExceededMask = 0

        // Counters are reset once a day
        if (!DateUtils.isToday((frequency.holder.readPreference() as Number).toLong())) {
            Counter.prefs.value.edit().clear().apply()
            val currentTime = System.currentTimeMillis()
            // Storing today's time means later calls on the same day skip the clear; without it,
            // every call would wipe the counters again.
            frequency.holder.writePreference(currentTime)
        }

        val maxRequests = frequency.limits

        // A limit of 0 disables that cap. The comparison uses >=, so with a limit of 5 a counter
        // already at 5 blocks the request.
        if (maxRequests.first != 0 && (frequency.first.read() as Number).toInt() >= maxRequests.first) {
            frequencyExceededMask += 2
        }
        if (maxRequests.second != 0 && (frequency.second.read() as Number).toInt() >= maxRequests.second) {
            frequencyExceededMask += 4
        }
        if (maxRequests.third != 0 && (frequency.third.read() as Number).toInt() >= maxRequests.third) {
            frequencyExceededMask += 1
        }
        if (maxRequests.fourth != 0 && (frequency.fourth.read() as Number).toInt() >= maxRequests.fourth) {
            frequencyExceededMask += 8
        }

        // The mask goes into the exception so the caller can tell which caps were hit.
        if (frequencyExceededMask > 0) {
            throw FrequencyCapException(
                AdError.FREQUENCY_CAPPED.code,
                StringDecoder.decode("kpLOl7WqtZq/s6s="),
                frequencyExceededMask
            )
        }
    }

    @Throws(UnsupportedRequestException::class)
    suspend fun dispatchRequest(
        scope: FragmentActivity,
        config: RequestConfig,
        adContainer: AdHandler
    ): Any {
        // The type strings are compared in order and the first match wins. The type exempt from
        // caps is the one routed to loadVariantFive, and any other value throws
        // UnsupportedRequestException.
        return when (config.type) {
            StringDecoder.decode("v6/jt9iw") -> loadVariantFour(scope, config, adContainer)
            StringDecoder.decode("xL7br9Wz") -> loadVariantThree(scope, config, adContainer)
            StringDecoder.decode("s6/dvMe9") -> loadVariantOne(scope, config, adContainer)
            StringDecoder.decode("urzj") -> loadVariantTwo(scope, config, adContainer)
            StringDecoder.decode("w7Pmr9Sv") -> loadVariantFive(scope, config, adContainer)
            else -> throw UnsupportedRequestException(AdError.UNSUPPORTED_TYPE)
        }
    }

    // Checked before each load: the unit's day caps.
    fun prepare(config: RequestConfig) = checkFrequencyCaps(config)

    // Loads the unit with the loader its type names; the result is the loaded ad.
    suspend fun load(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler): BaseRequest? =
        dispatchRequest(scope, config, adContainer) as? BaseRequest
}
