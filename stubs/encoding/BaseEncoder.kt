// Stand-in for Firebase encoders' ObjectEncoder (firebase-encoders is not served).
package encoding

import serial.StreamEncoder

interface BaseEncoder {
    fun encode(value: Any, context: StreamEncoder)
}
