package app.main.actions

import app.core.IntentHelper

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.strings.StringDecoder
import app.support.Analytics
import app.launch.LoadOrigin
import app.permission.PermissionRequester
import app.state.PermissionState
import app.storage.LongPref
import com.rennelio.all.ui.load.NormalLoadAct
import java.util.concurrent.atomic.AtomicBoolean
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dialog2.OptionItem
import app.documents.AppComponent
import app.mime.DocumentItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlin.reflect.KProperty

class MainViewModel : ViewModel() {

    var pending = false

    init {
        if (current == null) current = this
    }

    override fun onCleared() {
        if (current === this) current = null
        super.onCleared()
    }
    @JvmField
    val consumed = AtomicBoolean(false)
    @JvmField
    val pageCountState = MutableStateFlow(0)
    val permissionState = MutableStateFlow(initialPermission())
    @JvmField
    val dialogShown = MutableStateFlow(false)
    @JvmField
    val adShown = MutableStateFlow(false)
    val progressChannel = MutableSharedFlow<Any?>()
    val resultChannel = MutableSharedFlow<Any?>()
    @JvmField
    val errorChannel = MutableSharedFlow<Any?>()

    private fun initialPermission(): PermissionState = when {
        PermissionRequester.storagePermissions.hasStorageAccess(Analytics.context()) -> PermissionState.GRANTED
        !PermissionRequester.storagePermissions.isFeatureEnabled() -> PermissionState.SKIPPED
        else -> PermissionState.PENDING
    }

    fun resetState() {
        var loading by LongPref(StringDecoder.decode(""), true)
        loading = false
        permissionState.value = PermissionState.SKIPPED
    }

    companion object {
        @JvmStatic
        val store: app.documents.AppComponent get() = Analytics.component()
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf()
        private var current: MainViewModel? = null

        @JvmStatic
        fun getInstance(): MainViewModel = current ?: MainViewModel()

        @JvmStatic
        fun getRepository(): AppComponent = store
        fun createLoadIntent(uri: Uri?, s: String?): Intent {
            val intent = IntentHelper.intentFor(NormalLoadAct::class.java)
            IntentHelper.putExtras(
                intent,
                StringDecoder.decode("") to uri,
                StringDecoder.decode("") to s,
                StringDecoder.decode("") to 1,
                StringDecoder.decode("") to LoadOrigin.MAIN
            )
            return intent
        }
    }

    fun clearCache() { store.clear() }

    @JvmField
    var loading = false
    var isDialogVisible = false
    @JvmField
    val loadState = store.loadState
    val selectionMode = MutableStateFlow(false)
    val currentNavId = MutableStateFlow<Int?>(com.rennelio.all.R.id.nav_home)
    val languageEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val ratingOnceFired = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val warmUpEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val prefsToShowEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val feedbackToShowEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val adsLoadEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events get() = store.changes
    @JvmField
    val refreshSignal: StateFlow<Boolean> =
        store.loadState.map { it == app.documents.LoadState.LOADING }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val progressState: StateFlow<Boolean?> get() = refreshSignal

    fun getItems(): ArrayList<DocumentItem> = store.allFiles

    /** Scans the phone's documents and publishes them by type, with their counts. */
    suspend fun loadDocuments() {
        store.scan(Analytics.context())
    }

    fun refresh() { store.refresh() }

    /** One read of the stored records, from which the repository derives the recent and starred lists. */
    private val recordsLoad by lazy { viewModelScope.async { app.documents.loadDocuments(store) } }

    suspend fun loadRecentFiles() { recordsLoad.await() }

    suspend fun loadFavorites() { recordsLoad.await() }

    fun refreshData() { store.refresh() }

    fun reload() {
        viewModelScope.launch { loadDocuments() }
    }

    suspend fun syncFiles() {
        loadDocuments()
    }

    suspend fun insertFiles(list: List<DocumentItem>) {
        store.importPaths(0, list.map { it.path })
    }

    fun applySelection(selection: OptionItem, refresh: Boolean) {
        store.sortMode = selection
        if (refresh) store.refresh()
    }

    fun onPermissionDenied() {
        permissionState.value = PermissionState.SKIPPED
    }

    fun onPermissionGranted() {
        permissionState.value = PermissionState.GRANTED
        reload()
    }

    fun buildTypedShareRequest(mimeType: String, items: List<DocumentItem>): Intent =
        Analytics.getInstance().shareIntent(mimeType, items.map { it.uri })
}
