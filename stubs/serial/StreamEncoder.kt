// Stand-in for Firebase encoders' ProtobufDataEncoderContext: the output and the encoders it writes with.
package serial

import encoding.ValueEncoder
import java.io.OutputStream

class StreamEncoder(
    @JvmField val output: OutputStream,
    @JvmField val objectEncoders: Map<Any?, Any?>,
    @JvmField val valueEncoders: Map<Any?, Any?>,
    @JvmField val fallbackEncoder: ValueEncoder
)
