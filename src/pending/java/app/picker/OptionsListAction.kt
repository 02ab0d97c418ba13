package app.picker

/**
 * يستدعي `ViewerFragment.onItemsSelected` مع القائمة المعطاة:
 * العلم `false` في الوضع 0 و `true` في غيره.
 */
    class OptionsListAction(
        private val owner: ViewerFragment,
        private val items: List<Any>,
        private val mode: Int
    ) : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {
            val f = owner
            when (mode) {
                0 -> ViewerFragment.onItemsSelected(f, items, false)
                else -> ViewerFragment.onItemsSelected(f, items, true)
            }
        }
    }
