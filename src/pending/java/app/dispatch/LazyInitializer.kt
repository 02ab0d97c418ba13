package app.dispatch

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import app.main.actions.FragmentIntentHandler
import app.launch.StartupSetupCoroutine
import app.dialog.NoticeFragment
import app.notice.NoticeHandler
import app.dialog.PolicyFragment
import app.picker.ViewerFragment
import com.rennelio.all.ui.app.start.AppLaunchAct
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.recycle.TrashBinAct
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * No-argument operation whose behaviour is chosen by [kind]: builds a value
 * from [source], or runs a fixed action through [invokeUnit].
 */
class LazyInitializer(
    val source: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val d = source as FileDataStore
            val f = d.fileProvider()
            val path = f.absolutePath
            // Only one store may own a given file at a time
            synchronized(FileDataStore.lock) {
                // Check and add run under one lock, so two stores racing on a path cannot both
                // pass. Paths are compared as absolute path strings.
                check(!FileDataStore.activeFiles.contains(path)) {
                    "There are multiple DataStores active for the same file: $f. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                FileDataStore.activeFiles.add(path)
            }
            // The file is returned only after its path is registered.
            f
        }
        1 -> {
            val owner = source as ViewModelStoreOwner
            d6.h_2(owner, a1_2(0)).i(c1_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as c1_2
        }
        2 -> {
            val h = source as j.d_2
            val path = h.m()
            val database = h.a as o1.c0_2
            database.a()
            database.b()
            database.g().writableDatabase.K(path)
        }
        3 -> {
            val k = source as t1.g_2
            // Uses the no-backup directory when a file name is set and that option is on
            if (Build.VERSION.SDK_INT >= 23 && k.u != null && k.w) {
                t1.f_2(
                    k.n,
                    File(k.n.noBackupFilesDir, k.u).absolutePath,
                    qe.d_2(null, 6), k.v, k.x,
                )
            } else {
                t1.f_2(k.n, k.u, qe.d_2(null, 6), k.v, k.x)
            }.also { (it as SQLiteOpenHelper).setWriteAheadLoggingEnabled(k.z) }
        }
        4, 5, 6, 7, 8, 9 -> {
            invokeUnit()
            // Kinds 4 to 9 run their action and always return Unit.
            Unit
        }
        10 -> (source as Lazy<ViewModelStoreOwner>).value.viewModelStore
        11 -> m9.k_2.O(source as Array<Any?>)
        12 -> {
            val serializer = source as ah.f_2<*>
            val descriptor = com.bumptech.glide.c_2.i(
                "kotlinx.serialization.Polymorphic",
                bh.c_2.a,
                arrayOf<bh.g_2>(),
                BuilderAction(serializer, 25),
            )
            bh.b_2(descriptor, serializer.a)
        }
        13 -> {
            val descriptor = source as bh.h_2
            ge.r_2.D(descriptor, descriptor.k)
        }
        else -> {
            // `!!` throws when there is no handshake, and the cast throws for any certificate that
            // is not X.509.
            val handshake = (source as lh.l_2).e!!
            (handshake.a() as Iterable<Certificate>).map { it as X509Certificate }
        }
    }

    fun invokeUnit() {
        when (kind) {
            4 -> {
                val act = source as AppLaunchAct
                com.bumptech.glide.e_2.i(act).b(StartupSetupCoroutine(act, null))
            }
            5 -> (source as DocumentViewerAct).exitToMain()
            // Resumes the waiting caller with false.
            6 -> (source as Continuation<Boolean>).resumeWith(Result.success(false))
            7 -> (source as NoticeHandler).handle()
            8 -> {
                val fragment = PolicyFragment()
                // The link handler is set before the dialog is shown.
                fragment.onLinkClick = FragmentIntentHandler(fragment, 1)
                fragment.show((source as NoticeFragment).parentFragmentManager)
            }
            else -> TrashBinAct.start((source as ViewerFragment).requireActivity(), false)
        }
    }
}
