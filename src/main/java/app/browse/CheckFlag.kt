package app.browse

import app.support.Analytics

/** Shows the fragment's list again in the repository's current order, with its empty state. */
suspend fun DocumentFragment.checkFlag() {
    show(Analytics.appComponent().getFiles(viewModel.documentId).toList())
}
