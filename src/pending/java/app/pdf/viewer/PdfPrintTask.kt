package app.pdf.viewer

import android.print.PrintManager
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import core.AppServices
import helpers.FileNameHelper
import helpers.ViewHelper
import model.DocumentInfo
import strings.StringCipher
import tools.PdfFileHelper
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
            dir.listFiles()?.forEach() { file ->
                file.delete()
            }
            if(utils.needsPassword()) {
                if(!utils.unlock(f.password)) {
                    utils.close()
                    throw Exception(StringCipher.decode(""))
                }
                // a protected file is exported to a temporary copy before printing
                val temp = FileNameHelper.baseName(s) + "_" + t
                val tmp = File(dir, temp)
                utils.export(act, f.password, tmp.absolutePath, PrintExportCallback(act, temp, tmp.absolutePath, v, utils))
            } else {
                utils.close()
                val printManager = act.attachedContext?.getSystemService(StringCipher.decode("")) as PrintManager?
                printManager?.print(""+System.currentTimeMillis(), PdfPrintAdapter(t, s, v), null)
            }
        } catch (e: Exception) {
            ViewHelper.toast(R.string.file_cannot_printing)
            StringCipher.decode("")
            StringCipher.decode("")
            e.message
        }
    }

}
