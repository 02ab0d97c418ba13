package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog
import app.binding.RatingBinding
import app.storage.LongPref
import app.strings.StringDecoder
import kotlin.reflect.KProperty

/** Asks for a star rating; the rate button hands the stars to [onRatingChanged]. */
class RatingFragment : BaseDialog<RatingBinding>() {
    @JvmField
    var onRatingChanged: (Any?) -> Unit = {}

    var onAction: (Any?) -> Unit
        get() = onRatingChanged
        set(value) { onRatingChanged = value }

    /** Whether the user has rated; the rate button sets it. */
    var rated: Boolean by LongPref(StringDecoder.decode(""), false)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        RatingBinding.inflate(inflater, container)

    override fun setupListeners() {
        binding.button.setOnClickListener(RatingClickListener(this, 0))
        binding.close.setOnClickListener(RatingClickListener(this, 1))
    }

    companion object {
        /** The fragment's properties: its rating callback and its rated flag. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(RatingFragment::onRatingChanged, RatingFragment::rated)
    }
}
