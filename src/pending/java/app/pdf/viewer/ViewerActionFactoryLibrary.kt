// The cases of app.pdf.viewer.ViewerActionFactory that are copies of a library's own code (most
// likely kotlinx.serialization's: the JSON element serializer's five deferred descriptors and an
// internal builder): they use the library's internal objects and can't be compiled against the
// real library, so they stay out of the build.
package app.pdf.viewer

import dh.f1_2

private class ViewerActionFactoryLibrary(private val kind: Int) {

    fun resolveTarget(): bh.g_2 {
        return when (this.kind) {
            15 -> eh.e0_2.b
            16 -> eh.x_2.b
            17 -> eh.t_2.b
            18 -> eh.b0_2.b
            else -> eh.g_2.b
        }
    }

    fun libraryCases(): Any? {
        return when (this.kind) {
            14 -> f1_2()
            else -> resolveTarget()
        }
    }
}
