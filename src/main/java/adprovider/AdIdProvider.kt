package adprovider

import adformat.AdUnitType
import adids.AdIdTable

/** Gives the unit id of a format: the primary one in slot 0, the fallback one otherwise. */
class AdIdProvider(val table: AdIdTable, var slot: Int) {
    fun unitId(type: AdUnitType): String? {
        val pair = table.entries[type.id] ?: return null
        return if (slot == 0) pair.primary else pair.fallback
    }
}
