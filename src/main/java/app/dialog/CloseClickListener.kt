package app.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** Closes [dialog] when its close button is tapped. */
class CloseClickListener(private val dialog: DialogFragment, @Suppress("unused") private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
