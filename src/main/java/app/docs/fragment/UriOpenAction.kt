package app.docs.fragment

import android.net.Uri
import app.storage.FileUtils

class UriOpenAction(val uri: Uri, val variant: Int) : () -> Unit{

    override fun invoke() {
        FileUtils.deleteFileUri(uri)
    }

}
