// Stand-in for the consent SDK's request parameters (ConsentRequestParameters).
package consentinfo

import request.RequestBuilder
import testdevice.DebugSettings

class RequestParams(builder: RequestBuilder) {
    val debugSettings: DebugSettings? = builder.debugSettings
}
