package app.docs.fragment

import com.rennelio.all.ui.func.recycle.TrashBinAct

class TrashBinAction(val fragment: BaseSelectFragment, val variant: Int) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> fragment.getViewModel().reload()
            else -> TrashBinAct.start(fragment.requireActivity(), false)
        }
    }

}
