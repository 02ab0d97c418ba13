// Stand-in for Firebase encoders' EncodingException (firebase-encoders is not served).
package encoding

class EncoderException(message: String) : RuntimeException(message)
