package adids

import pairs.IdPair

/** The app's ad unit ids by format id ([adformat.AdUnitType.id]); [version] names the table's edition. */
class AdIdTable(val version: Int) {
    val entries = LinkedHashMap<Int, IdPair>()
}
