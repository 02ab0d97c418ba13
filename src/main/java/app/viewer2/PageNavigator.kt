/*
 * Sends a page number to both showPage and showSlide of the viewer's office app, and does nothing
 * when there is no office app.
 */
package app.viewer2

import com.rennelio.all.ui.func.office.DocumentViewerAct

internal class PageNavigator(
    private val viewer: DocumentViewerAct,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        viewer.officeApp?.showPage(page)
        viewer.officeApp?.showSlide(page)
    }
}
