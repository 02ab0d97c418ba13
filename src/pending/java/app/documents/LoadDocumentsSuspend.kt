package app.documents

import app.zenvenia.DatabaseHolder as DatabaseProvider
import app.strings.StringDecoder
import com.rennelio.all.db.ZenveNia
import app.zenvenia.DocumentMeta
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun loadDocuments(model: DocumentListModel) {
    // A missing database is reported through Intrinsics and then ends the load with a
    // NullPointerException, so showDocuments is never reached.
    val db: ZenveNia = DatabaseProvider.instance.db ?: run {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("tbA="))
        throw NullPointerException()
    }
    @Suppress("UNCHECKED_CAST")
    model.showDocuments(suspendCoroutineUninterceptedOrReturn<Any?> { db.findAll(it) } as List<DocumentMeta>?)
    return
}
