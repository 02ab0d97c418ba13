package app.pdf.viewer

import app.support.Analytics
import app.menu.MenuAction
import app.menu.MenuOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Lambda

class ViewerActionFactory(private val kind: Int) : Lambda<Any?>(0), () -> Any? {

    fun invoke2() {
        when (this.kind) {
            2, 6 -> Analytics.getInstance().refresh()
            else -> { }
        }
    }

    override fun invoke(): Any? {
        return when (this.kind) {
            0, 1, 2, 3, 4, 6, 7, 8, 9, 11, 12, 13 -> invoke2()
            5 -> listOf(
                arrayOf(
                    MenuOption(
                        2131231926,
                        2131886810,
                        MenuAction.BOOKMARK,
                        false
                    ),
                    MenuOption(
                        2131231929,
                        2131886987,
                        MenuAction.EXPORT,
                        false
                    ),
                    MenuOption(2131231925, 2131886737, MenuAction.RENAME, false),
                    MenuOption(
                        2131231930,
                        2131887191,
                        MenuAction.DELETE,
                        false
                    ),
                    MenuOption(
                        2131231928,
                        2131886961,
                        MenuAction.PROPERTIES,
                        true
                    ),
                    MenuOption(
                        2131231927,
                        2131886943,
                        MenuAction.CREATE,
                        false
                    )
                )
            )

            10 -> CoroutineScope(Dispatchers.IO)
            else -> invoke2()
        }
    }

    companion object {

        val FACTORY_0 = ViewerActionFactory(0)
        val FACTORY_1 = ViewerActionFactory(1)
        val FACTORY_2 = ViewerActionFactory(2)
        val FACTORY_3 = ViewerActionFactory(3)
        val FACTORY_5 = ViewerActionFactory(5)
        val FACTORY_6 = ViewerActionFactory(6)
        val FACTORY_7 = ViewerActionFactory(7)
        val FACTORY_8 = ViewerActionFactory(8)
        val FACTORY_9 = ViewerActionFactory(9)
        val FACTORY_10 = ViewerActionFactory(10)
        val FACTORY_11 = ViewerActionFactory(11)
        val FACTORY_12 = ViewerActionFactory(12)
        val FACTORY_13 = ViewerActionFactory(13)
        val FACTORY_15 = ViewerActionFactory(15)
        val FACTORY_16 = ViewerActionFactory(16)
        val FACTORY_17 = ViewerActionFactory(17)
        val FACTORY_18 = ViewerActionFactory(18)
        val FACTORY_19 = ViewerActionFactory(19)

        @JvmField val forDocuments: () -> Any? = FACTORY_2
        @JvmField val forSearch: () -> Any? = FACTORY_6
        @JvmField val DISMISS: () -> Any? = FACTORY_0
    }
}
