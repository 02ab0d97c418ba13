package app.docs.fragment

import app.support.Analytics
import app.common.CommonUtils
import app.main.actions.MainViewModel
import app.selection.Selection

class ItemSelectionAdapter(val fragment: TabbedPageFragment) : (Selection) -> Unit{

    override fun invoke(selection: Selection) {
        Analytics.getInstance().currentSelection = selection
        fragment.getViewModel()
        MainViewModel.getInstance().applySelection(selection, true)
        CommonUtils.launch(com.bumptech.glide.e_2.i(fragment), null, ItemSelectionJob(null), 3)
    }
}
