package hashing

object HashCodes {
    /** One step of a field-by-field hash: adds [value]'s hash to [hash] and multiplies. */
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
