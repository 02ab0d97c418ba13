/*
 * Shows a dialog that lists every Choice value in a RecyclerView above two buttons, and builds its
 * binding by hand from looked-up child views. The second button reads the selection back from the
 * adapter and passes it to onSelect. setupAdapter must run before any confirm tap, because the
 * listener reads the lateinit adapter.
 */
package app.dialog2

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionBinding
import app.store.NoOp
import app.base.BaseDialog
import app.strings.StringDecoder as StringCodec

class ActionDialog : BaseDialog<ActionBinding>() {
    companion object {
        /**
         * This is the button code for the cancel path. ActionClickListener treats any other value
         * as confirm, such as the 1 used below.
         */
        const val DISMISS_ACTION = 0
    }
    /**
     * This choice is highlighted when the adapter is built. Set it before setupAdapter runs;
     * reassigning it later does not reach an adapter that already exists.
     */
    @JvmField
    var selected = Choice.DEFAULT
    /**
     * Created in setupAdapter. Reading it before then throws, because it is lateinit.
     */
    lateinit var adapter: ActionAdapter

    /**
     * Receives the confirmed choice just before the dialog closes.
     */
    @JvmField
    var onSelect : (Choice) -> Any? = NoOp

    override fun onlyAllowVideoAndPhotoTabs(): Boolean = false

    // Looks up each required view and reports the id of the first one missing.
    override fun inflate(inflater: LayoutInflater, group: ViewGroup?): ActionBinding {
        val view = inflater.inflate(2131493258, group, false)
        // Holds the id of the view being checked at each step, so after a failed check it names
        // the missing view.
        var id = 2131296905
        val button = ViewBindings.findChildViewById(view, 2131296905) as AppCompatButton?
        if (button != null) {
            id = 2131296907
            val button1 = ViewBindings.findChildViewById(view, 2131296907) as AppCompatButton?
            if (button1 != null) {
                id = 2131296954
                if ((ViewBindings.findChildViewById(view, 2131296954) as ConstraintLayout?) != null) {
                    id = 2131297345
                    if ((ViewBindings.findChildViewById(view, 2131297345) as ConstraintLayout?) != null) {
                        id = 2131297710
                        val recycler = ViewBindings.findChildViewById(view, 2131297710) as RecyclerView?
                        if (recycler != null) {
                            // The two ConstraintLayouts are only checked for presence. The binding
                            // keeps the root as a LinearLayout, the two buttons and the recycler.
                            return ActionBinding(view as LinearLayout, button, button1, recycler)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable entry name for the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCodec.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==") + resourceName)
    }

    override fun setupAdapter() {
        adapter = ActionAdapter(Choice.values(), selected)
        binding.recycler.adapter = adapter
    }

    override fun setupListeners() {
        binding.button.setOnClickListener(ActionClickListener(this, DISMISS_ACTION))
        // This button passes 1, which is not DISMISS_ACTION, so tapping it confirms the current
        // selection.
        binding.button1.setOnClickListener(ActionClickListener(this, 1))
    }
}
