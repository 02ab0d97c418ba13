// Stand-in for Firebase encoders' ObjectEncoder as registered per class (firebase-encoders is not served).
package encoding

interface ValueEncoder : BaseEncoder
