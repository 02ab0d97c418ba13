/*
 * Performs one viewer operation per click, chosen by the fixed action code given at construction:
 * closing, rotating, opening the sidebar, showing the document actions dialog or running a search.
 * Any other code toggles panel visibility in the view model. All work goes through the
 * DocumentViewerAct and its binding, so the listener keeps no state of its own.
 */
package app.viewer2

import android.content.pm.ActivityInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.strings.StringDecoder
import app.dialog.DocumentActionsDialog
import app.files.util.visibility
import app.source.EntrySource
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.wxiwei.office.addone.OfficeGlobalConfigManager

internal class DocumentViewerClickListener(
    val viewer: DocumentViewerAct,
    val action: Int,
) : View.OnClickListener {
    private companion object {
        const val NONE = -1

        /**
         * The named actions are 0 to 4; any other value, such as the 5 used for the image view,
         * toggles the panel.
         */
        const val ACTION_CLOSE       = (NONE + 1)
        const val ACTION_ROTATE      = (ACTION_CLOSE + 1)
        const val ACTION_SHOW_SIDEBAR = (ACTION_ROTATE + 1)
        const val ACTION_MORE        = (ACTION_SHOW_SIDEBAR + 1)
        const val ACTION_FIND        = (ACTION_MORE + 1)
    }

    override fun onClick(v: View) {
        val viewer = viewer
        val action = action
        when (action) {
            ACTION_CLOSE -> viewer.onBackPressed()

            ACTION_ROTATE -> {
                // The flag becomes the opposite of isLandscape(); when isLandscape() then returns
                // true portrait is requested, otherwise landscape.
                OfficeGlobalConfigManager.getInstance().isLandscape.set(!viewer.isLandscape())
                viewer.requestedOrientation = when (viewer.isLandscape()) {
                    true -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            ACTION_SHOW_SIDEBAR -> {
                viewer.binding.sidebar.container.visibility = View.VISIBLE
                viewer.binding.sidebar.navigatePanel.visibility = View.GONE
                viewer.binding.sidebar.navigatePage.visibility = View.GONE
                // Posting runs navigateDocument on a later pass of the view's message queue, after
                // this click handler returns.
                viewer.binding.root.post(viewer::navigateDocument)
            }

            ACTION_MORE -> {
                // The dialog opens only once the view model holds a document; pagesCount is 0 when
                // no office app exists, as in image view.
                if (viewer.getViewModel().document.value != null) {
                    val source = EntrySource.VIEWER
                    val document = viewer.getViewModel().document.value!!
                    val fileType = viewer.getViewModel().document.value!!.fileType()
                    val pagesCount = viewer.officeApp?.getPagesCount() ?: 0
                    val pageNavigator = PageNavigator(viewer)
                    val moreAction = viewer::onMoreAction
                    viewer.getViewModel()
                    DocumentActionsDialog(source, document, fileType, pagesCount, pageNavigator, moreAction, false)
                        .showDialog(viewer.supportFragmentManager)
                }
            }

            ACTION_FIND -> {
                val keyword = viewer.binding.sidebar.text.text.toString()
                // False when there is no office app, so a missing app counts as no match.
                val findResult = viewer.officeApp?.find(keyword) == true
                viewer.binding.redactBar.setNavigateMode(findResult)

                // hide the keyboard opened by the search field
                val text: View = viewer.binding.sidebar.text
                // The safe cast gives null for any other service type, and the keyboard is then
                // left as it is.
                val imm = text.context.getSystemService(StringDecoder.decode("")) as? InputMethodManager
                imm?.hideSoftInputFromWindow(text.windowToken, 0)

                // content and redactBar get opposite flags, switching between the document and the
                // search result bar.
                viewer.binding.content.setVisibility((!findResult).visibility())
                viewer.binding.redactBar.setVisibility(findResult.visibility())
            }

            // toggle panel
            else -> viewer.getViewModel().panelVisible.value =
                !viewer.getViewModel().panelVisible.value!!
        }
    }
}
