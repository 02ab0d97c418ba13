// Stand-in for the consent SDK's request parameters builder (ConsentRequestParameters.Builder).
package request

import testdevice.DebugSettings

class RequestBuilder(val flags: Int) {
    var debugSettings: DebugSettings? = null
}
