package app.documents

import app.database.DatabaseProvider
import app.strings.StringDecoder
import com.rennelio.all.db.ZenveNia
import kotlin.jvm.internal.k_2

suspend fun loadDocuments(model: DocumentListModel) {
    // A missing database is reported through k_2.A and then ends the load with a
    // NullPointerException, so showDocuments is never reached.
    val db: ZenveNia = DatabaseProvider.instance.db ?: run {
        k_2.A(StringDecoder.decode("tbA="))
        throw NullPointerException()
    }
    model.showDocuments(db.queryAll())
    return
}
