/*
 * A zero-argument function object that carries one of five action codes and three untyped
 * parameters whose meaning depends on the code. Each constructor places its arguments into param1
 * to param3 for a particular action. The casts in execute and cleanedCertificates must find
 * exactly those types there, or they throw ClassCastException. invoke runs execute for the viewer,
 * task and PDF codes and returns Unit; for any other code it returns a cleaned certificate chain
 * built with OkHttp's CertificatePinner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewer2

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import app.filetask.FileTaskViewModel
import app.files.util.gone
import app.listener.TaskListener
import app.mime.DocumentItem
import app.mime.MimeTypes
import app.mime.PaintPool
import app.task.DocumentTaskViewModel
import com.davemorrissey.labs.subscaleview.ImageSource
import com.rennelio.all.R
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.wxiwei.office.addone.OfficeGlobalConfigManager
import com.wxiwei.office.macro.Application
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

internal class DocumentOpenTask : Lambda<Any>, () -> Any {
    companion object {
        private const val OPEN = 0

        /**
         * The codes run from 0 to 4: OPEN 0, RUN_DOCUMENT_TASK 1, RUN_FILE_TASK 2, OPEN_PDF 3,
         * CHECK_CERTIFICATES 4.
         */
        private const val RUN_DOCUMENT_TASK  = (OPEN + 1)
        private const val RUN_FILE_TASK      = (RUN_DOCUMENT_TASK + 1)
        private const val OPEN_PDF           = (RUN_FILE_TASK + 1)
        private const val CHECK_CERTIFICATES = (OPEN_PDF + 1)
    }

    val action: Int
    val param1: Any?
    val param2: Any?
    val param3: Any?

    constructor(action: Int, param1: Any?, param2: Any?, param3: Any?) : super(0) {
        this.action = action
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    /**
     * Used for RUN_DOCUMENT_TASK or RUN_FILE_TASK; the view model goes into param2 and the
     * document into param1, and the view model must match the type that action casts to.
     */
    constructor(viewModel: ViewModel, document: DocumentItem, listener: TaskListener, action: Int) : super(0) {
        this.action = action
        this.param2 = viewModel
        this.param1 = document
        this.param3 = listener
    }

    /**
     * Always OPEN: the first document decides between image and office view and supplies the
     * sidebar name, while the second supplies the uri that is loaded.
     */
    constructor(document: DocumentItem, viewer: DocumentViewerAct, item: DocumentItem) : super(0) {
        this.action = OPEN
        this.param1 = document
        this.param3 = viewer
        this.param2 = item
    }

    /**
     * CHECK_CERTIFICATES expects the pinner, a certificate list and a host name, falls back to the
     * uncleaned list when the pinner has no cleaner, and then casts each entry to X509Certificate;
     * any other code expects the pinner, a Handshake and an Address, uses the address URL host and
     * needs a cleaner to be present.
     */
    fun cleanedCertificates(): List<Certificate> = when (action) {
        CHECK_CERTIFICATES -> {
            val cleaner = (param1 as CertificatePinner).certificateChainCleaner
            val list = cleaner?.clean(param2 as List<Certificate>, param3 as String)
            (list ?: param2 as List<Certificate>).map { it as X509Certificate }
        }

        else -> {
            val cleaner = (param1 as CertificatePinner).certificateChainCleaner!!
            cleaner.clean((param2 as Handshake).peerCertificates, (param3 as Address).url.host)
        }
    }

    override fun invoke(): Any = when (action) {
        OPEN, RUN_DOCUMENT_TASK, RUN_FILE_TASK, OPEN_PDF -> {
            execute()
            Unit
        }

        else -> cleanedCertificates()
    }

    fun execute() {
        when (action) {
            OPEN -> {
                val document = param1 as DocumentItem
                // type 6 is shown as an image, everything else goes through the office viewer
                if (MimeTypes.getFileType(document.mimeType) == 6) {
                    val viewer = param3 as DocumentViewerAct
                    viewer.binding.topPanel.gone()
                    viewer.binding.imageView.visibility = View.VISIBLE
                    // The image is loaded from the second document's uri, not from param1.
                    viewer.binding.imageView.setImage(ImageSource.uri((param2 as DocumentItem).uri))
                    viewer.binding.imageView.setMaxScale(20f)
                    // 5 matches none of the listener's named actions (0 to 4), so tapping the
                    // image toggles the panel.
                    viewer.binding.imageView.setOnClickListener(
                        DocumentViewerClickListener(viewer, 5)
                    )
                } else {
                    val viewer = param3 as DocumentViewerAct
                    viewer.binding.imageView.gone()
                    viewer.binding.topPanel.visibility = View.VISIBLE
                    // Stores the current orientation in the shared office config, in the same flag
                    // that the rotate action flips.
                    OfficeGlobalConfigManager.getInstance().isLandscape.set(viewer.isLandscape())
                    val application = Application(viewer, viewer.binding.topPanel)
                    viewer.officeApp = application
                    application.apply {
                        // base
                        setViewBackground(ContextCompat.getColor(viewer, R.color.bg_burnishedGold))
                        setDrawPageNumber(false)
                        setShowFindDlg(false)
                        setShowTXTEncodeDlg(false)
                        setTXTDefaultEncode(StringDecoder.decode(""))
                        setShowProgressBar(false)

                        // callbacks
                        addOpenFileFinishListener {
                            // The page navigation controls appear only once the office file has
                            // finished opening.
                            viewer.binding.sidebar.navigateDivider.visibility = View.VISIBLE
                            viewer.binding.sidebar.navigatePage.visibility = View.VISIBLE
                        }
                        addTouchEventListener(OfficeEventListener(viewer))
                    }

                    // open file
                    viewer.officeApp?.openFile((param2 as DocumentItem).uri, OfficeEventListener(viewer))

                    when (MimeTypes.getFileType((param2 as DocumentItem).mimeType)) {
                        // For these file types the divider is shown right away instead of waiting
                        // for the open-finished callback.
                        1, 2, 3, 5 -> {
                            viewer.binding.sidebar.navigateDivider.visibility = View.VISIBLE
                        }
                    }
                }
                // Runs after both branches, so the sidebar name always comes from param1.
                val viewer = param3 as DocumentViewerAct
                val name: AppCompatTextView = viewer.binding.sidebar.name
                name.setTextAppearance(viewer, R.style.bold_ApplicationTheme)
                name.text = document.name
            }

            RUN_DOCUMENT_TASK -> {
                val viewModel = param2 as DocumentTaskViewModel
                val document = param1 as DocumentItem
                val listener = param3 as TaskListener
                // Launching in viewModelScope returns at once, and runTask is cancelled when the
                // view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.runTask(document, listener)
                }
            }

            RUN_FILE_TASK -> {
                val viewModel = param2 as FileTaskViewModel
                val document = param1 as DocumentItem
                val listener = param3 as TaskListener
                viewModel.viewModelScope.launch {
                    viewModel.runTask(document, listener)
                }
            }

            else -> {
                (param1 as PaintPool).release()

                // Reached for OPEN_PDF and any code above 2; param1 must be the PaintPool released
                // just before, param2 the PDF activity and param3 the Uri to open.
                PDFViewerAct.openDocument(
                    param2 as PDFViewerAct,
                    null,
                    param3 as Uri,
                    "",
                )
            }
        }
    }
}
