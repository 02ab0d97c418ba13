package app.documents

import app.zenvenia.DatabaseHolder as DatabaseProvider
import app.strings.StringDecoder
import com.rennelio.all.db.ZenveNia
import kotlin.jvm.internal.Intrinsics

suspend fun loadDocuments(model: DocumentListModel) {
    // A missing database is reported through Intrinsics.throwUninitializedPropertyAccessException and then ends the load with a
    // NullPointerException, so showDocuments is never reached.
    val db: ZenveNia = DatabaseProvider.instance.db ?: run {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("tbA="))
        throw NullPointerException()
    }
    model.showDocuments(db.findAll() as List<app.zenvenia.DocumentMeta>?)
    return
}

/** [loadDocuments] as the block a coroutine runs. */
class LoadDocumentsSuspend(
    private val model: DocumentListModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadDocuments(model)
    }
}
