package app.main.actions

import app.core.IntentHelper

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.strings.StringDecoder
import app.core.Analytics
import app.launch.LoadOrigin
import app.permission.PermissionRequester
import app.state.PermissionState
import app.storage.LongPref
import com.rennelio.all.ui.load.NormalLoadAct
import java.util.concurrent.atomic.AtomicBoolean
import wh.a_2

class MainViewModel : ViewModel() {

    var pending = false
    val consumed = AtomicBoolean(false)
    val pageCountState = a_2.a(0)
    val permissionState = a_2.a(initialPermission())
    val dialogShown = a_2.a(false)
    val adShown = a_2.a(false)
    val progressChannel = rg.w_2.a(0, 0, 7)
    val resultChannel = rg.w_2.a(0, 0, 7)
    val errorChannel = rg.w_2.a(0, 0, 7)

    private fun initialPermission(): PermissionState = when {
        PermissionRequester.storagePermissions.hasStorageAccess(Analytics.context()) -> PermissionState.GRANTED
        !PermissionRequester.storagePermissions.isFeatureEnabled() -> PermissionState.SKIPPED
        else -> PermissionState.PENDING
    }

    fun resetState() {
        var loading by LongPref(StringDecoder.decode(""), true)
        loading = false
        permissionState.h(PermissionState.SKIPPED)
    }

    companion object {
        val store: app.documents.AppComponent get() = Analytics.component()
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
}
