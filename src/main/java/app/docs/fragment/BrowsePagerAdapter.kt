package app.docs.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mime.MimeTypes

/**
 * Pager adapter for the browse tabs.
 * Provides access to the BaseSelectFragment pages it created, looked up by their tag.
 */
abstract class BrowsePagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val tabIds =
        MimeTypes.levels

    override fun getItemCount(): Int = tabIds.size

    fun getFragment(position: Int): BaseSelectFragment? {
        return try {
            fragmentManager.findFragmentByTag("f" + position) as BaseSelectFragment
        } catch (e: Exception) {
            null
        }
    }

    fun fragmentAt(position: Int): BaseSelectFragment? = getFragment(position)
}
