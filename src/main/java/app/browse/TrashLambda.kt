package app.browse

import com.rennelio.all.ui.func.recycle.TrashBinAct

internal class TrashLambda(
    val fragment: DocumentFragment,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                DocumentFragment.handleConfirm(fragment)
            }

            else -> {
                TrashBinAct.open(fragment.requireActivity(), false)
            }
        }
    }
}
