package app.pdf.viewer

import app.dialog.LoadingDialog
import app.search.SearchResult
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

/** After a search: keeps the matches, moves to the first one's page and shows the match bar, else the no-match note. */
fun updateNavigationTask(activity: PDFViewerAct, state: SearchResult?, dialog: LoadingDialog) {
    UpdateNavigationTask(activity, state, dialog, null).invokeSuspend(Unit)
}
