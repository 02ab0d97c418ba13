package app.dispatch

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.access.PermissionBridge
import app.support.Analytics
import app.binding.DocumentListBinding
import app.binding.ListBinding2
import app.binding.ListEmptyBinding as FileListBinding
import app.binding.ListBinding
import app.binding.PasswordDialogBinding
import app.browse.DocumentFragment
import app.browse.checkFlag
import app.concurrent.Cancellable
import app.config.ConfigRecord
import app.strings.StringDecoder as StringCipher
import app.storage.LongPref as DataHolder
import app.dialog.DocumentActionsDialog
import app.dialog.PasswordDialogFragment
import app.dialog.PasswordDialogFragment2
import app.dialog.PasswordDialogFragment3
import app.analytics.Placement as EventType
import app.docs.fragment.BaseSelectFragment as FileListFragment
import app.trash.list.TrashItem
import app.merge.MergeCallbackLambda
import app.mime.DocumentItem
import app.pdf.viewer.ViewerActionFactory
import app.permission.StoragePermissions
import app.remote.Hasher
import app.remote.saveConfigKeys
import app.dialog2.OptionItem as SortOption
import app.state.PermissionState
import app.storage.PdfFile
import app.files.util.AppHelpers as ToastHelper
import app.trashbin.TrashBinHolder
import app.util.launchActivity
import com.rennelio.all.ui.app.feedback.AppFeedbackAct
import com.rennelio.all.ui.app.settings.AppSetAct
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct
import com.rennelio.all.ui.select.multiselect.MultiSelectOptionsAct
import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class DispatchLambda(val target: Any?, val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            1 -> {
                val it = p1 as Map.Entry<*, *>
                val view = it.value as View
                return (target as Collection<String?>).contains(ViewCompat.getTransitionName(view))
            }
            2 -> { onRemoteConfigToggle(p1 as Boolean) }
            3 -> { onRemoteConfigToggle(p1 as Boolean) }
            4 -> {
                val rating = (p1 as Number).toFloat()
                (target as AppSetAct).run {
                    if (rating < 4f) {
                        launchActivity(AppFeedbackAct::class, this, false)
                    } else {
                        try {
                            startActivity(Intent(StringCipher.decode(""), Uri.parse(StringCipher.decode(""))))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            5 -> { onSelectionCountChanged((p1 as Number).toInt()) }
            6 -> { onTextChanged(p1 as Editable?) }
            7 -> { onTextChanged(p1 as Editable?) }
            8 -> { onTextChanged(p1 as Editable?) }
            9 -> { onVisibilityChanged((p1 as Boolean)) }
            10 -> {
                val it = p1 as RecyclerView.ViewHolder
                (target as PDFCombinePreviewAct).itemTouchHelper.startDrag(it)
            }
            11 -> { onVisibilityChanged((p1 as Boolean)) }
            12 -> {
                val elementsToDelete = p1 as List<String>

                val matchingItems = mutableListOf<TrashItem>()
                val disposableConfig = TrashBinHolder.getTrashConfig()
                disposableConfig?.let { config ->
                    val targetList = target as List<TrashItem>
                    elementsToDelete.forEach { deletedPath ->
                        val matchingItem = targetList.firstOrNull { deletedPath == it.file.getDeletedPath(config) }
                        matchingItem?.let {
                            matchingItems.add(it)
                        }
                    }
                }

                if (matchingItems.isNotEmpty()) {
                    ToastHelper.showToast(2131887020)
                    Analytics.getInstance().refresh()
                } else {
                    ToastHelper.showToast(2131887021)
                }
            }
            13 -> {
                val sortOption = p1 as SortOption
                (target as DocumentFragment).run {
                    Analytics.getInstance().sortOption = sortOption
                    Analytics.getInstance().applySort(sortOption, true)
                    (binding as ListBinding2).recyclerView.scrollToPosition(0)
                    lifecycleScope.launch {
                        checkFlag()
                    }
                }
            }
            14 -> { onVisibilityChanged((p1 as Boolean)) }
            15 -> { onVisibilityChanged((p1 as Boolean)) }
            16 -> { onSelectionCountChanged((p1 as Number).toInt()) }
            17 -> {
                val pdfFile = p1 as DocumentItem
                (target as SingleOptionPickerPage).run page@{
                    val filePathFile: PdfFile = PdfFile(pdfFile.path)
                    if(pickerConfig.requirePassword && filePathFile.isEncrypted() && !filePathFile.canOpen(pdfFile.password)) {
                        PasswordDialogFragment().run {
                            text = pdfFile.name
                            isSuccess = false
                            unlockCallback = MergeCallbackLambda(5, filePathFile, this, pdfFile, this@page)
                            onCancel = ViewerActionFactory.DISMISS
                            show(this@page.supportFragmentManager)
                        }
                    } else {
                        filePathFile.close()
                        onFileSelected(pdfFile)
                    }
                }
            }
            18 -> {
                val it = p1
                return when {
                    it === target -> "(this Collection)"
                    else -> it.toString()
                }
            }
            20 -> {
                val it = p1 as IntRange
                (target as CharSequence).let { text -> return text.substring(it) }
            }
            21 -> {
                val it = p1 as Throwable
                val block = target as (Throwable) -> Throwable
                // only a copy that keeps the original message is accepted
                return runCatching {
                    val result = block(it)
                    if (it.message != result.message && result.message != it.toString()) null else result
                }.getOrNull()
            }
            22 -> { onError(p1 as Throwable?) }
            23 -> { onError(p1 as Throwable?) }
            else -> error("DispatchLambda case $caseId is a library's own code, left out of the build (README)")
        }
        return Unit
    }

    fun onError(it: Throwable?) {
        when (caseId) {
            22 -> { (target as Cancellable).cancel() }
            else -> { (target as CancellationTokenSource).cancel() }
        }
    }

    fun onRemoteConfigToggle(success: Boolean) {
        when (caseId) {
            2 -> {
                if (success) {
                    var lastFetched: Long by DataHolder(StringCipher.decode(""), 0L)
                    lastFetched = System.currentTimeMillis()

                    val record = ConfigRecord.instance
                    val hash = Hasher.instance.hash(record.content)
                    if (record.savedHash != hash) {
                        record.updateHash(hash)
                    }

                    val hasher = target as Hasher
                    val keys = FirebaseRemoteConfig.getInstance().all.keys.toList()
                    hasher.scope.launch {
                        saveConfigKeys(keys)
                    }
                    hasher.onComplete()
                }
            }
            else -> {
                ((target as FileListFragment).binding as FileListBinding).recyclerView.scrollToPosition(0)
            }
        }
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        when (caseId) {
            9 -> {
                (target as DocumentViewerAct).run {
                    viewModel.updateDocument(viewModel.currentDocument.value!!, isVisible)
                }
            }
            11 -> { (target as () -> Any?).invoke() }
            14 -> {
                (target as PermissionBridge).run {
                    if (isVisible) {
                        // the lazily created view model is resolved before the event is logged
                        val viewModel = mainViewModel
                        Analytics.logEvent(StringCipher.decode(""), EventType.GRANTED)
                        mainViewModel.permissionState.value = PermissionState.GRANTED
                    } else {
                        if (!StoragePermissions.hasStorageAccess(activity))
                            mainViewModel.onPermissionDenied()
                    }
                }

            }
            else -> {
                (target as PermissionBridge).run {
                    if (isVisible) {
                        mainViewModel.permissionState.value = PermissionState.GRANTED
                    } else {
                        if (!StoragePermissions.hasStorageAccess(activity))
                            mainViewModel.onPermissionDenied()
                    }
                }
            }
        }
    }

    fun onSelectionCountChanged(selectedCount: Int) {
        when (caseId) {
            5 -> {
                (target as DocumentActionsDialog).run {
                    onSelect(selectedCount)
                    dismiss()
                }
            }
            else -> {
                val count = selectedCount
                with(target as MultiSelectOptionsAct) {
                    (viewBinding as ListBinding).titleBar.titleText.text = getString(2131886732, count)
                    (viewBinding as ListBinding).actionButton.isEnabled = count >= 2
                }
            }
        }
    }

    fun onTextChanged(s: Editable?) {
        when (caseId) {
            6 -> { ((target as PasswordDialogFragment).binding as PasswordDialogBinding).errorText?.visibility = View.GONE }
            7 -> { ((target as PasswordDialogFragment2).binding as PasswordDialogBinding).errorText?.visibility = View.GONE }
            else -> { ((target as PasswordDialogFragment3).binding as PasswordDialogBinding).submitButton.isEnabled = !TextUtils.isEmpty(s) }
        }
    }

}
