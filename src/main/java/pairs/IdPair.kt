package pairs

/** An ad unit's two ids: the primary network's and the fallback's. */
data class IdPair(val primary: String, val fallback: String)
