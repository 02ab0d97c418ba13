package app.model3

/**
 * The settings of one ad place: its cache queue level, how many minutes a cached ad stays fresh,
 * the least seconds between two loads, whether it needs the access check, and whether it is on.
 */
class ImageSpec(
    val quality: Int,
    rotationMinutes: Int,
    val timestamp: Long,
    val enabled: Boolean,
    val visible: Boolean,
) {
    val rotation: Long = rotationMinutes.toLong()
}
