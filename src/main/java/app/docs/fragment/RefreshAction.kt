package app.docs.fragment

class RefreshAction(val fragment: TabbedPageFragment, val variant: Int) : () -> Unit{


    override fun invoke() {
        when (variant) {
            0 -> fragment.onRefresh()
            else -> {
                fragment.pendingAction = RefreshAction(fragment, 0)
                fragment.permissionLauncher.launch()
            }
        }
    }


}
