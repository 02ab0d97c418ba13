package app.text

import android.content.Context
import com.rennelio.all.R

/** One of the popups' texts, read from the resources when asked; [index] picks it as PopupController.buildPopup does. */
class ResourceString(private val context: Context, private val index: Int) : () -> String {
    override fun invoke(): String = context.getString(TEXTS[index])

    companion object {
        private val TEXTS = intArrayOf(
            R.string.popup_1_body_a, R.string.popup_1_body_b, R.string.popup_1_title_a, R.string.popup_1_title_b,
            R.string.popup_3_body_a, R.string.popup_3_body_b, R.string.popup_3_title_a, R.string.popup_3_title_b,
            R.string.popup_2_body_a, R.string.popup_2_body_b, R.string.popup_2_title_a, R.string.popup_2_title_b,
        )
    }
}
