/*
 * Extras seeded with a copy of another Extras' entries, or empty by default.
 */
package app.extras

class MutableExtras(
    initialExtras: Extras
) : Extras() {

    init {
        map.putAll(initialExtras.map)
    }

    constructor() : this(EmptyExtras.INSTANCE)
}
