package app.model2

/** The daily revenue levels whose crossing is reported, lowest first. */
object RevenueLevels {
    @JvmField
    val levels: List<Number> = (1..5).toList()
}
