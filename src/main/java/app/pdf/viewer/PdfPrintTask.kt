/*
 * Prints a document after emptying a private working folder under the app's files directory. A
 * protected document is authenticated with its stored password and exported by unlockDocument into
 * that folder, with a PrintExportCallback that carries the page count on. An unprotected one is
 * closed and printed from its own path through the system PrintManager with a PdfPrintAdapter. A
 * null document, a failed authentication or any exception ends in a toast.
 */
package app.pdf.viewer

import android.print.PrintManager
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import app.support.Analytics as AppServices
import app.files.util.AppHelpers as ViewHelper
import app.mime.DocumentItem as DocumentInfo
import app.strings.StringDecoder as StringCipher
import app.storage.PdfFile as PdfFileHelper
import app.storage.PdfPrintAdapter
import java.io.File

class PdfPrintTask(
    private val act: PDFViewerAct,
    private val info: DocumentInfo?,
    private val pageCount: Int
): () -> Unit {

    override fun invoke() {
        val f = info
        val v = pageCount
        try {
            if(f == null) throw Exception(StringCipher.decode(""))
            val t = f.name
            val s = f.path
            val utils = PdfFileHelper(s)
            val dir = File(AppServices.appContext().filesDir, StringCipher.decode(""))
            if(!dir.exists()) dir.mkdirs()
            // listFiles returns null when the folder cannot be read, and then nothing is deleted.
            dir.listFiles()?.forEach() { file ->
                file.delete()
            }
            if(utils.needsPassword()) {
                if(!utils.authenticate(f.password)) {
                    utils.close()
                    throw Exception(StringCipher.decode(""))
                }
                // a protected file is exported to a temporary copy before printing
                val temp = File(s).nameWithoutExtension + "_" + t
                val tmp = File(dir, temp)
                utils.unlockDocument(act, f.password, tmp.absolutePath, PrintExportCallback(act, temp, tmp.absolutePath, v, utils))
            } else {
                utils.close()
                val printManager = act.attachedContext?.getSystemService(StringCipher.decode("")) as PrintManager?
                printManager?.print(""+System.currentTimeMillis(), PdfPrintAdapter(t, s, v), null)
            }
        } catch (e: Exception) {
            ViewHelper.showToast(R.string.file_cannot_printing)
            StringCipher.decode("")
            StringCipher.decode("")
            e.message
        }
    }

}
