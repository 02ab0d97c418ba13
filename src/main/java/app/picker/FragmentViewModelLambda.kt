package app.picker

import androidx.fragment.app.Fragment

class FragmentViewModelLambda(private val fragment: Fragment, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when(mode) {
            0 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
