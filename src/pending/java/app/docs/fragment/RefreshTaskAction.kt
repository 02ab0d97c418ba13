/*
 * Cancels the current load job on the target page, if it has one, and then launches a fresh job.
 * Variant picks both the page class and the job: 0 pairs BaseSelectFragment with ShowDialogJob, 1
 * pairs DocumentFragment with DocumentLoadJob, and any other value pairs LibraryFragment with
 * LibraryLoadJob. A target of the wrong class throws ClassCastException at the cast.
 */
package app.docs.fragment

import base.DialogContent
import app.browse.DocumentFragment
import app.browse.DocumentLoadJob
import app.common.CommonUtils
import app.library.LibraryFragment
import app.library.LibraryLoadJob

class RefreshTaskAction(val target: DialogContent<*>, val reload: Boolean, val variant: Int) : () -> Unit{

    override fun invoke() {
        when (variant) {
            0 -> {
                val page = target as BaseSelectFragment
                val job = page.loadJob
                // A null loadJob means no load is in progress, so nothing needs cancelling.
                if (job != null) {
                    CommonUtils.cancel(job)
                }
                // The reload flag is passed through unchanged, and the third argument is null.
                com.bumptech.glide.e_2.i(page).launchTask(ShowDialogJob(page, reload, null))
            }
            1 -> {
                val page = target as DocumentFragment
                val job = page.loadJob
                if (job != null) {
                    CommonUtils.cancel(job)
                }
                com.bumptech.glide.e_2.i(page).launchTask(DocumentLoadJob(page, reload, null))
            }
            else -> {
                val page = target as LibraryFragment
                val job = page.loadJob
                if (job != null) {
                    CommonUtils.cancel(job)
                }
                com.bumptech.glide.e_2.i(page).launchTask(LibraryLoadJob(page, reload, null))
            }
        }
    }
}
