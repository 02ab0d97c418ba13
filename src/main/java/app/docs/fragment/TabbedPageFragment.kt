package app.docs.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TabbedPageBinding
import app.mime.MimeTypes
import base.DialogContent
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The library: a tab per document type (PDF, Word, Excel, PowerPoint, text, images), each with
 * its list of documents; the tab strip takes the colour of the selected type.
 */
class TabbedPageFragment : DialogContent<TabbedPageBinding>() {

    var pagesAdapter: BrowsePagerAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TabbedPageBinding.inflate(inflater, container)

    override fun initViews() {
        val adapter = object : BrowsePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun createFragment(position: Int): Fragment =
                TypePageFragment.newInstance(MimeTypes.levels[position])
        }
        pagesAdapter = adapter
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(TypePageFragment.titleOf(MimeTypes.levels[position]))
        }.attach()
        val colors = TabColorCallback(this, 0)
        binding.tabLayout.addOnTabSelectedListener(colors)
        binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.let { colors.onTabSelected(it) }
    }

    companion object {
        @JvmStatic
        fun bindingOf(fragment: TabbedPageFragment): TabbedPageBinding = fragment.binding
    }
}
