/*
 * Gives ViewPager2 one fragment for each MainBottomTab entry, in enum order, so page n is
 * entries[n].
 */
package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dashboard.ContainerFragment
import app.docs.fragment.TabbedPageFragment
import app.documents.DocumentListFragment
import com.rennelio.all.ui.main.MainBottomTab

/** The main screen's pages, one per bottom tab: home, the library, recent files and favourites. */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = MainBottomTab.entries.size

    /**
     * The when covers every tab. A new tab entry needs its own branch here. TOOLS opens the
     * document list in its favourites mode.
     */
    override fun createFragment(position: Int): Fragment = when (MainBottomTab.entries[position]) {
        MainBottomTab.HOME -> ContainerFragment()
        MainBottomTab.LIBRARY -> TabbedPageFragment()
        MainBottomTab.RECENT -> DocumentListFragment.newInstance(DocumentListFragment.MODE_RECENT)
        MainBottomTab.TOOLS -> DocumentListFragment.newInstance(DocumentListFragment.MODE_FAVORITES)
    }
}
