package app.docs.fragment

import app.support.Analytics
import app.util.CoroutineUtils as CommonUtils
import app.main.actions.MainViewModel
import app.dialog2.OptionItem as Selection
import androidx.lifecycle.lifecycleScope

class ItemSelectionAdapter(val fragment: TabbedPageFragment) : (Selection) -> Unit{

    override fun invoke(selection: Selection) {
        Analytics.getInstance().currentSelection = selection
        fragment.getViewModel()
        MainViewModel.getInstance().applySelection(selection, true)
        CommonUtils.launch(fragment.lifecycleScope, null, BooleanCoroutine(null), 3)
    }
}
