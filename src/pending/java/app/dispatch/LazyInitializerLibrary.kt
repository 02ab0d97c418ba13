// The branches of app.dispatch.LazyInitializer that are copies of libraries' own code (DataStore's
// file check, Lifecycle's SavedStateHandlesVM, Room's SharedSQLiteStatement and open helper,
// kotlinx.serialization descriptors, OkHttp's handshake): they use the libraries' internals and
// can't be compiled against the real libraries, so they stay out of the build (README).
package app.dispatch

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import android.os.Build

private fun libraryBranches(source: Any?, kind: Int): Any? = when (kind) {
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
