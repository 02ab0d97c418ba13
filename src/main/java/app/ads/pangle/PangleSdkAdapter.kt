package app.ads.pangle

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import ads.config.AdConfig
import ads.nativead.AdRequestHandler
import app.ads2.AdHandler
import app.ads4.AdOwner
import app.model3.RequestConfig
import app.strings.StringDecoder
import app.codes.ErrorCode
import app.error.UnsupportedRequestException as AdException

class PangleSdkAdapter : AdRequestHandler() {

    lateinit var config: AdConfig

    override fun initialize(application: Application, config: AdConfig) {
        this.config = config

        if (config.appId.isBlank()) {
            return
        }

        val pangleConfig = PAGConfig.Builder()
            .appId(if (!config.enabled) config.appId else StringDecoder.decode(""))
            .supportMultiProcess(false)
            .useTextureView(true)
            .build()

        PAGSdk.init(application, pangleConfig, InitCallback())
    }

    override suspend fun loadVariantOne(scope: FragmentActivity, config: RequestConfig, listener: AdHandler) =
        load(scope, config, listener, 1)

    override suspend fun loadVariantTwo(scope: FragmentActivity, config: RequestConfig, listener: AdHandler) =
        load(scope, config, listener, 2)

    override suspend fun loadVariantThree(scope: FragmentActivity, config: RequestConfig, listener: AdHandler) =
        load(scope, config, listener, 3)

    override suspend fun loadVariantFour(scope: FragmentActivity, config: RequestConfig, listener: AdHandler): Any =
        throw AdException(ErrorCode.INVALID_REQUEST)

    override suspend fun loadVariantFive(scope: FragmentActivity, config: RequestConfig, listener: AdHandler): Any =
        throw AdException(ErrorCode.INVALID_REQUEST)

    private suspend fun load(scope: FragmentActivity, config: RequestConfig, listener: AdHandler, adType: Int): Any {
        if (this.config.enabled) {
            config.appKey = StringDecoder.decode("")
        }
        val expectedUnit = StringDecoder.decode("")
        when (adType) {
            1 -> if (config.adUnit == expectedUnit) {
                return AdOwner(1).load(scope, config, listener)
            }
            2 -> if (config.adUnit == expectedUnit) {
                return AdOwner(2).load(scope, config, listener)
            }
            3 -> if (config.adUnit == expectedUnit || config.adUnit == StringDecoder.decode("")) {
                return AdOwner(3).load(scope, config, listener)
            }
        }
        throw AdException(ErrorCode.INVALID_REQUEST)
    }
}
