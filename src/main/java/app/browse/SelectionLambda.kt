package app.browse

import app.mime.DocumentItem

internal class SelectionLambda(
    val fragment: DocumentFragment,
    val items: ArrayList<DocumentItem>,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        DocumentFragment.handleItems(fragment, items, kind != 0)
    }
}
